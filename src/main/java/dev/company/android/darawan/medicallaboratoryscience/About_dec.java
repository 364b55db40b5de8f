/*
 * Shows a text screen whose font, text size and header colour come from the settings row that
 * SQLController.selectData returns, and offers a button that opens a profile page. onCreate reads
 * that row and closes the cursor and connection. It then turns the stored codes into resources and
 * applies them. fb asks openFacebook for an intent and starts it.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class About_dec extends AppCompatActivity {
    TextView helpText, header;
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
        setContentView(R.layout.activity_about_dec);
        header              = findViewById(R.id.header);
        helpText               = findViewById(R.id.hlp);

        db     = new SQLController(this);

        db.open();
        Cursor c=db.selectData();

        // The column names don't match what they hold here: "fontss" is the header colour, "saot"
        // the text size and "name" the font code.
        codeValue=c.getString(c.getColumnIndex("code"));
        activeValue=c.getString(c.getColumnIndex("active"));
        colorValue=c.getString(c.getColumnIndex("fontss"));
        favValue=c.getString(c.getColumnIndex("fav"));
        sizeValue=c.getString(c.getColumnIndex("saot"));
        fontValue=c.getString(c.getColumnIndex("name"));
        c.close();
        db.close();

        // Font codes "0" to "4" pick one of five bundled fonts. Any other value, such as "7",
        // falls back to the font used for "0".
        if(fontValue.equals("0")){
            fontResId = R.font.kjino;
        } else if(fontValue.equals("1")){
            fontResId = R.font.speda;
        }else if(fontValue.equals("2")){
            fontResId = R.font.nrt;
        }else if(fontValue.equals("3")){
            fontResId = R.font.k24;
        }else if(fontValue.equals("4")){
            fontResId = R.font.rudaw;
        } else {
            fontResId = R.font.kjino;
        }
        // A stored size of "1" is read as 18. Every other value goes straight to parseInt, so it
        // must be an integer string.
        if(sizeValue.equals("1")){
           sizeValue = "18";
        }
        Typeface font = ResourcesCompat.getFont(this, fontResId);
        helpText.setTypeface(font);
        helpText.setTextSize(Integer.parseInt(sizeValue));
        // The colour string is a packed ARGB int; for example "-16777216" is 0xFF000000, opaque
        // black.
        header.setBackgroundDrawable(new ColorDrawable(Integer.parseInt(colorValue)));

    }

    public void fb(View view) {
        Intent facebookIntent = openFacebook(this);
        startActivity(facebookIntent);
    }

    /**
     * getPackageInfo throws when the package is missing, and the catch returns the web URL
     * instead. Either way the returned intent has a target URI.
     */
    public static Intent openFacebook(Context context){

        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/000000000000000"));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sample.profile"));
        }
    }

}
