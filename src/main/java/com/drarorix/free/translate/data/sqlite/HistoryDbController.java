/*
 * Stores and reads looked-up words in the history table. The constructor opens a writable database
 * through the shared DbHelper and keeps it for every later call. insertData adds one row.
 * getAllData queries every row newest first and hands the cursor to fetchData, which turns it into
 * WordDetail objects. The two delete methods remove one row by _id or clear the table.
 */
package com.drarorix.free.translate.data.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drarorix.free.translate.model.WordDetail;

import java.util.ArrayList;

public class HistoryDbController {
    /**
     * Opened once in the constructor and reused by every method, so there is no per-call open or
     * close.
     */
    private SQLiteDatabase db;

    public HistoryDbController(Context context) {
        DbHelper dbHelper = DbHelper.getInstance(context);
        db = dbHelper.getWritableDatabase();
    }
    // Insert a new row

    public int insertData(String word, String meaning, String type, String synonym, String antonym, String example) {

        // Create a ContentValues object where column names are the keys
        ContentValues values = new ContentValues();
        values.put("post_word", word);
        values.put("post_meaning", meaning);
        values.put("post_type", type);
        values.put("post_synonym", synonym);
        values.put("post_antonym", antonym);
        values.put("post_example", example);

        // Insert the new row into the history table
        return (int) db.insert(
                "history",
                DbConstants.COLUMN_NAME_NULLABLE,
                values);
    }

    // Returns all rows, newest first
    public ArrayList<WordDetail> getAllData() {
        String[] cols = new String[]{
                "_id",
                "post_word",
                "post_meaning",
                "post_type",
                "post_synonym",
                "post_antonym",
                "post_example"
        };
        // _id is the table's INTEGER PRIMARY KEY, which SQLite normally assigns one above the
        // largest existing id, so descending order puts later inserts first, e.g. ids 3, 2, 1.
        Cursor mCursor = db.query("history", cols, null, null,
                null, null, "_id" + " DESC");

        return fetchData(mCursor);
    }

    /**
     * A null cursor or a table with no rows gives an empty list, never null.
     */
    private ArrayList<WordDetail> fetchData(Cursor mCursor) {
        ArrayList<WordDetail> arrayList = new ArrayList<>();
        if (mCursor != null) {
            // moveToFirst is false on an empty result, which keeps the do-while body from reading
            // a row that is not there.
            if (mCursor.moveToFirst()) {
                do {
                    // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing
                    // from the projection in getAllData, so both column lists must match.
                    int id = mCursor.getInt(mCursor.getColumnIndexOrThrow("_id"));
                    String word = mCursor.getString(mCursor.getColumnIndexOrThrow("post_word"));
                    String pos = mCursor.getString(mCursor.getColumnIndexOrThrow("post_type"));
                    String meaning = mCursor.getString(mCursor.getColumnIndexOrThrow("post_meaning"));
                    String synonym = mCursor.getString(mCursor.getColumnIndexOrThrow("post_synonym"));
                    String antonym = mCursor.getString(mCursor.getColumnIndexOrThrow("post_antonym"));
                    String example = mCursor.getString(mCursor.getColumnIndexOrThrow("post_example"));

                    arrayList.add(new WordDetail(word,meaning,pos,synonym,antonym,example));
                } while (mCursor.moveToNext());
            }
            // Closing after the loop releases the cursor once every row has been copied into the
            // list.
            mCursor.close();
        }
        return arrayList;
    }

    // To delete a row
    public void deleteFav(int id) {

        // Select the row by its id
        String selection = "_id=?";
        // The id is bound to the ? placeholder rather than joined into the SQL text; an id with no
        // matching row deletes nothing and raises no error.
        String[] selectionArgs = { String.valueOf(id) };

        // Delete the row from the history table
        db.delete("history", selection, selectionArgs);

    }
    public void deleteAllFav(){
        // A null where clause deletes every row in history.
        db.delete("history",null,null);
    }
}
