package state;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The offline translator's chosen language pair, stored in the preferences of the current screen's
 * app. An unset code is the text "null".
 */
public class LanguageState {
    public static Activity currentActivity;
    public static final Preferences preferences = new Preferences();

    public static class Preferences {
        public String sourceCode = "null";
        public String targetCode = "null";

        public String getSourceCode() {
            return sourceCode;
        }

        public String getTargetCode() {
            return targetCode;
        }

        public void load() {
            sourceCode = store().getString("sourceCode", "null");
            targetCode = store().getString("targetCode", "null");
        }

        public void save() {
            store().edit().putString("sourceCode", sourceCode).putString("targetCode", targetCode).apply();
        }

        private SharedPreferences store() {
            return currentActivity.getSharedPreferences("offline_languages", Context.MODE_PRIVATE);
        }
    }
}
