package model;

/**
 * One row of the offline language lists.
 */
public class LanguageItem {
    public String name;
    public String code;
    public String nativeName;
    public int flag;
    public boolean selected;
    public boolean downloaded;
}
