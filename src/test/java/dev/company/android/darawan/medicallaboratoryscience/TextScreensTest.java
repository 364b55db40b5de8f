/*
 * Checks the text screens reached from Home's drawer: Help, Us, Me and About_dec. Their texts must
 * use font kjino at 18 sp, their headers DEFAULT_COLOUR, and their buttons must open web pages.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.app.Activity;
import android.support.v4.content.res.ResourcesCompat;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TextScreensTest extends Phone {
    /**
     * Set by the test before screen() is called, because screen() opens each drawer item from this
     * Home.
     */
    Home home;

    <T extends Activity> T screen(int item, Class<T> type, int... texts) {
        drawer(home, item);
        T screen = next(type);
        for (int text : texts) {
            TextView view = screen.findViewById(text);
            assertEquals(ResourcesCompat.getFont(screen, R.font.kjino), view.getTypeface());
            assertEquals(18f, sp(view), 0.01f);
        }
        assertEquals(DEFAULT_COLOUR, colour(screen.findViewById(R.id.header)));
        return screen;
    }

    /**
     * Clicks the button and compares the data string of the intent it starts against the expected
     * page.
     */
    void opens(Activity screen, int button, String page) {
        screen.findViewById(button).performClick();
        assertEquals(page, started().getDataString());
    }

    @Test
    public void textScreensUseTheStoredSettingsAndOpenTheFacebookPages() {
        home = home();
        screen(R.id.help, Help.class, R.id.hlptxt);
        Us us = screen(R.id.us, Us.class, R.id.hlp);
        // Both of Us's buttons must open the same page.
        opens(us, R.id.page, "https://www.facebook.com/Example.Lab.Page");
        opens(us, R.id.grwp, "https://www.facebook.com/Example.Lab.Page");
        opens(screen(R.id.me, Me.class, R.id.hlp, R.id.title), R.id.fb, "https://www.facebook.com/example.lab.page");
        opens(screen(R.id.dec, About_dec.class, R.id.hlp), R.id.fb, "https://www.facebook.com/sample.profile");
    }
}
