/*
 * Holds one public string constant, app_prefs, for preference code to share.
 */
package com.drarorix.free.translate.data.preference;

public class PrefKey {
    public static final String APP_PREFERENCE = "app_prefs";
}
