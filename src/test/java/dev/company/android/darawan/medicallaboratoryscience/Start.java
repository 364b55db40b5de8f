package dev.company.android.darawan.medicallaboratoryscience;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, which stands in for the phone: MainActivity as the launcher
 * starts it, the splash's 3 s, then Home. Writes target/splash.png and target/home.png.
 * Run with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends Phone {
    @Test
    public void start() throws Exception {
        Activity splash = launch();
        idle(Duration.ofMillis(2500));
        shoot(splash, "target/splash.png");
        idle(Duration.ofMillis(500));
        Activity home = next(Home.class);
        idle(Duration.ofSeconds(1));
        shoot(home, "target/home.png");
    }

    static void shoot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
