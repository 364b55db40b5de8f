/*
 * Checks the splash: it starts Home only once 3 s have passed, or at once when the logo is tapped.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends Phone {
    @Test
    public void splashOpensHomeAfterThreeSeconds() {
        launch();
        // Nothing may start by 2900 ms; 100 ms more reaches the 3 s mark, and Home must follow.
        idle(Duration.ofMillis(2900));
        assertNull(started());
        idle(Duration.ofMillis(100));
        assertNotNull(next(Home.class));
    }

    @Test
    public void tappingTheLogoOpensHomeAtOnce() {
        Activity splash = launch();
        assertNull(started());
        splash.findViewById(R.id.logo).performClick();
        assertNotNull(next(Home.class));
    }
}
