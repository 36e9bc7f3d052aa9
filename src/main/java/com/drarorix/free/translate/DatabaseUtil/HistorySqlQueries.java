/*
 * Builds raw SQL text for the history table from the names in Constant.DatabaseColumn: a select of
 * every row, and an insert template whose values the caller fills in.
 */
package com.drarorix.free.translate.DatabaseUtil;

import com.drarorix.free.translate.ConstantUtil.Constant;
import com.drarorix.free.translate.InterfaceUtil.SqlQueries;

public class HistorySqlQueries implements SqlQueries {
    @Override
    public String retrieving() {
        return "SELECT * FROM " + Constant.DatabaseColumn.TABLE_NAME;
    }

    @Override
    public String insert() {
        // The five %s slots stay unquoted, so whoever formats this string must supply literals
        // already quoted or written as null, in the order from, from-language, to, to-language,
        // extra; QueryFactory does this through sqlString.
        return "INSERT INTO " + Constant.DatabaseColumn.TABLE_NAME + "(" + Constant.DatabaseColumn.COLUMN_FROM + ","
                + Constant.DatabaseColumn.COLUMN_FROM_LANGUAGE + "," + Constant.DatabaseColumn.COLUMN_TO + ","
                + Constant.DatabaseColumn.COLUMN_TO_LANGUAGE + "," + Constant.DatabaseColumn.COLUMN_EXTRA + ")" +
                " VALUES (%s,%s,%s,%s,%s)";
    }

    @Override
    public String delete() {
        return null;
    }

    @Override
    public String update() {
        return null;
    }

    @Override
    public String deleteSpecificDownload() {
        return null;
    }

    @Override
    public String retrieveSpecificTags() {
        return null;
    }

    @Override
    public String retrieveSpecificType() {
        return null;
    }
}
