/*
 * Runs raw SQL against an SQLiteOpenHelper and manages the cursor and database handles it opens.
 * Each public method goes through getCursor, which opens a writable database and calls rawQuery,
 * and then decides what to close. getAll reads every row into HistoryObjects and closes both
 * handles. getStatus steps a write statement and closes the database only on failure.
 * getLastInsertID reads a single long and closes both handles.
 */
package com.drarorix.free.translate.DatabaseUtil;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.drarorix.free.translate.ConstantUtil.Constant;
import com.drarorix.free.translate.ObjectUtil.CursorObject;
import com.drarorix.free.translate.ObjectUtil.DatabaseObject;
import com.drarorix.free.translate.ObjectUtil.HistoryObject;
import com.drarorix.free.translate.Utility.Utility;

import java.util.ArrayList;

public class QueryRunner {
    private Context context;
    public QueryRunner(Context context) {
        this.context = context;
        Utility.Logger(QueryRunner.class.getName(),"Status : Working");
    }

    /**
     * The query must return the id, from, from-language, to, to-language and extra columns by
     * their Constant names for HISTORY requests. For any other type every row is skipped, so the
     * list comes back empty.
     */
    public ArrayList<Object> getAll(String sqlQuery, SQLiteOpenHelper database,DatabaseObject databaseObject) {
        CursorObject cursorObject = getCursor(sqlQuery,database);
        Cursor cursor = cursorObject.getCursor();
        ArrayList<Object> objects = new ArrayList<>();
        Utility.Logger(QueryRunner.class.getName(),"Size of Cursor : " +cursor.getCount());
        // moveToFirst is false on an empty result, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                if(databaseObject.getType() == Constant.TYPE.HISTORY) {
                    objects.add(new HistoryObject().setId(cursor.getString(cursor.getColumnIndex(Constant.DatabaseColumn.COLUMN_ID)))
                            .setFrom(cursor.getString(cursor.getColumnIndex(Constant.DatabaseColumn.COLUMN_FROM)))
                            .setFromLanguage(cursor.getString(cursor.getColumnIndex(Constant.DatabaseColumn.COLUMN_FROM_LANGUAGE)))
                            .setTo(cursor.getString(cursor.getColumnIndex(Constant.DatabaseColumn.COLUMN_TO)))
                            .setToLanguage(cursor.getString(cursor.getColumnIndex(Constant.DatabaseColumn.COLUMN_TO_LANGUAGE)))
                            .setExtraLanguage(cursor.getString(cursor.getColumnIndex(Constant.DatabaseColumn.COLUMN_EXTRA)))
                    );
                }
            } while (cursor.moveToNext());
        }

        // Both handles are closed here because getCursor leaves them open. The returned objects
        // already hold copies of the row values.
        cursor.close();
        cursorObject.getDatabase().close();
        return objects;
    }

    /**
     * Used for writes sent through rawQuery. The statement only runs once the cursor is stepped,
     * which is why moveToFirst() is called. On a constraint or unsupported-operation failure, both
     * are closed and both fields nulled so callers can check the result; on success the database
     * is left open.
     */
    public CursorObject getStatus(String sqlQuery, SQLiteOpenHelper database)
    {
        Utility.Logger(QueryRunner.class.getName(), "Status : "+sqlQuery);
        CursorObject cursorObject = getCursor(sqlQuery,database);
        Cursor cursor = cursorObject.getCursor();
        try {
            cursor.moveToFirst();
            cursor.close();
        }
        catch(SQLiteConstraintException ex)
        {
            cursor.close();
            cursorObject.getDatabase().close();
            cursorObject.setCursor(null).setDatabase(null);
        }
        catch(UnsupportedOperationException ux)
        {
            cursor.close();
            cursorObject.getDatabase().close();
            cursorObject.setCursor(null).setDatabase(null);
        }
        return cursorObject;
    }

    /**
     * Reads the first column of the first row as a long, so the query must return at least one row
     * with the id in column 0. It then closes both the cursor and the database.
     */
    public long getLastInsertID(String sqlQuery, SQLiteOpenHelper database)
    {
        Utility.Logger("Last Inserted",sqlQuery);
        CursorObject cursorObject = getCursor(sqlQuery,database);
        Cursor cursor = cursorObject.getCursor();
        cursor.moveToFirst();
        long id = cursor.getLong(0);
        Utility.Logger("Before",String.valueOf(id));
        cursor.close();
        cursorObject.getDatabase().close();
        Utility.Logger("After",String.valueOf(id));
        return id;
    }

    /**
     * Opens a writable database on every call and returns it with the cursor. The caller owns both
     * and must close them, as each public method here does.
     */
    private CursorObject getCursor(String sqlQuery, SQLiteOpenHelper database)
    {
        CursorObject cursorObject = new CursorObject();
        SQLiteDatabase db = database.getWritableDatabase();
        cursorObject.setCursor(db.rawQuery(sqlQuery, null))
                .setDatabase(db);
        return cursorObject;
    }
}
