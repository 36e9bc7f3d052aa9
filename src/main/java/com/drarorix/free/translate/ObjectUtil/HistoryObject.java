/*
 * Holds one history row as six plain strings: id, from, to and three language fields. Each setter
 * stores its value without checks and returns this, so fields can be set in one chain and any
 * field left unset stays null.
 */
package com.drarorix.free.translate.ObjectUtil;

public class HistoryObject
{
    private String id;
    private String from;
    private String to;
    private String fromLanguage;
    private String toLanguage;
    private String extraLanguage;

    public String getId() {
        return id;
    }

    public HistoryObject setId(String id) {
        this.id = id;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public HistoryObject setFrom(String from) {
        this.from = from;
        return this;
    }

    public String getTo() {
        return to;
    }

    public HistoryObject setTo(String to) {
        this.to = to;
        return this;
    }

    public String getFromLanguage() {
        return fromLanguage;
    }

    public HistoryObject setFromLanguage(String fromLanguage) {
        this.fromLanguage = fromLanguage;
        return this;
    }

    public String getToLanguage() {
        return toLanguage;
    }

    public HistoryObject setToLanguage(String toLanguage) {
        this.toLanguage = toLanguage;
        return this;
    }

    public String getExtraLanguage() {
        return extraLanguage;
    }

    public HistoryObject setExtraLanguage(String extraLanguage) {
        this.extraLanguage = extraLanguage;
        return this;
    }

    /**
     * Prints five of the six fields; extraLanguage is not included, so it never appears in the
     * DatabaseObject text that Management logs.
     */
    @Override
    public String toString() {
        return "HistoryObject{" +
                "id='" + id + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", fromLanguage='" + fromLanguage + '\'' +
                ", toLanguage='" + toLanguage + '\'' +
                '}';
    }
}
