/*
 * Creates and versions the SQLite file dictionary.db, which holds three tables with identical
 * columns: favourite, history and wordlist. The history and word list controllers obtain one
 * shared helper through getInstance. SQLiteOpenHelper calls onCreate the first time the file is
 * opened. It calls onUpgrade or onDowngrade when DATABASE_VERSION differs from the stored version,
 * and both of those drop every table and rebuild it, so any version change loses all saved rows.
 */
package com.drarorix.free.translate.data.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
    /**
     * Shared instance filled by getInstance; only the Context passed on the first call is kept.
     */
    private static DbHelper dbHelper;
    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "dictionary.db";

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Package-private so only the sqlite controllers use it; later calls return the same helper
     * whatever context they pass.
     */
    static DbHelper getInstance(Context context) {
        if (dbHelper == null) {
            dbHelper = new DbHelper(context);
        }
        return dbHelper;
    }

    public void onCreate(SQLiteDatabase db) {
        // The favourite, history and word list tables share one schema
        String SQL_CREATE_FAV = "CREATE TABLE favourite (" +
                "_id INTEGER PRIMARY KEY," +
                "post_word TEXT," +
                "post_meaning TEXT," +
                "post_type TEXT," +
                "post_synonym TEXT," +
                "post_antonym TEXT," +
                "post_example TEXT" + " )";

        String SQL_CREATE_HIST = "CREATE TABLE history (" +
                "_id INTEGER PRIMARY KEY," +
                "post_word TEXT," +
                "post_meaning TEXT," +
                "post_type TEXT," +
                "post_synonym TEXT," +
                "post_antonym TEXT," +
                "post_example TEXT" + " )";

        String SQL_CREATE_LIST = "CREATE TABLE wordlist (" +
                "_id INTEGER PRIMARY KEY," +
                "post_word TEXT," +
                "post_meaning TEXT," +
                "post_type TEXT," +
                "post_synonym TEXT," +
                "post_antonym TEXT," +
                "post_example TEXT" + " )";
        db.execSQL(SQL_CREATE_FAV);
        db.execSQL(SQL_CREATE_HIST);
        db.execSQL(SQL_CREATE_LIST);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards all stored data and recreates the tables
        db.execSQL("DROP TABLE IF EXISTS favourite");
        db.execSQL("DROP TABLE IF EXISTS history");
        db.execSQL("DROP TABLE IF EXISTS wordlist");
        // Rebuilding right after the drops leaves the tables in place for the controllers'
        // queries.
        onCreate(db);
    }

    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Routing downgrades through onUpgrade means lowering DATABASE_VERSION also wipes and
        // recreates the tables instead of failing to open.
        onUpgrade(db, oldVersion, newVersion);
    }
}
