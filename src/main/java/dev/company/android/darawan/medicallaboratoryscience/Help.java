/*
 * Shows the help text styled from the settings row. onCreate reads the font code, text size and
 * header colour through SQLController.selectData and closes the connection. It then applies them
 * to the text and the header.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class Help extends AppCompatActivity {
    TextView helpText, header;
    String unusedChar;
    int fontResId;
    String codeValue;
    String activeValue;
    String fontValue;
    String sizeValue;
    String colorValue;
    String favValue;
    String unusedText;
    String unusedValue;
    SQLController db = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help);

        header = findViewById(R.id.header);
        helpText = findViewById(R.id.hlptxt);

        db = new SQLController(this);

        db.open();
        Cursor c = db.selectData();

        // Here "fontss" holds the header colour, "saot" the text size and "name" the font code.
        codeValue = c.getString(c.getColumnIndex("code"));
        activeValue = c.getString(c.getColumnIndex("active"));
        colorValue = c.getString(c.getColumnIndex("fontss"));
        sizeValue = c.getString(c.getColumnIndex("saot"));
        fontValue = c.getString(c.getColumnIndex("name"));
        c.close();
        db.close();

        // Codes "0" to "4" choose one of five bundled fonts. Anything else, such as "9", falls
        // back to the font for "0".
        if (fontValue.equals("0")) {
            fontResId = R.font.kjino;
        } else if (fontValue.equals("1")) {
            fontResId = R.font.speda;
        } else if (fontValue.equals("2")) {
            fontResId = R.font.nrt;
        } else if (fontValue.equals("3")) {
            fontResId = R.font.k24;
        } else if (fontValue.equals("4")) {
            fontResId = R.font.rudaw;
        } else {
            fontResId = R.font.kjino;
        }
        // A size of "1" becomes 18. Any other value must parse as an integer; for example "22"
        // gives 22 scaled pixels.
        if (sizeValue.equals("1")) {
            sizeValue = "18";
        }
        Typeface font = ResourcesCompat.getFont(this, fontResId);
        helpText.setTypeface(font);
        helpText.setTextSize(Integer.parseInt(sizeValue));
        // The colour string is parsed as a packed ARGB int for the header background; for example
        // "-16777216" is opaque black.
        header.setBackgroundDrawable(new ColorDrawable(Integer.parseInt(colorValue)));

    }
}
