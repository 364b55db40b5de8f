/*
 * Lists the app's entries with an icon, a title and a lock icon, and filters them as the user
 * types. onCreate reads the stored code, activation value and header colour through SQLController,
 * then fills aList from dbHelper.getwordss. showSearchResults clears that same list and refills it
 * from dbHelper.getsearch with the typed text. A row shows the open lock, and a click opens Show
 * with its title, only when the stored activation value equals the device identifier held in
 * address; otherwise a click opens a dialog whose button leads to Activation.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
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

public class Search extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    Cursor dataCursor = null;
    private final static String TAG = "MainActivity";
    String link ="3";
    byte[]photo;
    TextView header;
    HashMap<String, String> rowMap;
    String lastTitle;
    String pendingPhoto;
    EditText search;
    String name;
    int sizedata;
    String code;
    String actv;
    String address;
    ListView listView;
    String codez="d";
    SQLController db = null;
    String selectedText;
    /**
     * Backing list shared by every adapter this class builds; each map holds "txt", the entry
     * title, and "flag" and "flag1", drawable ids written as decimal strings.
     */
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    SimpleAdapter adapter;
    String tempFavourite;
    ProgressDialog dialog;
    String colorr;
    String statusText="s";
    String search1;
    String zoneMarker="z";
    DatabaseHelper dbHelper = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        search = findViewById(R.id.search);
        header = findViewById(R.id.subtitle);
        listView = findViewById(R.id.list);
        dbHelper = new DatabaseHelper(this,this.getFilesDir().getAbsolutePath());
        // address starts as the ANDROID_ID; onResume may replace it with Build.SERIAL before any
        // search runs, and showSearchResults compares against whichever value it holds then.
        address = Settings.Secure.getString(this.getContentResolver(),Settings.Secure.ANDROID_ID);
        db = new SQLController(Search.this);
        db.open();
        Cursor cursorr = db.selectData();
        // The cursor is read with no move call, so selectData has to return it already positioned
        // on its row or getString throws.
        code = cursorr.getString(cursorr.getColumnIndex("code"));
        actv = cursorr.getString(cursorr.getColumnIndex("active"));
        colorr = cursorr.getString(cursorr.getColumnIndex("fontss"));
        cursorr.close();
        db.close();
        // The colour is stored as a signed decimal ARGB int, for example the "-12425294" that
        // Setting.reset writes, so it goes through parseInt rather than Color.parseColor.
        header.setBackgroundDrawable(new ColorDrawable(Integer.parseInt(colorr)));
        // Each key maps to the view at the same index. Because the image views receive String
        // values, SimpleAdapter parses them back into drawable resource ids.
        adapter = new SimpleAdapter(this.getBaseContext(), aList, R.layout.list_item_activity_1,
               new String[]{ "flag1","flag", "txt"}, new int[]{R.id.img1, R.id.img, R.id.txt});
        List<Employee> fav = dbHelper.getwordss();

        for (int i = 0; i < fav.size(); i++) {
            Employee emp = fav.get(i);
            String imgname = emp.getIcon();
          // getIdentifier returns 0 when no drawable has the entry's icon name, and that row's
          // icon is then left empty.
          int imgid= getResources().getIdentifier(imgname, "drawable", getPackageName());
            rowMap = new HashMap<String, String>();
            rowMap.put("txt",lastTitle=emp.getTitle());
            rowMap.put("flag",Integer.toString(imgid));
            // Activation is a single stored value, so every row gets the same lock icon, open or
            // closed.
            if (actv.equals(address)){
                rowMap.put("flag1",Integer.toString(R.drawable.ic_lock_open_black_24dp));
            }
            else {
                rowMap.put("flag1",Integer.toString(R.drawable.ic_lock_black_24dp));
            }
        aList.add(rowMap);
    }
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
            // The ANDROID_ID is read again on each click, so this check ignores any serial that
            // onResume stored in address.
            address = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
          if (actv.equals(address)){
            // position indexes aList. showSearchResults() refills this same list, so after a search
            // the index refers to the filtered rows.
            selectedText = aList.get(position).get("txt");
            Intent openSecondActivity1 = new Intent(getApplicationContext(), Show.class);
            openSecondActivity1.putExtra("content",selectedText);
            startActivity(openSecondActivity1);}
        else {
            // This local dialog hides the ProgressDialog field of the same name. It is dismissed
            // before Activation starts, so it is not left showing behind that screen.
            final Dialog dialog = new Dialog(Search.this);
            dialog.setContentView(R.layout.ok);

            RelativeLayout rr=dialog.findViewById(R.id.bgok);
            rr.setBackgroundColor(Color.parseColor("#990000"));

            TextView text = dialog.findViewById(R.id.text);
            text.setText("\u0628\u0628\u0648\u0631\u0647\u200c...\u0628\u06c6 \u0628\u0647\u200c\u0643\u0627\u0631\u0647\u06ce\u0646\u0627\u0646\u06cc \u0633\u0647\u200c\u0631\u062c\u0647\u200c\u0645 \u0628\u0647\u200c\u0634\u0647\u200c\u0643\u0627\u0646 \u067e\u06ce\u0648\u06cc\u0633\u062a\u06cc \u0628\u0647\u200c \u0686\u0627\u0644\u0627\u0643\u0643\u0631\u062f\u0646 \u062f\u0647\u200c\u0628\u06ce\u062a!");

            Button dialogButton = dialog.findViewById(R.id.dialogButtonOK);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    Intent i1 = new Intent(Search.this, Activation.class);
                    startActivity(i1);
                }
            });
            dialog.show();
        }        }
    });
        search.addTextChangedListener(new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // search1 holds the whole current text, not just the change, and every keystroke runs
            // a fresh query.
            search1 = String.valueOf(s);

            showSearchResults();
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    });
}
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            // Only request code 101 is handled here; grantResults[0] is the result for the first
            // permission in that request.
            case 101:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // On grant, the serial replaces the ANDROID_ID that onCreate stored.
                    address = Build.SERIAL;
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.O)

    @Override
    protected void onResume() {
        super.onResume();

        // Without READ_PHONE_STATE, address keeps its current value, which is the ANDROID_ID after
        // onCreate.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        address = Build.SERIAL;
    }
    public void showSearchResults(){


        // The list is cleared in place rather than replaced, because the click listener indexes
        // this same aList.
        aList.clear();

        // A new adapter is built over the cleared list, and setAdapter below makes the ListView
        // draw the refilled rows.
        adapter = new SimpleAdapter(this.getBaseContext(), aList, R.layout.list_item_activity_1,
                new String[]{ "flag1","flag", "txt"}, new int[]{R.id.img1, R.id.img, R.id.txt});
        List<Employee> fav = dbHelper.getsearch(search1);

        for (int i = 0; i < fav.size(); i++) {
            Employee emp = fav.get(i);
            String imgname = emp.getIcon();
            int imgid= getResources().getIdentifier(imgname, "drawable", getPackageName());
            rowMap = new HashMap<String, String>();
            rowMap.put("txt",lastTitle=emp.getTitle());
            rowMap.put("flag",Integer.toString(imgid));
            // Unlike the click listener, this compares the current address, which may be the
            // serial from onResume, against actv.
            if (address.equals(actv)){
                rowMap.put("flag1",Integer.toString(R.drawable.ic_lock_open_black_24dp));
            }
            else {
                rowMap.put("flag1",Integer.toString(R.drawable.ic_lock_black_24dp));
            }


            aList.add(rowMap);
        }

        listView.setAdapter(adapter);
    }
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {


        // Returning false leaves the menu item unselected, and this method starts no navigation.
        return false;
    }
}
