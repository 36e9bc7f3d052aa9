/*
 * Static constants and one mutable flag shared across the app. They cover intent extra keys, a
 * single-value type enum, an enum of database operations, and the names of the History table and
 * its columns. They also hold the translation endpoint prefix and credential keys. All fields
 * except TAG are non-final statics.
 */
package com.drarorix.free.translate.ConstantUtil;

public class Constant {
    /**
     * Global switch that any class can read or change. It starts false.
     */
    public static boolean isShare=false;

    public static class IntentKey {
        public IntentKey() {
        }

        public static String TO_LANGUAGE = "TO_LANGUAGE";
        public static String FROM_LANGUAGE = "FROM_LANGUAGE";
        public static String LANGUAGE = "LANGUAGE";
    }

    public enum TYPE {
        HISTORY
    }

    /**
     * Names the four kinds of database operation, one value per operation.
     */
    public enum DB {
        INSERT,
        RETRIEVE,
        UPDATE,
        DELETE
    }

    /**
     * The table and column names must match the schema the database was created with. Renaming one
     * here without migrating would make queries miss existing columns.
     */
    public static class DatabaseColumn {
        public static final String TAG = "Database";
        public static String COLUMN_TO_LANGUAGE = "toLanguage";
        public static String COLUMN_FROM_LANGUAGE = "fromLanguage";
        public static String TABLE_NAME = "History";
        public static String COLUMN_ID = "id";
        public static String COLUMN_FROM = "fromHistory";
        public static String COLUMN_TO = "toHistory";
        public static String COLUMN_EXTRA = "extra";
    }

    public static class ServerUrl {
        /**
         * The prefix ends in "key=", so the API key is appended directly after it, as in BASE_URL
         * + YANDEX_API_KEY.
         */
        public static String BASE_URL = "https://translate.yandex.net/api/v1.5/tr.json/translate?key=";
    }

    public static class Credentials {
        public static String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
        public static String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
        public static String ADMOB_INTERSTITIAL_VOICE = "YOUR_ADMOB_INTERSTITIAL_VOICE_ID";
        public static String ADMOB_INTERSTITIAL_DICT = "YOUR_ADMOB_INTERSTITIAL_DICT_ID";
        public static String ADMOB_INTERSTITIAL_SETTINGS = "YOUR_ADMOB_INTERSTITIAL_SETTINGS_ID";
        public static String YANDEX_API_KEY = "YOUR_YANDEX_API_KEY";
    }
}
