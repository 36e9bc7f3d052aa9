/*
 * Base class that hands subclasses a single shared HistorySqlQueries instance through a protected
 * getter.
 */
package com.drarorix.free.translate.DatabaseUtil;

public class DbQuery {
    protected HistorySqlQueries historySqlQueries = new HistorySqlQueries();

    protected DbQuery()
    {

    }

    protected HistorySqlQueries getHistorySqlQueries() {
        return historySqlQueries;
    }
}
