// Stand-in for the RateThisApp library: counts launches and asks once for a store rating.
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateThisApp {
    private static final String PREFS = "rate_this_app";
    private static final String KEY_INSTALL_DATE = "install_date";
    private static final String KEY_LAUNCH_TIMES = "launch_times";
    private static final String KEY_OPT_OUT = "opt_out";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static Config config = new Config(7, 10);
    private static Callback callback;

    private RateThisApp() {
    }

    public static void init(Config c) {
        config = c;
    }

    public static void setCallback(Callback c) {
        callback = c;
    }

    public static void onCreate(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(KEY_INSTALL_DATE)) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1).apply();
    }

    public static boolean showRateDialogIfNeeded(Context context) {
        SharedPreferences prefs = prefs(context);
        long days = (System.currentTimeMillis() - prefs.getLong(KEY_INSTALL_DATE, System.currentTimeMillis())) / DAY_MILLIS;
        // This stub shows the dialog only when both the day count and the launch count are
        // reached, whereas in the RateThisApp library either one alone is enough.
        if (prefs.getBoolean(KEY_OPT_OUT, false) || days < config.installDays
                || prefs.getInt(KEY_LAUNCH_TIMES, 0) < config.launchTimes) {
            return false;
        }
        new AlertDialog.Builder(context)
                .setTitle(text(context, config.titleId, "Rate this app"))
                .setMessage(text(context, config.messageId, "If you enjoy this app, please take a moment to rate it. Thanks for your support!"))
                .setPositiveButton(text(context, config.yesButtonId, "Rate now"), (d, w) -> {
                    optOut(context);
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    } catch (ActivityNotFoundException ignored) {
                    }
                    if (callback != null) callback.onYesClicked();
                })
                .setNegativeButton(text(context, config.noButtonId, "No, thanks"), (d, w) -> {
                    optOut(context);
                    if (callback != null) callback.onNoClicked();
                })
                .setNeutralButton(text(context, config.cancelButtonId, "Later"), (d, w) -> later(context))
                .setOnCancelListener(d -> later(context))
                .show();
        return true;
    }

    private static void later(Context context) {
        prefs(context).edit().putInt(KEY_LAUNCH_TIMES, 0).apply();
        if (callback != null) callback.onCancelClicked();
    }

    private static void optOut(Context context) {
        prefs(context).edit().putBoolean(KEY_OPT_OUT, true).apply();
    }

    private static String text(Context context, int resId, String fallback) {
        return resId != 0 ? context.getString(resId) : fallback;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static class Config {
        private final int installDays;
        private final int launchTimes;
        private int titleId, messageId, yesButtonId, noButtonId, cancelButtonId;

        public Config(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }

        public void setTitle(int resId) {
            titleId = resId;
        }

        public void setMessage(int resId) {
            messageId = resId;
        }

        public void setYesButtonText(int resId) {
            yesButtonId = resId;
        }

        public void setNoButtonText(int resId) {
            noButtonId = resId;
        }

        public void setCancelButtonText(int resId) {
            cancelButtonId = resId;
        }
    }

    public interface Callback {
        void onYesClicked();

        void onNoClicked();

        void onCancelClicked();
    }
}
