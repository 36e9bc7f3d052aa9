/*
 * Builds the shared, deduplicated list of language entries from three parallel static arrays that
 * hold long names, short names and flag values in the same order. getAllLanguages reads the three
 * arrays with one index, turns each index into a LanguagesArray and appends it to the static list.
 * It then flags every later entry whose name repeats an earlier one and removes the flagged
 * entries. The list and the two string maps are static, so every caller shares them, and the
 * getters return the live objects.
 */
package com.drarorix.free.translate.Utility;

import com.drarorix.free.translate.ArrayUtil.LanguagesArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class AvailableLanguages{
    /**
     * Shared list that getAllLanguages appends to. Nothing here clears it, so each call first adds
     * another full set and then relies on the duplicate pass to trim it.
     */
    static ArrayList<LanguagesArray> languagesArrays = new ArrayList<LanguagesArray>();
    /**
     * Map returned by getAllLanguages and getLanguages. The code shown never puts entries into it;
     * getAllLanguages only stores the same reference back.
     */
    static HashMap<String, String> languages = new HashMap<String, String>();
    /**
     * Kept and exposed like languages; getAllLanguages reassigns the same reference and adds no
     * entries.
     */
    static HashMap<String,String> languagesUS = new HashMap<String, String>();

    /**
     * Long names in a fixed order of 65 entries. Index i here must describe the same language as
     * index i in arrShortName and arrFlag, because getAllLanguages pairs the three arrays by
     * position only.
     */
    public static String[] arr = {
            Language.Languages.ARABIC.getLongName(), Language.Languages.ENGLISH.getLongName(), Language.Languages.FRENCH.getLongName(),
            Language.Languages.TURKISH.getLongName(), Language.Languages.BULGARIAN.getLongName(), Language.Languages.CATALAN.getLongName(),
            Language.Languages.CHINESE.getLongName(), Language.Languages.CROATIAN.getLongName(), Language.Languages.CZECH.getLongName(),
            Language.Languages.DANISH.getLongName(), Language.Languages.DUTCH.getLongName(), Language.Languages.FINNISH.getLongName(),
            Language.Languages.FILIPINO.getLongName(), Language.Languages.GERMAN.getLongName(), Language.Languages.GREEK.getLongName(),
            Language.Languages.INDONESIAN.getLongName(), Language.Languages.ITALIAN.getLongName(), Language.Languages.JAPANESE.getLongName(),
            Language.Languages.KOREAN.getLongName(), Language.Languages.LITHUANIAN.getLongName(), Language.Languages.NORWEGIAN.getLongName(),
            Language.Languages.POLISH.getLongName(), Language.Languages.PORTUGUESE.getLongName(), Language.Languages.SERBIAN.getLongName(),
            Language.Languages.SWEDISH.getLongName(), Language.Languages.RUSSIAN.getLongName(), Language.Languages.UKRAINIAN.getLongName(),
            Language.Languages.SPANISH.getLongName(), Language.Languages.SLOVENIAN.getLongName(), Language.Languages.ALBANIAN.getLongName(),
            Language.Languages.AMHARIC.getLongName(), Language.Languages.ARMENIAN.getLongName(), Language.Languages.AZERBAIJANI.getLongName(),
            Language.Languages.BASQUE.getLongName(), Language.Languages.BELARUSIAN.getLongName(), Language.Languages.BENGALI.getLongName(),
            Language.Languages.CEBUANO.getLongName(), Language.Languages.CHICHEWA.getLongName(), Language.Languages.CORSICAN.getLongName(),
            Language.Languages.ESPERANTO.getLongName(), Language.Languages.ESTONIAN.getLongName(), Language.Languages.FRISIAN.getLongName(),
            Language.Languages.GALICIAN.getLongName(), Language.Languages.GEORGIAN.getLongName(), Language.Languages.GUJARATI.getLongName(),
            Language.Languages.HAITIAN_CREOLE.getLongName(), Language.Languages.HAUSA.getLongName(), Language.Languages.HAWAIIAN.getLongName(),
            Language.Languages.HEBREW.getLongName(), Language.Languages.HINDI.getLongName(), Language.Languages.HMONG.getLongName(),
            Language.Languages.HUNGARIAN.getLongName(), Language.Languages.ICELANDIC.getLongName(), Language.Languages.IGBO.getLongName(),
            Language.Languages.IRISH.getLongName(), Language.Languages.JAVANESE.getLongName(), Language.Languages.KANNADA.getLongName(),
            Language.Languages.KAZAKH.getLongName(), Language.Languages.KHMER.getLongName(), Language.Languages.KYRGYZ.getLongName(),
            Language.Languages.LAO.getLongName(), Language.Languages.LATIN.getLongName(), Language.Languages.LATVIAN.getLongName(),
            Language.Languages.LUXEMBOURGISH.getLongName(), Language.Languages.VIETNAMESE.getLongName()
    };

    /**
     * Short names in the same order as arr. getAllLanguages copies each one into the code, country
     * and US-name fields of its entry.
     */
    public static String[] arrShortName = {
            Language.Languages.ARABIC.getShortName(), Language.Languages.ENGLISH.getShortName(), Language.Languages.FRENCH.getShortName(),
            Language.Languages.TURKISH.getShortName(), Language.Languages.BULGARIAN.getShortName(), Language.Languages.CATALAN.getShortName(),
            Language.Languages.CHINESE.getShortName(), Language.Languages.CROATIAN.getShortName(), Language.Languages.CZECH.getShortName(),
            Language.Languages.DANISH.getShortName(), Language.Languages.DUTCH.getShortName(), Language.Languages.FINNISH.getShortName(),
            Language.Languages.FILIPINO.getShortName(), Language.Languages.GERMAN.getShortName(), Language.Languages.GREEK.getShortName(),
            Language.Languages.INDONESIAN.getShortName(), Language.Languages.ITALIAN.getShortName(), Language.Languages.JAPANESE.getShortName(),
            Language.Languages.KOREAN.getShortName(), Language.Languages.LITHUANIAN.getShortName(), Language.Languages.NORWEGIAN.getShortName(),
            Language.Languages.POLISH.getShortName(), Language.Languages.PORTUGUESE.getShortName(), Language.Languages.SERBIAN.getShortName(),
            Language.Languages.SWEDISH.getShortName(), Language.Languages.RUSSIAN.getShortName(), Language.Languages.UKRAINIAN.getShortName(),
            Language.Languages.SPANISH.getShortName(), Language.Languages.SLOVENIAN.getShortName(), Language.Languages.ALBANIAN.getShortName(),
            Language.Languages.AMHARIC.getShortName(), Language.Languages.ARMENIAN.getShortName(), Language.Languages.AZERBAIJANI.getShortName(),
            Language.Languages.BASQUE.getShortName(), Language.Languages.BELARUSIAN.getShortName(), Language.Languages.BENGALI.getShortName(),
            Language.Languages.CEBUANO.getShortName(), Language.Languages.CHICHEWA.getShortName(), Language.Languages.CORSICAN.getShortName(),
            Language.Languages.ESPERANTO.getShortName(), Language.Languages.ESTONIAN.getShortName(), Language.Languages.FRISIAN.getShortName(),
            Language.Languages.GALICIAN.getShortName(), Language.Languages.GEORGIAN.getShortName(), Language.Languages.GUJARATI.getShortName(),
            Language.Languages.HAITIAN_CREOLE.getShortName(), Language.Languages.HAUSA.getShortName(), Language.Languages.HAWAIIAN.getShortName(),
            Language.Languages.HEBREW.getShortName(), Language.Languages.HINDI.getShortName(), Language.Languages.HMONG.getShortName(),
            Language.Languages.HUNGARIAN.getShortName(), Language.Languages.ICELANDIC.getShortName(), Language.Languages.IGBO.getShortName(),
            Language.Languages.IRISH.getShortName(), Language.Languages.JAVANESE.getShortName(), Language.Languages.KANNADA.getShortName(),
            Language.Languages.KAZAKH.getShortName(), Language.Languages.KHMER.getShortName(), Language.Languages.KYRGYZ.getShortName(),
            Language.Languages.LAO.getShortName(), Language.Languages.LATIN.getShortName(), Language.Languages.LATVIAN.getShortName(),
            Language.Languages.LUXEMBOURGISH.getShortName(), Language.Languages.VIETNAMESE.getShortName()
    };
    /**
     * Flag values in the same order as arr, boxed as Integer so they can sit in an object array.
     * Each value goes to setFlag for the entry at the same index.
     */
    public static Integer[] arrFlag = {
            Language.Languages.ARABIC.getImgFlag(), Language.Languages.ENGLISH.getImgFlag(), Language.Languages.FRENCH.getImgFlag(),
            Language.Languages.TURKISH.getImgFlag(), Language.Languages.BULGARIAN.getImgFlag(), Language.Languages.CATALAN.getImgFlag(),
            Language.Languages.CHINESE.getImgFlag(), Language.Languages.CROATIAN.getImgFlag(), Language.Languages.CZECH.getImgFlag(),
            Language.Languages.DANISH.getImgFlag(), Language.Languages.DUTCH.getImgFlag(), Language.Languages.FINNISH.getImgFlag(),
            Language.Languages.FILIPINO.getImgFlag(), Language.Languages.GERMAN.getImgFlag(), Language.Languages.GREEK.getImgFlag(),
            Language.Languages.INDONESIAN.getImgFlag(), Language.Languages.ITALIAN.getImgFlag(), Language.Languages.JAPANESE.getImgFlag(),
            Language.Languages.KOREAN.getImgFlag(), Language.Languages.LITHUANIAN.getImgFlag(), Language.Languages.NORWEGIAN.getImgFlag(),
            Language.Languages.POLISH.getImgFlag(), Language.Languages.PORTUGUESE.getImgFlag(), Language.Languages.SERBIAN.getImgFlag(),
            Language.Languages.SWEDISH.getImgFlag(), Language.Languages.RUSSIAN.getImgFlag(), Language.Languages.UKRAINIAN.getImgFlag(),
            Language.Languages.SPANISH.getImgFlag(), Language.Languages.SLOVENIAN.getImgFlag(), Language.Languages.ALBANIAN.getImgFlag(),
            Language.Languages.AMHARIC.getImgFlag(), Language.Languages.ARMENIAN.getImgFlag(), Language.Languages.AZERBAIJANI.getImgFlag(),
            Language.Languages.BASQUE.getImgFlag(), Language.Languages.BELARUSIAN.getImgFlag(), Language.Languages.BENGALI.getImgFlag(),
            Language.Languages.CEBUANO.getImgFlag(), Language.Languages.CHICHEWA.getImgFlag(), Language.Languages.CORSICAN.getImgFlag(),
            Language.Languages.ESPERANTO.getImgFlag(), Language.Languages.ESTONIAN.getImgFlag(), Language.Languages.FRISIAN.getImgFlag(),
            Language.Languages.GALICIAN.getImgFlag(), Language.Languages.GEORGIAN.getImgFlag(), Language.Languages.GUJARATI.getImgFlag(),
            Language.Languages.HAITIAN_CREOLE.getImgFlag(), Language.Languages.HAUSA.getImgFlag(), Language.Languages.HAWAIIAN.getImgFlag(),
            Language.Languages.HEBREW.getImgFlag(), Language.Languages.HINDI.getImgFlag(), Language.Languages.HMONG.getImgFlag(),
            Language.Languages.HUNGARIAN.getImgFlag(), Language.Languages.ICELANDIC.getImgFlag(), Language.Languages.IGBO.getImgFlag(),
            Language.Languages.IRISH.getImgFlag(), Language.Languages.JAVANESE.getImgFlag(), Language.Languages.KANNADA.getImgFlag(),
            Language.Languages.KAZAKH.getImgFlag(), Language.Languages.KHMER.getImgFlag(), Language.Languages.KYRGYZ.getImgFlag(),
            Language.Languages.LAO.getImgFlag(), Language.Languages.LATIN.getImgFlag(), Language.Languages.LATVIAN.getImgFlag(),
            Language.Languages.LUXEMBOURGISH.getImgFlag(), Language.Languages.VIETNAMESE.getImgFlag()
    };

    /**
     * Returns the languages map, not the list. Callers that need the entries read
     * getLanguagesArrays after this call. A second call first appends another 65 entries, and the
     * name check then flags and removes all of them, so the list keeps its first set.
     */
    public static HashMap<String, String> getAllLanguages() {
        LanguagesArray languagesArray;
        // The bound comes from arr alone. If arrShortName or arrFlag were shorter, the lookups
        // below would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < arr.length; i++) {
            // The log line repeats the long name, because the same arr[i] fills both slots, and it
            // prints the flag value next to it.
            Utility.Logger("Languages", arr[i] + " Language in English : " + arr[i] +" Size of Flag : "+arrFlag[i]);
            // The setters are chained, so each one returns the entry being built. Code, country
            // and US name all receive the short name, and the locale is set to null.
            languagesArray = new LanguagesArray()
                    .setLanguageName(arr[i])
                    .setLanguageCode(arrShortName[i])
                    .setLanguageCountry(arrShortName[i])
                    .setLanguageNameInUS(arrShortName[i])
                    .setFlag(arrFlag[i])
                    .setLocale(null);
            // The entry goes into the shared static list, after any entries left there by earlier
            // calls.
            languagesArrays.add(languagesArray);
        }
        // Compares every pair once with j > i. Only the later entry of a matching pair is flagged,
        // so the first occurrence stays. For example, if indices 2 and 7 had the same name, only
        // index 7 would be flagged. Nothing is removed during this pass, so the indices stay
        // stable while it runs.
        for (int i = 0; i < languagesArrays.size(); i++) {
            for (int j = i+1; j < languagesArrays.size(); j++) {
                // Matching uses the long name only. Two entries with equal names but different
                // codes or flags still count as duplicates.
                if(languagesArrays.get(i).getLanguageName().equals(languagesArrays.get(j).getLanguageName()))
                {
                    languagesArrays.get(j).setDuplicate(true);
                }
            }
        }
        // Removal goes through the iterator. Calling remove on the list inside a for-each loop
        // over it would throw ConcurrentModificationException.
        Iterator<LanguagesArray> itr = languagesArrays.iterator();
        while (itr.hasNext()) {
            LanguagesArray value = itr.next();
            if (value.isDuplicate()) {
                // Every flagged entry is dropped, which leaves only first occurrences in their
                // original order.
                itr.remove();
            }
        }
        // Each setter gets back the same static object it already holds, so these three calls
        // leave the state as it was.
        setLanguagesArrays(languagesArrays);
        setLanguages(languages);
        setLanguagesUS(languagesUS);
        return languages;
    }

    /**
     * Returns the live shared list rather than a copy. Any change a caller makes shows up in later
     * calls and for every other caller.
     */
    public static ArrayList<LanguagesArray> getLanguagesArrays() {
        return languagesArrays;
    }

    /**
     * Replaces the shared list. Later calls to getAllLanguages append to the list passed here.
     */
    public static void setLanguagesArrays(ArrayList<LanguagesArray> languagesArrays) {
        AvailableLanguages.languagesArrays = languagesArrays;
    }

    public static HashMap<String, String> getLanguages() {
        return languages;
    }

    /**
     * Replaces the map that getAllLanguages and getLanguages return from then on.
     */
    public static void setLanguages(HashMap<String, String> languages) {
        AvailableLanguages.languages = languages;
    }

    public static HashMap<String, String> getLanguagesUS() {
        return languagesUS;
    }

    public static void setLanguagesUS(HashMap<String, String> languagesUS) {
        AvailableLanguages.languagesUS = languagesUS;
    }
}
