/*
 * Shows an info screen whose font, text size and header colour come from the single tblactiv
 * settings row. The name column selects the font, saot gives the text size and fontss gives the
 * header colour. The fb handler opens a Facebook profile in the app when it is installed, or
 * otherwise in the browser.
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

public class Me extends AppCompatActivity {

    String code,actv,colorr;
    String fonts,favorite,size,pendingValue,savedText;
    int fontResId;
    TextView header,hlp,title;
    SQLController db=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me);

        header=findViewById(R.id.header);
        hlp=findViewById(R.id.hlp);
        title=findViewById(R.id.title);

        //setting
        db=new SQLController(this);
        db.open();
        Cursor cursor= db.selectData();
        code=cursor.getString(cursor.getColumnIndex("code"));
        actv=cursor.getString(cursor.getColumnIndex("active"));
        colorr=cursor.getString(cursor.getColumnIndex("fontss"));
        favorite=cursor.getString(cursor.getColumnIndex("fav"));
        size=cursor.getString(cursor.getColumnIndex("saot"));
        fonts=cursor.getString(cursor.getColumnIndex("name"));
        cursor.close();
        db.close();

        // The codes "0" to "4" pick one of five bundled fonts; any other value, such as "aaa" from
        // the first-start row that Home inserts, falls back to kjino.
        if(fonts.equals("0")){
            fontResId=R.font.kjino;}
        else if(fonts.equals("1")){
            fontResId=R.font.speda;}
        else if(fonts.equals("2")){
            fontResId=R.font.nrt;}
        else if(fonts.equals("3")){
            fontResId=R.font.k24;}
        else if(fonts.equals("4")){
            fontResId=R.font.rudaw;}
        else {fontResId=R.font.kjino;}


        // The stored value "1" stands for 18sp; any other value is used as the size itself and
        // must be an integer, or parseInt below throws.
        if(size.equals("1")){
            size="18";}
        Typeface typeface = ResourcesCompat.getFont(this, fontResId);


        hlp.setTypeface(typeface);
        hlp.setTextSize(Integer.parseInt(size));

        title.setTypeface(typeface);
        title.setTextSize(Integer.parseInt(size));
        // fontss holds a colour int in text form, the same value Home uses for its toolbar.
        header.setBackgroundDrawable(new ColorDrawable(Integer.parseInt(colorr)));
    }

    public void fb(View view) {
        Intent facebookIntent = openFacebook(this);
        startActivity(facebookIntent);
    }
    /**
     * The package lookup throws when Facebook is not installed, and the catch then returns the web
     * URL.
     */
    public static Intent openFacebook(Context context) {
        try {
            context.getPackageManager()
                    .getPackageInfo("com.facebook.katana", 0); //Checks if FB is even installed.
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/123456789012345")); //Trys to make intent with FB's URI
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.lab.page")); //catches and opens a url to the desired page
        }
    }
}
