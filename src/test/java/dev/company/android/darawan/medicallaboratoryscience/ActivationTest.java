/*
 * Checks the Activation screen on a device that is not activated. Opened from Home's drawer, the
 * screen must show the device id that Phone sets and the not-activated status, and each of its two
 * buttons must start a dial intent. A second test starts the app twice and checks that the refusal
 * persists: later entries stay locked and the status text does not change.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest extends Phone {
    /**
     * The status text that Activation shows for a device that is not activated, written as escapes
     * exactly as the screen renders it.
     */
    static final String NOT_ACTIVATED = "\u0646\u0627\u0686\u0627\u0644\u0627\u0643\u0647\u200c!";

    @Test
    public void showsTheDeviceIdAndStatusAndDialsTheCodes() {
        drawer(home(), R.id.active);
        Activation activation = next(Activation.class);
        assertEquals(DEVICE_ID, activation.<TextView>findViewById(R.id.codeb).getText().toString());
        assertEquals(NOT_ACTIVATED, activation.<TextView>findViewById(R.id.mac).getText().toString());
        activation.findViewById(R.id.korekb).performClick();
        // started() takes the next started intent off the queue, so each button's intent is read
        // once and in the order of the clicks.
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Only the part after the scheme is compared, so each check covers just the dial string
        // that the button builds.
        assertEquals("*215*07500000002*2000#", dial.getData().getSchemeSpecificPart());
        activation.findViewById(R.id.aseab).performClick();
        assertEquals("*123*2000*07700000001#", started().getData().getSchemeSpecificPart());
    }

    @Test
    public void theServerRefusesSoTheDeviceStaysLockedAcrossStarts() {
        // The first start runs before the one under test, so the second Home reads what the first
        // start stored. FirebaseDatabase still hands every listener a snapshot with no children.
        home();
        Home home = home();
        Sub sub = hematology(home);
        assertEquals(String.valueOf(R.drawable.ic_lock_black_24dp), row(sub.findViewById(R.id.list), 1).get("flag1"));
        drawer(home, R.id.active);
        assertEquals(NOT_ACTIVATED, next(Activation.class).<TextView>findViewById(R.id.mac).getText().toString());
    }
}
