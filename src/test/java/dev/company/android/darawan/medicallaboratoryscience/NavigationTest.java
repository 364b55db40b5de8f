/*
 * Checks Home's navigation. Each drawer item must start its own screen. Share, rate, the toolbar
 * menu and the floating button must each leave through an intent. Back must close an open drawer
 * before it finishes Home. Phone pauses the Choreographer so that frames follow the clock, so
 * frames() advances time and draws the window to let the drawer's slide run.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends Phone {
    @Test
    public void drawerItemsOpenTheirScreens() {
        Home home = home();
        // items and screens are parallel arrays: the item at index i must start the screen at
        // index i, and next() fails on the first mismatch.
        int[] items = {R.id.active, R.id.search, R.id.favv, R.id.Setting, R.id.us, R.id.me, R.id.dec, R.id.help};
        Class<?>[] screens = {Activation.class, Search.class, Fav.class, Setting.class, Us.class, Me.class,
                About_dec.class, Help.class};
        for (int i = 0; i < items.length; i++) {
            drawer(home, items[i]);
            next(screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void shareRateMenuAndButtonLeaveForThePhonesApps() {
        Home home = home();
        drawer(home, R.id.send);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels wrapped inside the chooser's EXTRA_INTENT, so it is unpacked
        // before its action and type are checked.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());

        drawer(home, R.id.rate);
        assertEquals("market://details?id=" + app.getPackageName(), started().getDataString());

        // Runs pending main-looper work first so that the toolbar's menu is in place before its
        // action is performed.
        idle(Duration.ofMillis(100));
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_settings, 0);
        next(Setting.class);

        home.findViewById(R.id.fab).performClick();
        Intent page = started();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.facebook.com/example.lab.page", page.getDataString());
    }

    /** Draws the window frame by frame, as the phone's screen does, so that the drawer slides. */
    static void frames(Activity activity) {
        // A bitmap-backed canvas gives draw() a target; 30 frames of 20 ms each advance the clock
        // by 600 ms while the drawer moves.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            idle(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        Home home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        frames(home);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first Back only closes the drawer, so Home must not be finishing yet; only the
        // second Back finishes it.
        home.onBackPressed();
        frames(home);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
