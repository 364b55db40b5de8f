/*
 * Wraps the app's SQLite database and its two tables: tblactiv, which holds the settings row read
 * by the screens, and tblfav, which holds favourites. Callers must call open() before any other
 * method, because open() creates the helper and the writable database that every query and update
 * uses. close() releases the helper again.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class SQLController {

    private SQLiteDatabase database;
    private Context context;
    private DBhelper dbhelper;


    public SQLController(Context context) {
        this.context = context;

    }

    /**
     * Each call builds a new DBhelper, so a controller can be reopened after close(), as Home
     * does.
     */
    public SQLController open() throws SQLException {
        dbhelper = new DBhelper(context);
        database = dbhelper.getWritableDatabase();

        return this;
    }

    public void close() {
        dbhelper.close();
    }

    /**
     * Function for insert all data into SQLite database
     */
    public void insertData(String code, String name, String active, String saot
    ,String fontss,String fav) {

        ContentValues cv = new ContentValues();
        cv.put("code", code);
        cv.put("name", name);
        cv.put("active", active);
        cv.put("saot", saot);
        cv.put("fontss", fontss);
        cv.put("fav", fav);
        database.insert("tblactiv", null, cv);
    }
    public void inserfav(String f_idd, String titles,String imgg) {

        ContentValues cv = new ContentValues();
        cv.put("f_id", f_idd);
        cv.put("title", titles);
        cv.put("img", imgg);
        database.insert("tblfav", null, cv);
    }


    /**
     * Function for read all data from SQLite database
     *
     */
    public int selectlength() {
        String[] columns = new String[] { "code" };

        Cursor c = database.query("tblactiv", columns, null, null, null,
                null, null);
        // Home treats a count of zero as the first start and inserts the settings row.
        int count = c.getCount();
        c.close();
        return count;

    }
        public Cursor selectData() {



        String[] columns = new String[] { "code","name","active", "saot"
                ,"fontss","fav" };

        Cursor c = database.query("tblactiv", columns, null, null, null,
                null, null);
        // moveToFirst positions the cursor on the single settings row, so callers can read the
        // columns at once; on an empty table no row is current.
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

    public Cursor selec_fid() {



        String[] columns = new String[] { "f_id" };

        Cursor c = database.query("tblfav", columns, null, null, null,
                null, null);
        if (c != null) {
            // isAfterLast does not move the cursor, so callers receive it before the first row and
            // must move it themselves.
            c.isAfterLast();
        }
        return c;
    }
    public Cursor select_f() {



        String[] columns = new String[] { "f_id","title","img" };

        Cursor c = database.query("tblfav", columns, null, null, null,
                null, "f_id");
        if (c != null) {
            c.isAfterLast();
        }
        return c;
    }

    public void updatzansty(String acttv)
    {
        ContentValues update = new ContentValues();
        update.put("active",acttv);
        // A null where clause updates every row in tblactiv, which is the single settings row that
        // Home creates.
        database.update("tblactiv", update, null, null);
    }


    public void updatesetting(String active,String saot,String fontss)
    {
        ContentValues update = new ContentValues();
        // The active parameter is written to the name column, which Me reads as the font code.
        update.put("name", active);
        update.put("saot", saot);
        update.put("fontss", fontss);

        database.update("tblactiv", update, null, null);
    }

    public void deletefav(String title) {
        // The title is bound as a query argument, and every favourite with that title is removed.
        database.delete("tblfav","title" + "=?", new String[]{title});
    }

}
