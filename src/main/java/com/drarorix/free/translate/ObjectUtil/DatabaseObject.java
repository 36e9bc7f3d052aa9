/*
 * Describes one request for Management: type picks which table helper is used, db picks the
 * operation, and historyObject carries the row data. Setters return this, so a request can be
 * built in a single chain, e.g. new
 * DatabaseObject().setType(Constant.TYPE.HISTORY).setDb(Constant.DB.RETRIEVE).
 */
package com.drarorix.free.translate.ObjectUtil;

import com.drarorix.free.translate.ConstantUtil.Constant;

public class DatabaseObject
{
    private Constant.TYPE type;
    private Constant.DB db;
    private HistoryObject historyObject;

    public Constant.TYPE getType() {
        return type;
    }

    public DatabaseObject setType(Constant.TYPE type) {
        this.type = type;
        return this;
    }

    public Constant.DB getDb() {
        return db;
    }

    public DatabaseObject setDb(Constant.DB db) {
        this.db = db;
        return this;
    }

    public HistoryObject getHistoryObject() {
        return historyObject;
    }

    public DatabaseObject setHistoryObject(HistoryObject historyObject) {
        this.historyObject = historyObject;
        return this;
    }

    /**
     * Management logs this text before it runs each request.
     */
    @Override
    public String toString() {
        return "DatabaseObject{" +
                "type=" + type +
                ", db=" + db +
                ", historyObject=" + historyObject +
                '}';
    }
}
