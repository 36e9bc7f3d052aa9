/*
 * Holds static helpers the screens share. They test strings for emptiness, show toasts and log,
 * and copy or share text. They also check connectivity and show a no-network dialog, read
 * resources, and open the store page. Each takes the context it needs, and none keeps state.
 */
package com.drarorix.free.translate.Utility;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.drarorix.free.translate.ConfigUtil.Config;

/**
 * Small helpers shared by the screens.
 */
public class Utility {

    /**
     * Null, blank and the "null" marker that MyPreference stores for an unset language all count
     * as empty.
     */
    public static boolean isEmpty(String value) {
        // isEmptyString runs first, so a null value never reaches equals.
        return isEmptyString(value) || value.equals(Config.SharedPref.NULL);
    }

    public static boolean isEmptyString(String value) {
        // Whitespace counts as empty, so "   " gives true.
        return value == null || value.trim().isEmpty();
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void Logger(String tag, String message) {
        Log.d(tag, message);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever is on the clipboard with a plain-text clip labelled "text".
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping in a chooser asks the user to pick an app each time, even if one was set as
        // default.
        Intent chooser = Intent.createChooser(intent, "Share via");
        // Callers may pass the application context, which can only start a new task.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no active network, which counts as offline.
        return info != null && info.isConnected();
    }

    public static void showNoInternetDialog(Context context) {
        // An AppCompat AlertDialog needs a context with an AppCompat theme that can show windows,
        // such as an activity.
        new AlertDialog.Builder(context)
                .setMessage(Config.ToastMessages.NO_NETWORK_AVAILABLE)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static String getStringFromRes(Context context, int id) {
        return context.getString(id);
    }

    public static int getColourFromRes(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static void rateApp(Context context) {
        try {
            // The market scheme opens the store app; when no app handles it, startActivity throws
            // ActivityNotFoundException and the web address is tried instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public static void shareApp(Context context) {
        // Shares the app's store address, built from the package name, through the same chooser as
        // shareText.
        shareText(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }
}
