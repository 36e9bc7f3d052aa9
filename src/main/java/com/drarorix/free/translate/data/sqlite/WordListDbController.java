/*
 * Stores and reads the user's word list in the wordlist table. The constructor opens a writable
 * database through the shared DbHelper, and every method reuses it. insertData adds a row.
 * getAllData reads all rows newest first, and fetchData turns them into WordDetail objects. Each
 * object carries its row _id, so a caller can pass that id back to deleteFav to remove the entry,
 * or call deleteAllFav to empty the table.
 */
package com.drarorix.free.translate.data.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drarorix.free.translate.model.WordDetail;

import java.util.ArrayList;

public class WordListDbController {
    /**
     * Kept from the constructor for the object's lifetime; no method opens or closes it again.
     */
    private SQLiteDatabase db;

    public WordListDbController(Context context) {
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

        // Insert the new row into the word list table
        return (int) db.insert(
                "wordlist",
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
        // Descending _id order lists later-inserted words first, because SQLite normally gives
        // each new INTEGER PRIMARY KEY row an id one above the current maximum.
        Cursor mCursor = db.query("wordlist", cols, null, null,
                null, null, "_id" + " DESC");

        return fetchData(mCursor);
    }

    /**
     * An empty or null cursor results in an empty list, so callers need no null check.
     */
    private ArrayList<WordDetail> fetchData(Cursor mCursor) {
        ArrayList<WordDetail> arrayList = new ArrayList<>();
        if (mCursor != null) {
            if (mCursor.moveToFirst()) {
                do {
                    // The id is read here and passed into each WordDetail below.
                    int id = mCursor.getInt(mCursor.getColumnIndexOrThrow("_id"));
                    String word = mCursor.getString(mCursor.getColumnIndexOrThrow("post_word"));
                    String pos = mCursor.getString(mCursor.getColumnIndexOrThrow("post_type"));
                    String meaning = mCursor.getString(mCursor.getColumnIndexOrThrow("post_meaning"));
                    String synonym = mCursor.getString(mCursor.getColumnIndexOrThrow("post_synonym"));
                    String antonym = mCursor.getString(mCursor.getColumnIndexOrThrow("post_antonym"));
                    String example = mCursor.getString(mCursor.getColumnIndexOrThrow("post_example"));

                    // The seven-argument constructor keeps the _id alongside the text fields,
                    // which is what later lets a single entry be deleted by id.
                    arrayList.add(new WordDetail(id, word, meaning, pos, synonym, antonym, example));
                } while (mCursor.moveToNext());
            }
            // The cursor is closed only when it is non-null, after all rows are copied out.
            mCursor.close();
        }
        return arrayList;
    }

    // To delete a row
    public void deleteFav(int id) {

        // Select the row by its id
        String selection = "_id=?";
        // The id is bound as a selection argument; when no row has that id, the delete affects
        // zero rows and does not fail.
        String[] selectionArgs = { String.valueOf(id) };

        // Delete the row from the word list table
        db.delete("wordlist", selection, selectionArgs);

    }
    public void deleteAllFav(){
        // A null where clause removes all word list rows while the table itself stays in place.
        db.delete("wordlist",null,null);
    }
}
