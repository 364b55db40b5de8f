/*
 * Main screen: on first start it creates the single settings row and copies the bundled word
 * database, then reads the saved toolbar colour and fills a ListView with one row per section from
 * DatabaseHelper.getword. Rows are HashMaps kept in aList, and the SimpleAdapter holds that same
 * list, so aList is shared state that the adapter reads whenever the list is drawn. Tapping a row
 * opens Sub with the section text. The drawer, the options menu and the floating button start
 * other screens or external intents. Each SQLController use is bracketed by open() and close().
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class Home extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    EditText nameField,searchField;
    String IMEI_Number_Holder,name,code,actv,colorr;
    Cursor cursor=null;
    int sizedata;
    String link="3",favorite,photoPath;
    byte[] photo;
    private static final String TAG = "MainActivity";

    ListView listView;
    DatabaseHelper dbHelper;

    SQLController db=null;
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    HashMap<String, String> rowData;
    SimpleAdapter adapter;

    String searchText;
    String selectedText;
    String sectionName;
    String pendingValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent facebookIntent = openFacebook(Home.this);
                startActivity(facebookIntent);
            }
        });

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        Random rand = new Random();
        int n1 = rand.nextInt(1000);
        int n2 = rand.nextInt(1000);
        int n3 = rand.nextInt(1000);
        int n4 = rand.nextInt(1000);
        int n5 = rand.nextInt(1000);
        int n6 = rand.nextInt(1000);
        // Java adds the int terms first and only then appends text, so with n1..n6 = 1..6 the sum
        // is 6+4+5-6+25+18 = 52, giving "52" + "54" + "10" = "525410"; the result is a random
        // digit string, not read from the device.
        IMEI_Number_Holder=(n2*n3)+n4+n5-(n1*n6)+(n5*n5)+(n3*n6)+"54"+(n5*n2);

        //setup list view
        listView = findViewById(R.id.list);
        // The helper gets the app's private files directory path, where prepareDatabase places the
        // bundled database that getword later reads.
        dbHelper = new DatabaseHelper( this,getFilesDir().getAbsolutePath());

        // first start: create the settings row and copy the bundled database
        db=new SQLController(this);
        db.open();
        // selectlength counts the rows in tblactiv, so zero means this is the first start and
        // nothing has been stored yet.
        sizedata=db.selectlength();

        if (sizedata==0){
            // The arguments follow the column order code, name, active, saot, fontss, fav: saot
            // "1" is later shown by Me as text size 18, and fontss holds a colour int that is
            // parsed for the toolbar below.
            db.insertData(IMEI_Number_Holder,"aaa","0","1",String.valueOf(-12425294),"0");
            try {
                // An IOException here is ignored, so startup continues whether or not the copy
                // succeeded.
                dbHelper.prepareDatabase();
            } catch (IOException e) {
            }
        }
        db.close();

        // The controller is reopened because close() above released the helper, and every query
        // needs a database opened by open().
        db=new SQLController(this);
        db.open();
        Cursor cursor= db.selectData();
        // selectData has already moved to the first row, and reading it directly works because the
        // first-start branch guarantees that tblactiv has a row.
        code=cursor.getString(cursor.getColumnIndex("code"));
        actv=cursor.getString(cursor.getColumnIndex("active"));
        colorr=cursor.getString(cursor.getColumnIndex("fontss"));
        favorite=cursor.getString(cursor.getColumnIndex("fav"));
        cursor.close();
        db.close();


        // The adapter keeps a reference to aList, so the rows added by the loop below still appear
        // once setAdapter is called; the keys "flag" and "txt" bind to R.id.img and R.id.txt.
        adapter = new SimpleAdapter( getBaseContext(),
                aList, R.layout.list_item_activity_1,
                new String[]{"flag","txt"}, new int[]{R.id.img,R.id.txt});

        // setup list view for show data on it
        List<Employee> list = dbHelper.getword();
        for (int i = 0; i < list.size(); i++) {

            Employee data = list.get(i);
            String imgg=data.getSectionImage();
            // getIdentifier returns 0 when no drawable has that name, so such a row gets no image.
            int resID = getResources().getIdentifier(imgg , "drawable", getPackageName());
            rowData = new HashMap<String, String>();
            rowData.put("txt", sectionName = data.getSection());
            // The resource id is stored as text because SimpleAdapter binds only strings and turns
            // a numeric string into an image resource.
            rowData.put("flag", Integer.toString(resID));
            aList.add(rowData);
        }

        // add list item data to list view
        listView.setAdapter(adapter);

        // when we selected one of list view we go to next activity and get value on it
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // The position indexes aList directly because the adapter shows aList in the same
                // order.
                selectedText  = aList.get(position).get("txt");
                Intent i = new Intent(getApplicationContext(), Sub.class);
                i.putExtra("bash", selectedText);
                startActivity(i);

            }
        });

        // Integer.parseInt turns the stored fontss text into an ARGB colour; a non-numeric value
        // would throw NumberFormatException here.
        toolbar.setBackgroundDrawable(new ColorDrawable(Integer.parseInt(colorr)));

    }

    // fills the list with the words found for link
    public void showSearchResults() {
        // The new adapter wraps the same aList, which is cleared and refilled below. Each search
        // result adds two maps, one holding the fixed text "ll" with the on icon and one holding
        // only the section text, so every result shows as two rows. The query uses the link field,
        // which starts as "3".
        SimpleAdapter adapter = new SimpleAdapter( getBaseContext(),
                aList, R.layout.list_item_activity_1,
                new String[]{"flag","txt"}, new int[]{R.id.img,R.id.txt});
        aList.clear();
        // setup list view for show data on it

        List<Employee> list = dbHelper.getwordsearch(link);

        for (int i = 0; i < list.size(); i++) {

            Employee data = list.get(i);

            rowData = new HashMap<String, String>();
            HashMap<String, String> namee = new HashMap<String, String>();
            rowData.put("txt", "ll");
            rowData.put("flag", Integer.toString(R.drawable.on));

            namee.put("txt", data.getSection());

            aList.add(rowData);
            aList.add(namee);
        }
        listView.setAdapter(adapter);
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first and leaves the screen only when the drawer is already
        // shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent showIntent = new Intent(getApplicationContext(),
                    Setting.class);
            startActivity(showIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.active ) {
            Intent actIntent = new Intent(getApplicationContext(),
                    Activation.class);
            startActivity(actIntent);
        }
        if (id == R.id.search ) {
            Intent serIntent = new Intent(getApplicationContext(),
                    Search.class);
            startActivity(serIntent);
        }

        else if (id == R.id.favv) {
            Intent favIntent = new Intent(getApplicationContext(),
                    Fav.class);
            startActivity(favIntent);

        } else if (id == R.id.send) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            String sAux = "Here is the share content body";
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "Share via"));
        }
        else if(id== R.id.Setting){
            Intent setIntent = new Intent(getApplicationContext(), Setting.class);
            startActivity(setIntent);
        }
         else if (id == R.id.us) {

            Intent usIntent = new Intent(getApplicationContext(),
                    Us.class);
            startActivity(usIntent);


        }
        else if (id == R.id.me) {
            Intent meIntent = new Intent(getApplicationContext(),
                    Me.class);
            startActivity(meIntent);
        }
        else if (id == R.id.dec) {

            Intent decIntent = new Intent(getApplicationContext(),
                    About_dec.class);
            startActivity(decIntent);

        }
        else if (id == R.id.help) {
            Intent helpIntent = new Intent(getApplicationContext(), Help.class);
                startActivity(helpIntent);
        }
        else if (id == R.id.rate) {
            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
            try {
                // The market: URI opens the store app for this package; if no activity handles it,
                // the catch below falls back to the web page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)).addFlags( Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
        // The drawer closes after any item, and returning true marks the selection as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public static Intent openFacebook(Context context) {
        try {
            // getPackageInfo throws when the Facebook app is not installed, so the catch below
            // returns the web page instead of the app URI.
            context.getPackageManager()
                    .getPackageInfo("com.facebook.katana", 0); //Checks if FB is even installed.
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/123456789012345")); //Trys to make intent with FB's URI
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.lab.page")); //catches and opens a url to the desired page
        }
    }


}
