/*
 * Shows the subsections of one section, named by the "bash" extra of the launching intent, as a
 * list read from DatabaseHelper.getsub. Each row carries a lock or unlock icon: the first row is
 * always open, and the others open only when this device's ANDROID_ID equals the stored "active"
 * value. Tapping an open row starts Show with the row title as "content". Tapping a locked row
 * shows a dialog whose button opens Activation. The settings read from SQLController also supply
 * the header colour.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Sub extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private static final String TAG = "MainActivity";

    SimpleAdapter adapter;
    SQLController database = null;
    ProgressDialog dialog ;
    String selectedText;
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    HashMap<String, String> rowMap;
    String lastRowText;
    ListView listView;
    EditText searchField;//form editText
    /**
     * actv holds the stored "active" value that the device ID is compared against to unlock rows.
     */
    String code,actv,bash,zone,name,pageCode,favorite,colorr,address,searchKeyword;
    byte[] photo;
    int sizedata;
    Cursor resultCursor = null;
    TextView subtitle,header;

    /**
     * link is the argument passed to getwordsearch in showSearchResults.
     */
    String link = "3";
    String codez = "d";
    DatabaseHelper dbHelper=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub);

        // The device's ANDROID_ID, compared with actv to decide which rows are unlocked.
        address = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        //get the section title from the launching intent
        Intent senderIntent = getIntent();
        // bash is both the subtitle text and the key passed to getsub, so a missing extra leaves
        // both null.
        bash = senderIntent.getStringExtra("bash");
        //set the contents
        subtitle = findViewById(R.id.subtitle);header = findViewById(R.id.subtitle);
        listView = findViewById(R.id.list);
        dbHelper = new DatabaseHelper(this, getFilesDir().getAbsolutePath());
        subtitle.setText(bash);

        //read the stored settings
        database = new SQLController(this);
        database.open();

        // The columns are read straight from the returned cursor with no move call, so selectData
        // must hand it back already positioned on a row.
        Cursor cs = database.selectData();
        code  = cs.getString(cs.getColumnIndex("code"));
        actv = cs.getString(cs.getColumnIndex("active"));
        colorr = cs.getString(cs.getColumnIndex("fontss"));
        favorite = cs.getString(cs.getColumnIndex("fav"));
        cs.close();
        database.close();

        // The stored string must parse as a decimal ARGB int, or parseInt throws; for example
        // "-16777216" is 0xFF000000, opaque black.
        header.setBackgroundDrawable(new ColorDrawable(Integer.parseInt(colorr)));



        /* Keys used in Hashmap */
        String[] from = {"flag1","flag","txt"};
        // The adapter wraps aList itself, so rows added in the loop below show once it is
        // attached; each key's value is a drawable ID or text written as a string.
        adapter = new SimpleAdapter(getBaseContext(), aList,R.layout.list_item_activity_1, from,new int[] {R.id.img1,R.id.img,R.id.txt});

        // Getting a reference to the listview of the layout
        List< Employee > swms = dbHelper.getsub(bash);

        int fm;
        for (int i = 0; i < swms.size(); i++) {
            Employee swm = swms.get(i);
            // getIdentifier returns 0 when no drawable has the name from getIcon, leaving that row
            // without an icon.
            fm = getResources().getIdentifier(swm.getIcon(), "drawable", getPackageName());

            // A fresh map per row is needed; reusing one map would make every list entry show the
            // last row's values.
            rowMap = new HashMap<String, String>();
            lastRowText = swm.getTitle();
            rowMap.put("txt", lastRowText );
            rowMap.put("flag", Integer.toString(fm));
            // only the first row is open unless the device is activated
             if(i<1 || address.equals(actv)){
                rowMap.put("flag1", Integer.toString(R.drawable.ic_lock_open_black_24dp));

                }
                else{

                   rowMap.put("flag1", Integer.toString(R.drawable.ic_lock_black_24dp));

             }

            aList.add(rowMap);

        }

        // Attached after the loop, so the list is built in full before the first draw.
        listView.setAdapter(adapter);


        // Click event for single list row
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,final View arg1, int position, long id) {
                // The ID is read again here, but actv is still the value from onCreate, so a new
                // activation shows only after this activity is created again.
                address = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                // po must follow the same rule as the icons: position 0 is always open, and other
                // positions open only on an activated device.
                final int po = listView.getPositionForView(arg1);
                selectedText = aList.get(position).get("txt"); //gets the text of the listview item that was clicked!

                 if(po<1  || address.equals(actv)){
                    Intent i = new Intent(getApplicationContext(), Show.class);

                    i.putExtra("content", selectedText);
                    startActivity(i);
                    }
                    else{
                     // A locked row gets a dialog instead of the content screen.
                     final Dialog dialog = new Dialog(Sub.this);
                     dialog.setContentView(R.layout.ok);

                     RelativeLayout bgok=dialog.findViewById(R.id.bgok);
                     bgok.setBackgroundColor(Color.parseColor("#990000"));
                     TextView txt=dialog.findViewById(R.id.text);
                     txt.setText("\u0628\u0628\u0648\u0631\u0647\u200c...\u0628\u06c6 \u0628\u0647\u200c\u0643\u0627\u0631\u0647\u06ce\u0646\u0627\u0646\u06cc \u0633\u0647\u200c\u0631\u062c\u0647\u200c\u0645 \u0628\u0647\u200c\u0634\u0647\u200c\u0643\u0627\u0646 \u067e\u06ce\u0648\u06cc\u0633\u062a\u06cc \u0628\u0647\u200c \u0686\u0627\u0644\u0627\u0643\u0643\u0631\u062f\u0646 \u062f\u0647\u200c\u0628\u06ce\u062a!");

                     Button dialogButton = dialog.findViewById(R.id.dialogButtonOK);
                     // if button is clicked, close the custom dialog and open the activation screen
                     dialogButton.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             dialog.dismiss();
                             // The dialog is dismissed before Activation starts, so it is not left
                             // open behind the new screen.
                             Intent intent=new Intent(Sub.this,Activation.class);
                             startActivity(intent);
                         }
                     });

                     dialog.show();
                }
            }
        });

    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Returning false means no menu item is handled or shown as selected.
        return false;
    }

    /**
     * Rebuilds aList from getwordsearch(link) and attaches a new adapter that fills only the icon
     * and text views.
     */
    public void showSearchResults(){
        /* Keys used in Hashmap */
        String[] from = {"flag","txt"};
        SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList,R.layout.list_item_activity_1, from,new int[] {R.id.img,R.id.txt});

        // Cleared after the adapter is built on it, so the old subsection rows are gone before the
        // results are added.
        aList.clear();

        // Getting a reference to the listview of the layout
        List< Employee > swms = dbHelper.getwordsearch(link);

        for (int i = 0; i < swms.size(); i++) {
            Employee swm = swms.get(i);

            rowMap = new HashMap<String, String>();
            HashMap<String, String> map;
            map = new HashMap<String, String>();
            // Each result adds two rows: one holding "ll" with the "on" icon, then one holding the
            // result's title with no icon.
            rowMap.put("txt", "ll");
            rowMap.put("flag", Integer.toString(R.drawable.on));
            map.put("txt", swm.getTitle());

            aList.add(rowMap);
            aList.add(map);

        }

        listView.setAdapter(adapter);

    }

}
