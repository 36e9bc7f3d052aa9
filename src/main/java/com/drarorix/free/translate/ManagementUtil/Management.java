/*
 * Runs one database request described by a DatabaseObject: QueryFactory builds the SQL text,
 * QueryRunner executes it through a DatabaseHandler helper, and the outcome comes back as a list.
 * Reads fill the list from QueryRunner.getAll; inserts close the database handle that the runner
 * hands back and return an empty list.
 */
package com.drarorix.free.translate.ManagementUtil;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.drarorix.free.translate.ConstantUtil.Constant;
import com.drarorix.free.translate.DatabaseUtil.DatabaseHandler;
import com.drarorix.free.translate.DatabaseUtil.QueryFactory;
import com.drarorix.free.translate.DatabaseUtil.QueryRunner;
import com.drarorix.free.translate.ObjectUtil.CursorObject;
import com.drarorix.free.translate.ObjectUtil.DatabaseObject;
import com.drarorix.free.translate.Utility.Utility;

import java.util.ArrayList;

public class Management
{

    private Context context;
    private QueryRunner queryRunner;
    private QueryFactory queryFactory;
    private SQLiteOpenHelper sqLiteOpenHelper;

    public Management(Context context) {
        this.context = context;
        queryRunner = new QueryRunner(context);
        queryFactory = new QueryFactory();
    }

    /**
     * Returns a fresh list on every call; it is empty unless db is RETRIEVE and the query is
     * non-null.
     */
    public ArrayList<Object> getDataFromDatabase(DatabaseObject databaseObject)
    {
        ArrayList<Object> objectArrayList = new ArrayList<>();
        String query = queryFactory.getFormattedQuery(databaseObject);
        Utility.Logger(Management.class.getName(),"Data = "+databaseObject.toString());
        // A null query means QueryFactory built no SQL for this input, so no helper is created and
        // nothing runs.
        if(query == null)
        {
            return objectArrayList;
        }
        else
        {
            Utility.Logger(Management.class.getName(), "Formatted Query : "+query);
            if(databaseObject.getType() == Constant.TYPE.HISTORY)
            {
                // Only HISTORY assigns the helper; other types reuse the field's earlier value,
                // which is null until a HISTORY request has run on this instance.
                sqLiteOpenHelper = new DatabaseHandler(context);
            }
            if(databaseObject.getDb() == Constant.DB.RETRIEVE)
            {
                objectArrayList.addAll(queryRunner.getAll(query, sqLiteOpenHelper,databaseObject));
            }
            else if(databaseObject.getDb() == Constant.DB.INSERT)
            {
                // getStatus may return null; a non-null result carries an open database that this
                // method closes itself.
                CursorObject cursorObject = queryRunner.getStatus(query, sqLiteOpenHelper);
                if(cursorObject != null)
                {
                    cursorObject.getDatabase().close();
                }
            }
            else if(databaseObject.getDb() == Constant.DB.UPDATE)
            {
                
            }
            else if(databaseObject.getDb() == Constant.DB.DELETE)
            {

            }
        }

        return objectArrayList;
    }




}
