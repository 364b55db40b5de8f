/*
 * Defines the app's own small SQLite database, which has one table of settings strings and one of
 * favourites. Both tables are created the first time the helper opens the database. The activities
 * read the column names defined here through SQLController.
 */
package dev.company.android.darawan.medicallaboratoryscience;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBhelper extends SQLiteOpenHelper {
    static final String DB_NAME = "dana";
    static final int DB_VERSION = 1;

    /**
     * Settings table. Every column is a non-null VARCHAR, so values such as the font code or
     * colour are stored as strings and parsed by the screens that read them.
     */
    public static final String TABLE_GAME = "tblactiv";
    public static final String Code = "code";
    public static final String NAME = "name";
    public static final String Activ = "active";
    public static final String SAOT = "saot";
    public static final String FONTSs = "fontss";
    public static final String FAV = "fav";

    public static final String TABLE_FAV1 = "tblfav";
    public static final String ID = "id";
    public static final String F_ID = "f_id";
    public static final String TITLE = "title";
    public static final String IMG = "img";



    //Creating table query
    private static final String CREATE_TABLE = "create table "+TABLE_GAME
            +"("+Code+" VARCHAR  NOT NULL, "
            +NAME+" VARCHAR  NOT NULL, "
            +Activ+" VARCHAR  NOT NULL, "
            +SAOT+" VARCHAR  NOT NULL,"
            +FONTSs+" VARCHAR  NOT NULL,"
            +FAV+" VARCHAR  NOT NULL"
            +");";


    /**
     * Favourites table. f_id is unique, so two rows can't share an f_id, and the AUTOINCREMENT id
     * is a separate key.
     */
    private static final String CREATE_FAV = "create table "+TABLE_FAV1
            +"("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
            +F_ID+" VARCHAR  NOT NULL unique,"
            +TITLE+" VARCHAR  NOT NULL,"
            +IMG+" VARCHAR  NOT NULL"
            +");";



    public DBhelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
        db.execSQL(CREATE_FAV);
    }
    /**
     * When DB_VERSION rises above the version on disk, both tables are dropped and recreated
     * empty, so stored settings and favourites are lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GAME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAV1 );
        onCreate(db);
    }


}
