package dev.company.android.darawan.medicallaboratoryscience;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does on the phone: starts the app from the launcher, waits, and follows each screen
 * the app starts. The device has an id of its own, never the one MainActivity expects.
 */
abstract class Phone {
    static final String DEVICE_ID = "5f1c2a9e7b3d4c60";
    /** The colour Home stores on the first start and Setting's reset stores again. */
    static final int DEFAULT_COLOUR = -12425294;
    Application app;

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        // Frames follow the clock, as on a phone: the splash's 3 s logo animation does not move it
        ShadowChoreographer.setPaused(true);
    }

    Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (Activity) Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Starts the app and lets the splash hand over to Home. */
    Home home() {
        launch();
        idle(Duration.ofSeconds(3));
        return next(Home.class);
    }

    /** Home's second section, Hematology, whose first entry is Blood Film Test. */
    Sub hematology(Home home) {
        tap(home.findViewById(R.id.list), 1);
        return next(Sub.class);
    }

    Show open(Sub sub, int position) {
        tap(sub.findViewById(R.id.list), position);
        return next(Show.class);
    }

    static void drawer(Home home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    static int colour(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** The drawable resource an image view shows. */
    static int drawable(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** The text size in sp, as the app sets it. */
    static float sp(TextView text) {
        return text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity;
    }

    /** The screen the app started last, shown as the system would show it. */
    <T extends Activity> T next(Class<T> type) {
        Intent intent = started();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a row of a list as the user sees it, after the screen has been laid out. */
    static void tap(ListView list, int position) {
        idle(Duration.ofMillis(100));
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> row(ListView list, int position) {
        return (Map<String, String>) list.getItemAtPosition(position);
    }

    Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
