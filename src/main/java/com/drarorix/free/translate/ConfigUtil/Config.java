/*
 * Global static registry plus grouped constants. The Context, IConvertor and MyPreference live in
 * static fields behind getters and setters. Each getter returns null until its setter has run, so
 * the setters must be called before any code reads these values. The nested classes hold toast
 * texts, format and language strings, menu labels, activity request codes, intent extra keys,
 * instruction HTML and SharedPreferences keys. Every field is public static and not final, so any
 * code can reassign it at run time.
 */
package com.drarorix.free.translate.ConfigUtil;

import android.content.Context;

import com.drarorix.free.translate.PrefUtil.MyPreference;
import com.drarorix.free.translate.translation_engine.translators.IConvertor;

public class Config {

    /**
     * Shared by every caller through getContext. It stays null until setContext runs.
     */
    public static Context context;
    public static IConvertor iConvertor;
    public static MyPreference myPreference;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        Config.context = context;
    }

    public static IConvertor getiConvertor() {
        return iConvertor;
    }

    public static void setiConvertor(IConvertor convertor) {
        Config.iConvertor = convertor;
    }

    public static MyPreference getMyPreference() {
        return myPreference;
    }

    public static void setMyPreference(MyPreference myPreference) {
        Config.myPreference = myPreference;
    }

    public static class ToastMessages {
        public static String EMPTY_EDIT = "Empty Language Data";
        public static String SELECT_LANGAUE = "You did not Select Language";
        public static String EMPTY_BOX = "You did not write any thing";
        public static String START_SPEAKING = "Start Speaking";
        public static String STOP_SPEAKING = "Stop Speaking";
        public static String NO_NETWORK_AVAILABLE = "No Internet Connection Available";
        public static String SAME_LANGUAGE_ERROR = "Both Languages can't be Same";
        public static String PERMISSION_DENIED = "You can't use this app without accepting permission";
        public static String GET_STARTED = "First tap on get started";
    }

    public static class Configuration {
        /**
         * Joins two values with a hyphen. For example, String.format(LANGUAGE_FORMAT, "en", "fr")
         * gives "en-fr".
         */
        public static String LANGUAGE_FORMAT = "%s-%s";
        public static String URDU_CONFLICTION = "hi";
        /**
         * Both start as empty strings. Being non-final, they can be overwritten at run time.
         */
        public static String SPEAKING_LANGUAGES = "";
        public static String LISTENING_LANGUAGE = "";
    }

    public static class MenuText {
        public static String SETTING_TEXT = "Setting";
        public static String INSTRUCTION_TEXT = "Instructions";
        public static String LANGUAGE_SELECTION = "Select Languages";
    }

    /**
     * The two codes must differ, because they tell apart the results of the two language-picking
     * screens in onActivityResult.
     */
    public static class RequestCode {
        public static int YOUR_LANGUAGE_SELECTION_CODE = 1;
        public static int NATIVE_LANGUAGE_SELECTION_CODE = 2;
    }

    public static class IntentValue {
        public static String LANGUAGE_CODE = "LANGUAGE_CODE";
        public static String FLAG_CODE = "FLAG_CODE";
        public static String LANGUAGE_NAME = "LANGUAGE_NAME";
        public static String DISPLAY_US = "DISPLAY_US";
    }

    public static class HtmlData {
        /**
         * HTML markup with a paragraph and an ordered list. It must be shown through an HTML-aware
         * renderer, or the tags appear as raw text.
         */
        public static String htmlFormat = "<p>Following Instructions are necessary to read before using the <strong>Vooce</strong> app</p>\n" +
                "<ol>\n" +
                "<li>First of all have to Select Google Speech Engine option by Clicking <strong>Text to Speech Setting</strong> button available in <span style=\"text-decoration: underline;\">Vooce Setting Screen</span></li>\n" +
                "<li>Then have to Select your Language on which you want to listen other languages</li>\n" +
                "<li>Select Native language which one you want to convert</li>\n" +
                "</ol>";
    }

    public static class SharedPref {
        /**
         * This is the four-letter string "null", not a null reference. Comparisons against it must
         * use equals.
         */
        public static String NULL = "null";
        public static String PREFERENCE_FILE = "PREFERENCE_FILE";
        public static String PITCH_RATE = "PITCH_RATE";
        public static String SPEECH_RATE = "SPEECH_RATE";
        public static String LISTENING_LANGUAGE = "LISTENING_LANGUAGE";
        public static String SPEAKING_LANGUAGE = "SPEAKING_LANGUAGE";
        /**
         * Unlike the other keys here, these two values are readable labels that contain a space.
         */
        public static String SELECT_FROM_LANGUAGE = "From Language";
        public static String SELECT_TO_LANGUAGE = "To Language";
        public static String VOLUME = "VOLUME";
        public static String STARTED = "STARTED";
    }
}
