/*
 * Mutable data holder for one language: its display name, a separate US-named field, code,
 * country, Locale, flag resource id, and duplicate and selection flags. Every setter returns this,
 * so values can be chained, for example new
 * LanguagesArray().setLanguageName(n).setFlag(f).setSelected(true). The four-argument constructor
 * sets only name, code, country and locale. That leaves flag at 0, languageNameInUS null, and both
 * booleans false.
 */
package com.drarorix.free.translate.ArrayUtil;

import java.util.Locale;

public class LanguagesArray {
    public LanguagesArray() {
    }

    public LanguagesArray(String languageName, String languageCode, String languageCountry, Locale locale) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.languageCountry = languageCountry;
        this.locale = locale;
    }

    String languageName;
    String languageNameInUS;
    String languageCode;
    String languageCountry;
    /**
     * Drawable resource id handed to Glide by the selection adapter. It is 0 until setFlag is
     * called.
     */
    int flag;
    Locale locale;
    /**
     * Both flags start false. isSelected decides whether the selection list draws the tick and
     * dark text.
     */
    boolean isDuplicate = false, isSelected;

    public String getLanguageName() {
        return languageName;
    }

    public LanguagesArray setLanguageName(String languageName) {
        this.languageName = languageName;
        return this;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public LanguagesArray setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
        return this;
    }

    public String getLanguageCountry() {
        return languageCountry;
    }

    public LanguagesArray setLanguageCountry(String languageCountry) {
        this.languageCountry = languageCountry;
        return this;
    }

    public int getFlag() {
        return flag;
    }

    public LanguagesArray setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public Locale getLocale() {
        return locale;
    }

    public LanguagesArray setLocale(Locale locale) {
        this.locale = locale;
        return this;
    }

    public boolean isDuplicate() {
        return isDuplicate;
    }

    public LanguagesArray setDuplicate(boolean duplicate) {
        isDuplicate = duplicate;
        return this;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public LanguagesArray setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public String getLanguageNameInUS() {
        return languageNameInUS;
    }

    public LanguagesArray setLanguageNameInUS(String languageNameInUS) {
        this.languageNameInUS = languageNameInUS;
        return this;
    }
}
