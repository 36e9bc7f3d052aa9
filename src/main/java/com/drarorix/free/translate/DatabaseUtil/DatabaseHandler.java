/*
 * Opens the translator.db file through SQLiteOpenHelper and, on first creation, builds the History
 * table. Its column names come from Constant.DatabaseColumn, and the other classes read and write
 * rows through them.
 */
package com.drarorix.free.translate.DatabaseUtil;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.drarorix.free.translate.ConstantUtil.Constant;

/**
 * Opens the translation history database and creates its History table.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "translator.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which is empty, so a schema change needs
     * code there.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHandler(Context context) {
        // A null cursor factory gives the default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet. AUTOINCREMENT keeps ids rising and
        // never reuses one from a deleted row.
        db.execSQL("CREATE TABLE " + Constant.DatabaseColumn.TABLE_NAME + " ("
                + Constant.DatabaseColumn.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + Constant.DatabaseColumn.COLUMN_FROM + " TEXT,"
                + Constant.DatabaseColumn.COLUMN_FROM_LANGUAGE + " TEXT,"
                + Constant.DatabaseColumn.COLUMN_TO + " TEXT,"
                + Constant.DatabaseColumn.COLUMN_TO_LANGUAGE + " TEXT,"
                + Constant.DatabaseColumn.COLUMN_EXTRA + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
