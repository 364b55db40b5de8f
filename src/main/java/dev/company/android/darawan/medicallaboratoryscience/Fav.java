/*
 * Lists the user's favourites and lets the user open or remove them. onCreate tints the header
 * from the settings row, then reads each favourite through SQLController.select_f into aList. Each
 * row becomes one map holding the title, a drawable id looked up by name and a fixed heart icon,
 * and a SimpleAdapter shows the maps. A tap opens Show with the title. A long press asks for
 * confirmation, deletes by title and starts a new Fav so the list is rebuilt from the table.
 * showSearchResults refills the same aList from the content database instead.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Fav extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "MainActivity";
     int identifierValue;
    EditText searchInput;
    HashMap<String, String> currentItem;
    ListView listView;
    TextView header;
    byte[] photo;
    String f_id;
     String f_title;
    AlertDialog.Builder builder;
    String f_img;
    String unusedPage;
    String unusedTerm;
    SimpleAdapter adapter;
    int dataSize;
    String unusedText;
    String selectedWord;
    String unusedValue;
    String name;
    Cursor unusedCursor=null;
    /**
     * Search text that showSearchResults passes to getwordsearch.
     */
    String link = "3";
    String unusedCode="d";
    SQLController db = null;
    Cursor data;
    String codeValue;
    String activeValue;
    String colorValue;
    String favValue;
    /**
     * Backing list shared by both SimpleAdapters in this class. Each map's keys are the "from"
     * names that an adapter binds.
     */
    List<HashMap<String,String>> aList = new ArrayList<HashMap<String,String>>();
    DatabaseHelper dbHelper = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);
        builder = new AlertDialog.Builder(this);
        header              = findViewById(R.id.header);





        db     = new SQLController(this);

        db.open();
        Cursor c=db.selectData();
        codeValue=c.getString(c.getColumnIndex("code"));
        activeValue=c.getString(c.getColumnIndex("active"));
        colorValue=c.getString(c.getColumnIndex("fontss"));
        favValue=c.getString(c.getColumnIndex("fav"));
        c.close();
        db.close();
        header.setBackgroundDrawable(new ColorDrawable(Integer.parseInt(colorValue)));

        listView = findViewById(R.id.list);
        // Instantiating DatabaseHelper class
        dbHelper = new DatabaseHelper(this,getFilesDir().getAbsolutePath());


        // Keys map one to one onto views: flag1 to img1, flag to img, txt to txt. Image values are
        // resource ids stored as strings, which SimpleAdapter parses and sets as image resources.
        String[] from = { "flag1","flag","txt"};
        int[] to = {R.id.img1,R.id.img,R.id.txt};

        // Getting adapter by passing xml data ArrayList
        adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.list_item_activity_1, from, to);
        // The adapter already holds aList, so rows added in the loop below appear once the adapter
        // is attached.
        ListView  simpleList = findViewById(R.id.list);

        // The delete handler below opens this connection again for each delete.
        db     = new SQLController(this);
        db.open();
        Cursor cursor = db.select_f();
        // f_id, f_title and f_img are overwritten for each row, so after the loop they hold the
        // last favourite's values.
        while(cursor.moveToNext()){

                f_id = cursor.getString(cursor.getColumnIndex("f_id"));
                f_title = cursor.getString(cursor.getColumnIndex("title"));
                f_img = cursor.getString(cursor.getColumnIndex("img"));
            // Looks up a drawable by its stored name. An unknown name gives 0, and the image view
            // then shows nothing.
            int id = getResources().getIdentifier(f_img,"drawable", getPackageName());
            currentItem = new HashMap<String,String>();
            currentItem.put( "txt", f_title );
            currentItem.put( "flag",Integer.toString(id));
            currentItem.put( "flag1",Integer.toString(R.drawable.ic_favorite_black_24dpred));
            aList.add(currentItem);

        }
        cursor.close();
        db.close();
        simpleList.setAdapter(adapter);
        // position is final so that the dialog's YES handler can still read it after this method
        // returns.
        simpleList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // builder is shared, so each long press overwrites the title, message and both
                // buttons set by the previous press before building a new dialog.
                builder.setTitle("Delete "+ aList.get(position).get("txt") );
                builder.setMessage("Are you sure?");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        db.open();
                        // Passes the displayed title, not f_id, to deletefav.
                        db.deletefav(aList.get(position).get("txt"));
                        db.close();

                        Toast.makeText(getApplicationContext(), "Deleted " + aList.get(position).get("txt"), Toast.LENGTH_SHORT).show();
                        // The new Fav rebuilds aList from the table. This instance is not
                        // finished, so it stays beneath the new one on the back stack.
                        Intent go = new Intent(getApplicationContext(), Fav.class );
                        startActivity(go);
                        dialog.dismiss();


                    }
                });


                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }


        });
        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Toast.makeText(getApplicationContext(), "" + aList.get(position).get("txt"), Toast.LENGTH_SHORT).show();
                selectedWord=aList.get(position).get("txt");
                Intent add = new Intent(getApplicationContext(), Show.class );
                // Show receives the title under the "content" extra.
                add.putExtra("content", selectedWord);
                startActivity(add);

            }

        });



    }

    /**
     * Rebuilds aList from getwordsearch(link), adding two rows per match: a fixed "ll" row with
     * the "on" icon, then a row with the title. For example, 3 matches give 6 rows. The local
     * adapter shares aList, so clearing it afterwards still feeds the new contents.
     */
    public void showSearchResults() {

        // This adapter binds only flag and txt, so img1 keeps whatever the layout gives it.
        SimpleAdapter adapter = new SimpleAdapter(
                getBaseContext(),
                aList,
                R.layout.list_item_activity_1,
                new String[] { "flag","txt"} ,
                new int[] {R.id.img, R.id.txt } );
        aList.clear();
        ListView  simpleList = findViewById(R.id.list);
        // Getting list of employees from SQLite
        List<Employee> lister = dbHelper.getwordsearch(link);

        for (int i=0; i<lister.size(); i++) {
            Employee e=lister.get(i);

            currentItem = new HashMap<String,String>();

            HashMap<String,String> hm = new HashMap<String,String>();
            currentItem.put( "txt", "ll" );
            currentItem.put( "flag",Integer.toString(R.drawable.on));
            hm.put( "txt", e.getTitle());
            aList.add(currentItem);
            aList.add(hm);
        }




        simpleList.setAdapter(adapter);
    }






    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning false leaves the tapped item unselected, and nothing else happens.
        return false;
    }


}
