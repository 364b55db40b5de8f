/*
 * Shows one entry, chosen by the title passed as the "content" extra. onCreate loads the matching
 * rows from dbHelper.getcontent, sets their three images, title and decrypted body, and styles the
 * body with the stored font, size and header colour. It then shows a filled star if the entry's
 * favourite id is among the stored f_id rows. The image names, title and icon kept in fields are
 * later used by the click handlers, which open Img, speak the title or save a favourite.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Show extends AppCompatActivity {
Display display;
    LinearLayout header;
String toSpeak;
    TextToSpeech t1;
    String firstImageName;
    String secondImageName;
    String thirdImageName;
    LinearLayout ln;
String colors;
 TextView tv;
    String fonts;
    ImageView img,img3,img4,fav;
    int resID,resID1,resID2;
    String content;
    String encrypted;
    String size;
    DatabaseHelper dbHelper = null;
    SQLController db = null;
    /**
     * Static field: it holds the stored text of the current entry and is replaced by its decrypted
     * form, which decryptfile reads.
     */
    static String contnt;
    String output;
   String imageName;
    int favouriteId;
    String entryTitle;
    int fontResId;
    TextView title;
@RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);

        tv = findViewById(R.id.txt);
       title= findViewById(R.id.title);
        ln= findViewById(R.id.ln);
        header = findViewById(R.id.header);
        display=getWindowManager().getDefaultDisplay();
        img=findViewById(R.id.img);
        img3=findViewById(R.id.img3);
        img4=findViewById(R.id.img4);
        fav=findViewById(R.id.fav);
       dbHelper = new DatabaseHelper(this,this.getFilesDir().getAbsolutePath());
       content = getIntent().getStringExtra("content");
       // When several rows come back, each pass overwrites the views and fields, so the last row
       // is the one shown.
       List<Employee> contt = dbHelper.getcontent(content);


     for (int i = 0; i < contt.size(); i++) {
           Employee emp = contt.get(i);

           Resources res = getResources();

           // getIdentifier yields 0 when no drawable has the given name.
           resID = res.getIdentifier(emp.getFirstImage(), "drawable", getPackageName());
           img.setImageResource(resID);

           resID1 = res.getIdentifier(emp.getSecondImage(), "drawable", getPackageName());
           img3.setImageResource(resID1);

           resID2 = res.getIdentifier(emp.getThirdImage(), "drawable", getPackageName());
           img4.setImageResource(resID2);
           entryTitle=emp.getTitle();
           title.setText(emp.getTitle());
           contnt=emp.getContent();
           // decryptfile reads the static contnt set on the previous line rather than its
           // parameter; both hold the same stored text here.
           contnt = decryptfile(contnt);
           tv.setText(contnt);

           toSpeak=emp.getTitle();

           favouriteId = emp.getFavouriteId();
           firstImageName = emp.getFirstImage();
           secondImageName = emp.getSecondImage();
           thirdImageName = emp.getThirdImage();
           imageName = emp.getIcon();
           db = new SQLController(Show.this);
           db.open();
           // The settings row is read again on each pass through the loop.
           Cursor cursorr = db.selectData();

           size = cursorr.getString(cursorr.getColumnIndex("saot"));
           fonts = cursorr.getString(cursorr.getColumnIndex("name"));
           colors = cursorr.getString(cursorr.getColumnIndex("fontss"));
           cursorr.close();
           db.close();

          // Font indexes "0" to "4" select the five bundled fonts; any other value falls back to
          // kjino, the same default that Setting's spinner uses.
          if (fonts.equals("0")){
               fontResId = R.font.kjino;
           }
          else if (fonts.equals("1")){
               fontResId = R.font.speda;
           }
          else if (fonts.equals("2")){
               fontResId = R.font.nrt;
           }
          else if (fonts.equals("3")){
               fontResId = R.font.k24;
           }
          else if (fonts.equals("4")){
               fontResId = R.font.rudaw;
           }

          else {
              fontResId = R.font.kjino;
          }

           // A stored size of "1" is shown as 18; any other value is used as it is.
           if (size.equals("1")){
size="18";
           }
Typeface font = ResourcesCompat.getFont(this, fontResId);
           tv.setTypeface(font);


           // setTextSize with one argument uses scaled pixels, and the stored size must be an
           // integer string or parseInt throws.
           tv.setTextSize(Integer.parseInt(size));
           title.setTypeface(ResourcesCompat.getFont(this, R.font.kreyhan));
       }
    // The engine starts asynchronously; the UK locale is applied only once onInit reports a status
    // other than ERROR.
    t1=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
        @Override
        public void onInit(int status) {
            if(status != TextToSpeech.ERROR)
            {

                t1.setLanguage(Locale.UK);}
        }

    });
    // colors is assigned only inside the loop, so this needs getcontent to return at least one
    // row.
    header.setBackgroundDrawable(new ColorDrawable(Integer.parseInt(colors)));

           db = new SQLController(Show.this);
    db.open();
    Cursor cc = db.selec_fid();




    // Each stored f_id is parsed as an int; any match with this entry's id swaps in the filled
    // star, otherwise the layout's own image stays.
    while (cc.moveToNext()){
String fav= cc.getString(cc.getColumnIndex("f_id"));

        if (favouriteId==Integer.parseInt(fav)){
            this.fav.setImageResource(R.drawable.ic_star_black_24dp);
        }
}
    cc.close();
    db.close();
    // This title alone gets three extra images appended to the ln layout.
    if (content.equals("Blood Film Test")){
        ImageView iv = new ImageView(getApplicationContext());
        iv.setImageDrawable(getDrawable(R.drawable.bloodfilmtest4));

        ImageView iv1 = new ImageView(getApplicationContext());
        iv1.setImageDrawable(getDrawable(R.drawable.bloodfilmtest5));

        ImageView iv2 = new ImageView(getApplicationContext());
        iv2.setImageDrawable(getDrawable(R.drawable.bloodfilmtest6));
        ln.addView(iv);
        ln.addView(iv1);
        ln.addView(iv2);
    }
}

    public String decryptfile(String encrypted) {

    // From the returned list, index 0 is read as the key positions and index 1 as the key
    // characters.
    ArrayList<Object> l = key.keys_with_indexes(contnt);
    ArrayList<Integer> keyPos;
    ArrayList<Character> keycharList;
        keycharList = (ArrayList<Character>) l.get(1);
        keyPos = (ArrayList<Integer>) l.get(0);
        output = Decrypt(contnt, keycharList, keyPos);
        return output;
    }

    // Shifts each printable ASCII character back by the current key character, skipping the key positions
    public String Decrypt(String text, ArrayList<Character> keycharList, ArrayList<Integer> keyPos){
        encrypted = "";
        int j = 0;
        for (int i = 0; i < text.length(); i++) {
            char a = keycharList.get(j);

            int c = text.charAt(i);

            // Characters outside 32 to 127, and those at key positions, are copied unchanged and
            // do not advance the key index j.
            if (c >= 32 && c <= 127 && !keyPos.contains(i)) {
                // Works on a 96-symbol alphabet starting at the space character. For example, text
                // 'C' (67) with key 'A' (65) gives 67-32-65 = -30, which becomes 66 after adding
                // 96, and 66+32 = 98, 'b'.
                int en = (c - 32 - a) % 96;
                if (en < 0) en += 96;
                encrypted += (char) (en + 32);
                j++;
            } else {
                encrypted += (char) c;
            }

            if (j == keycharList.size() - 1) {
                j = 0;
            }
        }
        return encrypted;
    }
