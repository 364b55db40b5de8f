/*
 * Shows a help screen styled from the stored settings: the font chosen by the "name" code, the
 * text size from "saot" and the header colour from "fontss". page and grwp take a View and start
 * an intent to a Facebook page or group. The intent uses the Facebook app's own URI when the app
 * is installed, and otherwise falls back to a web address.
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

public class Us extends AppCompatActivity{

    TextView helpText,header;
    SQLController database = null;
    String code,actv,keyword,zone,colorr,favorite,size,fonts;
    int fontResId ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_us);

        header = findViewById(R.id.header);helpText = findViewById(R.id.hlp);

        database = new SQLController(this);
        database.open();

        // The cursor is read without a move call, so selectData must return it already on the
        // settings row.
        Cursor cs = database.selectData();

        code  = cs.getString(cs.getColumnIndex("code"));
        actv = cs.getString(cs.getColumnIndex("active"));
        colorr = cs.getString(cs.getColumnIndex("fontss"));
        favorite = cs.getString(cs.getColumnIndex("fav"));
        size = cs.getString(cs.getColumnIndex("saot"));
        fonts = cs.getString(cs.getColumnIndex("name"));
        cs.close();
        database.close();

        // Codes "0" to "4" each pick a bundled font, and any other value falls back to kjino.
        if(fonts.equals("0")){
            fontResId = R.font.kjino;
        }
        else if(fonts.equals("1")){
            fontResId = R.font.speda;
        }
        else if(fonts.equals("2")){
            fontResId = R.font.nrt;
        }
        else if(fonts.equals("3")){
            fontResId = R.font.k24;
        }
        else if(fonts.equals("4")){
            fontResId = R.font.rudaw;
        }
        else{
            fontResId = R.font.kjino;
        }

        // "1" stands for 18, and any other value is used as the size itself, so "22" gives 22sp; a
        // value that is not an integer makes parseInt throw.
        if(size.equals("1")){
            size =  "18";
        }
        Typeface typeface = ResourcesCompat.getFont(this, fontResId);
        helpText.setTypeface(typeface);
        helpText.setTextSize(Integer.parseInt(size));

        // The colour string must be a decimal ARGB int, as in Sub.
        header.setBackgroundDrawable(new ColorDrawable(Integer.parseInt(colorr)));

    }

    public void page(View view){
        startActivity(openFacebook(this));
    }

    public void grwp(View view) {
        startActivity(openFacebookGroup(this));
    }



    public static Intent openFacebook(Context context) {

        // getPackageInfo throws when the package is missing, so the catch branch returns the web
        // address.
        try {
            context.getPackageManager()
                    .getPackageInfo("com.facebook.katana", 0); //Checks if FB is even installed.
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000001")); //Trys to make intent with FB's URI
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/Example.Lab.Page")); //catches and opens a url to the desired page
        }
    }

    public static Intent openFacebookGroup(Context context) {

        try {
            context.getPackageManager()
                    .getPackageInfo("com.facebook.katana", 0); //Checks if FB is even installed.

            // The group uses the app URI when the app is installed, but its fallback is the same
            // web page that openFacebook uses.
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://group/100000000000002")); //Trys to make intent with FB's URI
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/Example.Lab.Page")); //catches and opens a url to the desired page
        }
    }
}
