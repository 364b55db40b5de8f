/*
 * Provides the read-only content database. prepareDatabase copies a prebuilt SQLite file from the
 * app assets into a folder the caller chooses, and the query methods open that file directly. They
 * read rows of the appdb or babat table and turn each row into an Employee. The helper's onCreate
 * and onUpgrade do no schema work, because the tables arrive with the copied file. prepareDatabase
 * has to run before any query, or openDatabase finds no file at the path. Each query opens and
 * closes its own connection, so calls share only the file path.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    private final static String TAG = "DatabaseHelper";
    // Please ensure that database name is same as the name of your database
    // that you have copied into your assets folder
    private final static String DATABASE_NAME = "medical.db";
    /**
     * Raising this above the version_id stored inside the copied file makes prepareDatabase
     * replace that file. For example, if the device copy holds 1 and this becomes 2, then 2 > 1
     * and the asset is copied again; with both at 1 nothing happens.
     */
    private final static int DATABASE_VERSION = 1;
    /**
     * Full path of the copied file; with path "files" it is "files/medical.db". It is set once in
     * the constructor and used by every method.
     */
    private String pathToSaveDBFile;

    private final Context myContext;

    public DatabaseHelper(Context context,String path) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
        pathToSaveDBFile = new StringBuffer(path).append("/").append(DATABASE_NAME).toString();
    }

    /**
     * Copies only in two cases: the file is absent, or it exists with an older version_id.
     * IOExceptions from copying are logged and swallowed here. If an existing file has no readable
     * dbVersion row, getVersionId throws out of this method.
     */
    public void prepareDatabase() throws IOException {
        boolean dbExist = checkDataBase();
        if (dbExist) {
            Log.d(TAG, "Database exists.");
            int currentDBVersion = getVersionId();
            if (DATABASE_VERSION > currentDBVersion) {
                Log.d(TAG, "Database version is higher than old.");
                deleteDb();

                // Copy db
                try {
                    copyDataBase();
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        } else {
           try {
                copyDataBase();
          } catch(IOException e) {
               Log.e(TAG, e.getMessage());
          }
        }
    }

    /**
     * Only checks that a file exists at the path, without opening it, so an empty or partly
     * written file counts as present.
     */
    private boolean checkDataBase() {
        File dbFile = null;
        try {
            dbFile = new File(pathToSaveDBFile);
            return dbFile.exists();
        } catch (SQLiteException e) {
            Log.d(TAG, e.getMessage());
            return false;
        }
    }

    /**
     * Copies the database from the assets folder to pathToSaveDBFile
     * by transferring a byte stream.
     */
    private void copyDataBase() throws IOException{

        // FileOutputStream creates the file, or truncates it if it already exists.
        OutputStream os = new FileOutputStream(pathToSaveDBFile);

        InputStream is = myContext.getAssets().open(DATABASE_NAME);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop. For example, a 2500-byte
        // asset is written in chunks of 1024, 1024 and 452 bytes.
        while ((length = is.read(buffer)) > 0){
            os.write(buffer, 0, length);
        }

        is.close();

        os.flush();
        os.close();
    }

    public void deleteDb() {
        File dbFile = new File(pathToSaveDBFile);
        if (dbFile.exists()) {
            dbFile.delete();
            Log.d(TAG, "Database deleted.");
        }
    }

    /**
     * Only logs, because the tables come from the copied asset rather than from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d(TAG, "onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // return Array Employee model
    public List<Employee> getword() {
        // Opens the copied file read-only by its path instead of going through the helper's
        // getReadableDatabase.
        SQLiteDatabase checkDB = SQLiteDatabase.openDatabase(pathToSaveDBFile, null,
                SQLiteDatabase.OPEN_READONLY);
        // Start query -- This will return a cursor in the table
        Cursor employees = checkDB.rawQuery("SELECT * FROM appdb group by bash  ", null);

        // Query go
        List<Employee> employeeList = new ArrayList<Employee>();
        // Columns are taken by position: 1 section, 2 title, 4 section image, 3 content.
        // Reordering the table's columns changes what each field holds.
        while (employees.moveToNext()) {
            Employee employee = new Employee();
            employee.setSection(employees.getString(1));
            employee.setTitle(employees.getString(2));
            employee.setSectionImage(employees.getString(4));
            employee.setContent(employees.getString(3));
            employeeList.add(employee);
        }

        // Stop
        employees.close();
        checkDB.close();

        return employeeList;
    }
    // return Array Employee model
    public List<Employee> getwordss() {
        // Returns every appdb row with the same column mapping as getword, plus the icon from
        // column 9.
        SQLiteDatabase checkDB = SQLiteDatabase.openDatabase(pathToSaveDBFile, null,
                SQLiteDatabase.OPEN_READONLY);
        // Start query -- This will return a cursor in the table
        Cursor employees = checkDB.rawQuery("SELECT * FROM appdb  ", null);

        // Query go
        List<Employee> employeeList = new ArrayList<Employee>();
        while (employees.moveToNext()) {
            Employee employee = new Employee();
            employee.setSection(employees.getString(1));
            employee.setTitle(employees.getString(2));
            employee.setSectionImage(employees.getString(4));
            employee.setContent(employees.getString(3));
            employee.setIcon(employees.getString(9));
            employeeList.add(employee);
        }
        // Stop
        employees.close();
        checkDB.close();
        return employeeList;
    }


    // return Array Employee model
    public List<Employee> getsub(String t) {
        // The bound argument must equal bash exactly. These rows also carry the first image from
        // column 6.
        SQLiteDatabase checkDB = SQLiteDatabase.openDatabase(pathToSaveDBFile, null,
                SQLiteDatabase.OPEN_READONLY);
        // Start query -- This will return a cursor in the table
        Cursor employees = checkDB.rawQuery("SELECT * FROM appdb WHERE bash = ?", new String[]{t});

        // Query go
        List<Employee> employeeList = new ArrayList<Employee>();
        while (employees.moveToNext()) {
            Employee employee = new Employee();
            employee.setSection(employees.getString(1));
            employee.setTitle(employees.getString(2));
            employee.setSectionImage(employees.getString(4));
            employee.setContent(employees.getString(3));
            employee.setFirstImage(employees.getString(6));
            employee.setIcon(employees.getString(9));
            employeeList.add(employee);
        }

        // Stop
        employees.close();
        checkDB.close();

        return employeeList;
    }


    // return Array Employee model
    public List<Employee> getsearch(String t) {
        // t is wrapped as %t%, so a match anywhere in define counts. A % or _ inside t also acts
        // as a wildcard, and an empty t matches every row whose define is non-null. SQLite's LIKE
        // ignores case for ASCII letters.
        SQLiteDatabase checkDB = SQLiteDatabase.openDatabase(pathToSaveDBFile, null,
                SQLiteDatabase.OPEN_READONLY);
        // Start query -- This will return a cursor in the table

        Cursor employees = checkDB.rawQuery("SELECT * FROM appdb WHERE define like ?", new String[]{"%" + t + "%"});

        // Query go
        List<Employee> employeeList = new ArrayList<Employee>();
        while (employees.moveToNext()) {
            Employee employee = new Employee();
            employee.setSection(employees.getString(1));
            employee.setTitle(employees.getString(2));
            employee.setSectionImage(employees.getString(4));
            employee.setContent(employees.getString(3));
            employee.setIcon(employees.getString(9));
            employeeList.add(employee);
        }

        // Stop
        employees.close();
        checkDB.close();

        return employeeList;
    }
    // return Array Employee model
    public List<Employee> getcontent(String t) {
        // Reads the full record for rows whose sub equals t: columns 6 to 8 are the three images
        // and column 9 the icon.
        SQLiteDatabase checkDB = SQLiteDatabase.openDatabase(pathToSaveDBFile, null,
                SQLiteDatabase.OPEN_READONLY);
        // Start query -- This will return a cursor in the table
        Cursor employees = checkDB.rawQuery("SELECT * FROM appdb WHERE sub = ?", new String[]{t});
        // Query go
        List<Employee> employeeList = new ArrayList<Employee>();
        while (employees.moveToNext()) {
            Employee employee = new Employee();
            employee.setSection(employees.getString(1));
            employee.setTitle(employees.getString(2));
            employee.setSectionImage(employees.getString(4));
            employee.setContent(employees.getString(3));
            employee.setFirstImage(employees.getString(6));
            employee.setSecondImage(employees.getString(7));
            employee.setThirdImage(employees.getString(8));
            employee.setIcon(employees.getString(9));
            employee.setFavouriteId(employees.getInt(0));
            employeeList.add(employee);

        }

        // Stop
        employees.close();
        checkDB.close();

        return employeeList;
    }
    // return Array Employee model
    public List<Employee> getwordsearch(String t) {
        // Searches the babat table rather than appdb and keeps only column 1, as section; every
        // other field stays unset.
        SQLiteDatabase checkDB = SQLiteDatabase.openDatabase(pathToSaveDBFile, null,
                SQLiteDatabase.OPEN_READONLY);
        // Start query -- This will return a cursor in the table

        Cursor employees = checkDB.rawQuery("SELECT * FROM babat WHERE name like ?", new String[]{"%" + t + "%"});

        // Query go
        List<Employee> employeeList = new ArrayList<Employee>();
        while (employees.moveToNext()) {
            Employee employee = new Employee();
            employee.setSection(employees.getString(1));
            employeeList.add(employee);
        }

        // Stop
        employees.close();
        checkDB.close();

        return employeeList;
    }

    /**
     * Reads version_id from the first row of dbVersion in the copied file. If that table is empty,
     * moveToFirst returns false and getInt throws.
     */
    private int getVersionId() {
        SQLiteDatabase checkDB = SQLiteDatabase.openDatabase(pathToSaveDBFile, null,
                SQLiteDatabase.OPEN_READONLY);

        String query = "SELECT version_id FROM dbVersion";

        Cursor cursor = checkDB.rawQuery(query, null);
        cursor.moveToFirst();

        int result = cursor.getInt(0);
        cursor.close();
        checkDB.close();

        return result;
    }
}