public void speach(View v) {
  Toast.makeText(getApplicationContext(),toSpeak,Toast.LENGTH_SHORT).show();
    // QUEUE_FLUSH drops any speech still queued before the title is spoken.
    t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
}

    public void fav(View v) {
        db = new SQLController(this);
        db.open();
        // Saves the id, title and icon name that onCreate kept from the last loaded row.
        db.inserfav(String.valueOf(favouriteId),entryTitle,imageName);
        Toast.makeText(getApplicationContext(),"Inserted To Your Favourites! "+entryTitle,Toast.LENGTH_SHORT).show();
        db.close();

        // The star is filled right away, without querying the stored favourites again.
        this.fav.setImageResource(R.drawable.ic_star_black_24dp);
    }
    @Override
    public void onPause(){
        // Speech stops on every pause; the engine that onCreate creates is released in onDestroy.
        if(t1 !=null){
            t1.stop();
        }
        super.onPause();
    }
    @Override
    public void onDestroy(){
        if(t1 !=null){
            // shutdown releases the engine; speak must not be called after this point.
            t1.shutdown();
        }
        super.onDestroy();
    }

    public void imgclick(View view) {
        Intent i = new Intent(getApplicationContext(), Img.class);
        // Img receives the drawable name, not a resource id, under the "im" extra.
        i.putExtra("im",firstImageName);
        startActivity(i);
    }

    public void imgclick1(View view) {
        Intent i2 = new Intent(getApplicationContext(), Img.class);
        i2.putExtra("im",secondImageName);
        startActivity(i2);
    }

    public void imgclick2(View view) {
        Intent i3 = new Intent(getApplicationContext(), Img.class);
        i3.putExtra("im",thirdImageName);
        startActivity(i3);
    }
}
