/*
 * Shows this device's Android ID in the code field, plus one of two fixed status messages. The
 * message depends on whether the "active" value in the settings row equals that ID, and a match
 * also turns the status background green. Two button handlers open the dialer with a fixed code
 * already filled in.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class Activation extends AppCompatActivity {
    EditText codeInput;
    String deviceId;
    String supportNumber = "07700000001";
    SQLController db = null;
    String activationDialCode = "*215*07500000002*2000#";
    TextView statusText;
    TelephonyManager telephonyManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activation);
        // The stored "active" value is compared with this ID, so it only matches on the device
        // whose ID it holds.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        codeInput = findViewById(R.id.codeb);
        statusText = findViewById(R.id.mac);
        codeInput.setText(deviceId);
        db = new SQLController(this);
        db.open();
        Cursor c = db.selectData();
        String actval = c.getString(c.getColumnIndex("active"));
        c.close();
        db.close();
        // equals is exact, so a stored value that differs by case or by surrounding spaces counts
        // as no match.
        if (actval.equals(deviceId)) {
            statusText.setText("\u0686\u0627\u0644\u0627\u0643\u0647\u200c!");
            statusText.setBackgroundColor(Color.parseColor("#009900"));
        } else {
            statusText.setText("\u0646\u0627\u0686\u0627\u0644\u0627\u0643\u0647\u200c!");
        }

    }

    public void korekb(View view) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the dialer; the user still places the call. Uri.encode is
        // needed because a raw '#' would start a URI fragment and cut the code short.
        dialIntent.setData(Uri.parse("tel:" + Uri.encode(activationDialCode)));
        startActivity(dialIntent);
    }

    public void aseab(View view) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + Uri.encode("*123*2000*07700000001#")));
        startActivity(dialIntent);
    }
}
