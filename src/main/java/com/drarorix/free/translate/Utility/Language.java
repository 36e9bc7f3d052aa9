/*
 * Lists the languages of the online translator as an enum. Each constant carries a display name,
 * the code the service takes, and a flag drawable. getShortName turns a name picked in the
 * interface into the code sent in the lang parameter. Codes are mostly two letters, but Cebuano,
 * Hawaiian and Hmong use three, so nothing should assume a fixed length.
 */
package com.drarorix.free.translate.Utility;

import com.drarorix.free.translate.R;

/**
 * The languages offered by the online translator: display name, service code and flag.
 */
public class Language {

    /**
     * Code of the language with this display name, or null when no language has that name.
     */
    public static String getShortName(String longName) {
        // Scans the constants in declaration order and returns the first exact match. The match is
        // case-sensitive, so "english" gives null while "English" gives "en".
        for (Languages language : Languages.values()) {
            // equals is called on the constant's name, so a null argument matches nothing and
            // returns null rather than throwing.
            if (language.getLongName().equals(longName)) {
                return language.getShortName();
            }
        }
        return null;
    }

    /**
     * values() returns the constants in the order written here, Arabic first, so any scan or list
     * built from it follows this order rather than the alphabet.
     */
    public enum Languages {
        ARABIC("Arabic", "ar", R.drawable.flag_arabic),
        ENGLISH("English", "en", R.drawable.flag_english),
        FRENCH("French", "fr", R.drawable.flag_french),
        TURKISH("Turkish", "tr", R.drawable.flag_turkish),
        BULGARIAN("Bulgarian", "bg", R.drawable.flag_bulgarian),
        CATALAN("Catalan", "ca", R.drawable.flag_catalan),
        CHINESE("Chinese", "zh", R.drawable.flag_chinese),
        CROATIAN("Croatian", "hr", R.drawable.flag_croatian),
        CZECH("Czech", "cs", R.drawable.flag_czech),
        DANISH("Danish", "da", R.drawable.flag_danish),
        DUTCH("Dutch", "nl", R.drawable.flag_dutch),
        FINNISH("Finnish", "fi", R.drawable.flag_finnish),
        FILIPINO("Filipino", "tl", R.drawable.flag_filipino),
        GERMAN("German", "de", R.drawable.flag_german),
        GREEK("Greek", "el", R.drawable.flag_greek),
        INDONESIAN("Indonesian", "id", R.drawable.flag_indonesian),
        ITALIAN("Italian", "it", R.drawable.flag_italian),
        JAPANESE("Japanese", "ja", R.drawable.flag_japanese),
        KOREAN("Korean", "ko", R.drawable.flag_korean),
        LITHUANIAN("Lithuanian", "lt", R.drawable.flag_lithuanian),
        NORWEGIAN("Norwegian", "no", R.drawable.flag_norwegian),
        POLISH("Polish", "pl", R.drawable.flag_polish),
        PORTUGUESE("Portuguese", "pt", R.drawable.flag_portuguese),
        SERBIAN("Serbian", "sr", R.drawable.flag_serbian),
        SWEDISH("Swedish", "sv", R.drawable.flag_swedish),
        RUSSIAN("Russian", "ru", R.drawable.flag_russian),
        UKRAINIAN("Ukrainian", "uk", R.drawable.flag_ukrainian),
        SPANISH("Spanish", "es", R.drawable.flag_spanish),
        SLOVENIAN("Slovenian", "sl", R.drawable.flag_slovenian),
        ALBANIAN("Albanian", "sq", R.drawable.flag_albanian),
        AMHARIC("Amharic", "am", R.drawable.flag_amharic),
        ARMENIAN("Armenian", "hy", R.drawable.flag_armenian),
        AZERBAIJANI("Azerbaijani", "az", R.drawable.flag_azerbaijani),
        BASQUE("Basque", "eu", R.drawable.flag_basque),
        BELARUSIAN("Belarusian", "be", R.drawable.flag_belarusian),
        BENGALI("Bengali", "bn", R.drawable.flag_bengali),
        /**
         * A three-letter code, one of the three in this list.
         */
        CEBUANO("Cebuano", "ceb", R.drawable.flag_cebuano),
        CHICHEWA("Chichewa", "ny", R.drawable.flag_chichewa),
        CORSICAN("Corsican", "co", R.drawable.flag_corsican),
        ESPERANTO("Esperanto", "eo", R.drawable.flag_esperanto),
        ESTONIAN("Estonian", "et", R.drawable.flag_estonian),
        FRISIAN("Frisian", "fy", R.drawable.flag_frisian),
        GALICIAN("Galician", "gl", R.drawable.flag_galician),
        GEORGIAN("Georgian", "ka", R.drawable.flag_georgian),
        GUJARATI("Gujarati", "gu", R.drawable.flag_gujarati),
        HAITIAN_CREOLE("Haitian Creole", "ht", R.drawable.flag_haitian_creole),
        HAUSA("Hausa", "ha", R.drawable.flag_hausa),
        HAWAIIAN("Hawaiian", "haw", R.drawable.flag_hawaiian),
        HEBREW("Hebrew", "he", R.drawable.flag_hebrew),
        HINDI("Hindi", "hi", R.drawable.flag_hindi),
        HMONG("Hmong", "hmn", R.drawable.flag_hmong),
        HUNGARIAN("Hungarian", "hu", R.drawable.flag_hungarian),
        ICELANDIC("Icelandic", "is", R.drawable.flag_icelandic),
        IGBO("Igbo", "ig", R.drawable.flag_igbo),
        IRISH("Irish", "ga", R.drawable.flag_irish),
        JAVANESE("Javanese", "jv", R.drawable.flag_javanese),
        KANNADA("Kannada", "kn", R.drawable.flag_kannada),
        KAZAKH("Kazakh", "kk", R.drawable.flag_kazakh),
        KHMER("Khmer", "km", R.drawable.flag_khmer),
        KYRGYZ("Kyrgyz", "ky", R.drawable.flag_kyrgyz),
        LAO("Lao", "lo", R.drawable.flag_lao),
        LATIN("Latin", "la", R.drawable.flag_latin),
        LATVIAN("Latvian", "lv", R.drawable.flag_latvian),
        LUXEMBOURGISH("Luxembourgish", "lb", R.drawable.flag_luxembourgish),
        VIETNAMESE("Vietnamese", "vi", R.drawable.flag_vietnamese);

        /**
         * Must match what the screens pass to getShortName exactly, spaces included, as in
         * "Haitian Creole".
         */
        private final String longName;
        /**
         * Sent as is to the service inside the "from-to" pair.
         */
        private final String shortName;
        /**
         * A drawable resource id held boxed, so callers get an Integer.
         */
        private final Integer imgFlag;

        /**
         * Enum constructors run once per constant when the class loads, so the fields never change
         * afterwards.
         */
        Languages(String longName, String shortName, Integer imgFlag) {
            this.longName = longName;
            this.shortName = shortName;
            this.imgFlag = imgFlag;
        }

        public String getLongName() {
            return longName;
        }

        public String getShortName() {
            return shortName;
        }

        public Integer getImgFlag() {
            return imgFlag;
        }
    }
}
