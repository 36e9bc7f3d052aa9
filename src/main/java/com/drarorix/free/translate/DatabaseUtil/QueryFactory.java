/*
 * Turns a DatabaseObject into a ready-to-run SQL string. It checks the request type and the
 * operation, takes the matching template from the HistorySqlQueries inherited from DbQuery, and
 * for inserts formats the template with escaped values read from the attached HistoryObject. The
 * caller gets either the finished SQL text or null.
 */
package com.drarorix.free.translate.DatabaseUtil;

import android.database.DatabaseUtils;

import com.drarorix.free.translate.ConstantUtil.Constant;
import com.drarorix.free.translate.InterfaceUtil.SqlQueries;
import com.drarorix.free.translate.ObjectUtil.DatabaseObject;
import com.drarorix.free.translate.ObjectUtil.HistoryObject;
import com.drarorix.free.translate.Utility.Utility;

public class QueryFactory extends DbQuery {

    public QueryFactory()
    {
        Utility.Logger(QueryFactory.class.getName(), "Status : Working");
    }

    public String getFormattedQuery(DatabaseObject databaseObject) {
        HistoryObject historyObject = databaseObject.getHistoryObject();
        String formattedSqlQuery = null;

        // A missing HistoryObject gives null even for a retrieve, which reads none of its fields,
        // so callers must check for null before running the result.
        if(historyObject == null) {
            return null;
        }

        if (databaseObject.getType() == Constant.TYPE.HISTORY) {
            SqlQueries sql = getHistorySqlQueries();
            if (databaseObject.getDb() == Constant.DB.RETRIEVE) {
                formattedSqlQuery = sql.retrieving();
            } else if (databaseObject.getDb() == Constant.DB.INSERT) {
                // Example: from "it's", fromLanguage "en", to "c'est", toLanguage "fr" and an
                // extra value that is empty become VALUES ('it''s','en','c''est','fr',null).
                formattedSqlQuery = String.format(sql.insert(), sqlString(historyObject.getFrom()),
                        sqlString(historyObject.getFromLanguage()), sqlString(historyObject.getTo()),
                        sqlString(historyObject.getToLanguage()), sqlString(historyObject.getExtraLanguage()));
            } else if (databaseObject.getDb() == Constant.DB.UPDATE) {

            } else if (databaseObject.getDb() == Constant.DB.DELETE) {

            }
        }

        // Stays null for any type other than HISTORY.
        return formattedSqlQuery;
    }

    // Empty values become SQL NULL; anything else is quoted and escaped.
    private String sqlString(String s)
    {
        return (Utility.isEmptyString(s))?"null" : DatabaseUtils.sqlEscapeString(s);
    }

}
