/*
 * Manages two lists of language models, downloaded and available, each shown through its own
 * ModelAdapter. updateLimit caps the available list so that the two together stay within 10. Both
 * lists are reloaded from ModelManager tasks in onCreate, onResume and on a new intent carrying "refresh".
 * One DownloadReceiver is registered through LocalBroadcastManager in onCreate and in onResume, and unregistered
 * in onPause and onDestroy. The screen also loads a native ad into a TemplateView, can show an
 * interstitial ad behind a loading dialog, and downloadPendingModel runs a ModelManager download for pendingLanguage
 * while a modal dialog is shown.
 */
package com.drarorix.free.translate.OfflineUtil;

import callbacks.DialogFailureListener;

import androidx.appcompat.app.AlertDialog;

import receivers.DownloadReceiver;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import mlkit.ModelManager;

import models.TranslateModel;

import mlkit.DownloadOptions;

import ads.AdLoadCallback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.button.MaterialButton;
import com.drarorix.free.translate.R;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import handlers.TaskFailureListener;

import androidx.appcompat.app.AppCompatActivity;

import model.LanguageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import offline.DownloadedModelsCallback;
import offline.ModelAdapter;
import offline.ModelClickListener;

import language.Language;

import tasks.DialogSuccessListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class DownloadedModelsActivity extends AppCompatActivity {

    public RecyclerView downloadedList;
    public RecyclerView availableList;

    public ModelAdapter downloadedAdapter;
    public ModelAdapter availableAdapter;

    /**
     * Seeded in onCreate with every language not in the excluded list, before
     * loadDownloadedLanguages runs.
     */
    public final ArrayList<LanguageItem> downloadedLanguages = new ArrayList<>();
    public final ArrayList<LanguageItem> availableLanguages = new ArrayList<>();
    public InterstitialAd interstitialAd;
    public ActivityResultLauncher<String> permissionLauncher;
    public TemplateView nativeAdView;
    /**
     * Code waiting for downloadPendingModel. An empty string means nothing is pending, and the field is
     * cleared as soon as the task has been started.
     */
    public String pendingLanguage = "";
    /**
     * A single instance, so that each unregister call matches the receiver that was registered.
     */
    public final DownloadReceiver downloadReceiver = new DownloadReceiver(this, 12);
    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_models);

        ImageView backButton;
        backButton = findViewById(R.id.ivModelDFromDLBack);

        ActivityResultContracts.RequestPermission permissionContract = new ActivityResultContracts.RequestPermission();
        // Created during onCreate, with the callback mode set to index 0.
        permissionLauncher = registerForActivityResult(permissionContract, new DownloadedModelsCallback(this, defaultIndex));


        downloadedList = findViewById(R.id.rvDownloadedModels);
        downloadedList.setLayoutManager(new LinearLayoutManager(this));

        // Languages left out of the list
        List<String> unsupportedLanguages = Arrays.asList(
                "am", "eu", "as", "ay", "bm", "bho", "bs", "dv", "doi", "ee", "gn",
                "rw", "gom", "kri", "ku", "ckb", "ln", "lg", "mai", "mni-Mtei", "lus",
                "om", "qu", "gd", "nso", "st", "si", "ti", "ts", "ak", "ug"
        );

        Language[] langs = Language.values();
        for (Language lang : langs) {
            if (!unsupportedLanguages.contains(lang.code)) {
                LanguageItem model = new LanguageItem();
                model.name = lang.name;
                model.code = lang.code;
                model.nativeName = lang.nativeName;
                model.selected = false;
                downloadedLanguages.add(model);
            }
        }

        loadDownloadedLanguages();

        downloadedList = findViewById(R.id.rvDownloadedModels);
        downloadedList.setLayoutManager(new LinearLayoutManager(this));
        availableList = findViewById(R.id.rvAvailableModels);
        availableList.setLayoutManager(new LinearLayoutManager(this));
        loadAvailableLanguages();
        downloadedAdapter = new ModelAdapter(this, downloadedLanguages, 3);
        downloadedList.setAdapter(downloadedAdapter);
        downloadedAdapter.selectedCount();
        availableAdapter = new ModelAdapter(this, availableLanguages, 7);
        availableList.setAdapter(availableAdapter);

        // Selection changes in each list go to DownloadedModelsCallback under separate indexes, 3
        // for downloaded and 4 for available.
        downloadedAdapter.modelSelectionListener = new DownloadedModelsCallback(this, 3);
        availableAdapter.modelSelectionListener = new DownloadedModelsCallback(this, 4);

        MaterialButton back = findViewById(R.id.buttonBackTo);
        back.setOnClickListener(new ModelClickListener(this, defaultIndex));

        backButton.setOnClickListener(new ModelClickListener(this, 1));

        MaterialButton add = findViewById(R.id.buttonAdd);
        add.setOnClickListener(new ModelClickListener(this, 2));

        // setOnClickListener replaces any earlier listener, so ivModelDFromDLBack ends up with
        // index 3 rather than the 1 set above.
        backButton.setOnClickListener(new ModelClickListener(this, 3));

        // Listens for LANGUAGE_DOWNLOAD_SUCCESS; onResume registers the same receiver again for
        // it and the status-changed action, since onPause drops both.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                downloadReceiver,
                new IntentFilter("LANGUAGE_DOWNLOAD_SUCCESS")
        );
        nativeAdView = findViewById(R.id.nativeTemplateView);

        // Builds the native ad loader; loaded ads are delivered to DownloadedModelsCallback with
        // index 2.
        DownloadedModelsCallback nativeAdCallback = new DownloadedModelsCallback(this, 2);
        AdLoader adLoader = new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID").forNativeAd(nativeAdCallback).build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
        Log.d("DownloadedModelsActivity", "downloadedLanguages size: " + downloadedLanguages.size());
        // Must come after both adapters exist, because updateLimit reads downloadedAdapter and
        // writes to availableAdapter.
        updateLimit();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The receiver is also unregistered in onPause, so this is a second unregister for the
        // same instance.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        if (nativeAdView != null) {
            nativeAdView = null;
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The default is false, so an intent without the extra triggers no reload.
        if (intent.getBooleanExtra("refresh", false)) {
            // force reload models
            loadDownloadedLanguages();
            updateLimit();
            loadAvailableLanguages();
        }
    }

    @Override
    public final void onPause() {
        // Recomputes the limit before the pause and before the receiver stops listening.
        updateLimit();
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
    }

    @Override
    public final void onResume() {
        // The available list is reloaded on every resume, before the receiver is registered
        // again for both actions.
        loadAvailableLanguages();
        super.onResume();
        IntentFilter filter = new IntentFilter("com.drarorix.free.translate.ACTION_LANGUAGE_DOWNLOAD_STATUS_CHANGED");
        filter.addAction("LANGUAGE_DOWNLOAD_SUCCESS");
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, filter);
    }

    /**
     * Example: if selectedCount returns 4, maxCount becomes 6. At 12 it would be -2, because
     * nothing clamps the value at zero.
     */
    public final void updateLimit() {
        // At most 10 models; what is left of that caps the available list
        int remaining = 10 - downloadedAdapter.selectedCount();
        availableAdapter.maxCount = remaining;
        availableAdapter.refresh();
        downloadedAdapter.refresh();
        availableAdapter.refresh();
    }

    /**
     * The ModelManager task reports success to DownloadedModelsCallback index 6 and failure to index 1.
     */
    public final void loadDownloadedLanguages() {
        Task task = ModelManager.getInstance().getDownloadedModels();
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new DownloadedModelsCallback(this, 6));
        task.addOnFailureListener(new DownloadedModelsCallback(this, 1));
    }

    /**
     * Failure here goes to TaskFailureListener(17) rather than to a callback bound to the
     * activity.
     */
    public final void loadAvailableLanguages() {
        Task task = ModelManager.getInstance().getDownloadedModels();
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new DownloadedModelsCallback(this, 5));
        task.addOnFailureListener(new TaskFailureListener(17));
    }

    /**
     * Finds the first available item whose code matches exactly. If none matches, the lists stay
     * as they are and both adapters are only refreshed. A match is moved to downloaded and marked
     * selected, and the limit is recomputed.
     */
    public final void moveToDownloaded(String code) {
        LanguageItem found = null;

        for (LanguageItem m : availableLanguages) {
            if (m.code.equals(code)) {
                found = m;
                break;
            }
        }

        if (found != null) {
            downloadedLanguages.add(found);
            availableLanguages.remove(found);
            found.selected = true;
            updateLimit();
        }
        downloadedAdapter.refresh();
        availableAdapter.refresh();
    }

    /**
     * The loading dialog is built only while the activity is not finishing; otherwise null is
     * passed to AdLoadCallback together with the ad request.
     */
    public final void showInterstitialAd() {
        ACProgressFlower loadingDialog = null;
        if (!isFinishing()) {
            ACProgressFlower.Builder dialogBuilder = new ACProgressFlower.Builder(this);
            dialogBuilder.direction(ACProgressConstant.DIRECT_CLOCKWISE);
            dialogBuilder.themeColor(Color.WHITE);
            dialogBuilder.text(getString(R.string.preparing));
            dialogBuilder.textTypeface(Typeface.createFromAsset(getResources().getAssets(), "Font/Prime Regular.otf"));
            dialogBuilder.fadeColor(Color.DKGRAY);
            loadingDialog = dialogBuilder.build();
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
        AdRequest requestBuilder = new AdRequest.Builder().build();
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", requestBuilder, new AdLoadCallback(this, loadingDialog, 1));
    }

    /**
     * Static and given the activity as an argument. It does nothing while pendingLanguage is
     * empty. The dialog cannot be cancelled and is handed to both the success and failure
     * listeners. pendingLanguage is cleared right after the listeners are registered, before the
     * task finishes, so a repeat call does not start the same code twice.
     */
    public static void downloadPendingModel(DownloadedModelsActivity activity) {
        if (!activity.pendingLanguage.isEmpty()) {
            String code = activity.pendingLanguage;
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setView(R.layout.layout_custom);
            Dialog dialog = dialogBuilder.create();
            dialog.setCancelable(false);
            dialog.show();
            Task task = ModelManager.getInstance().download(new TranslateModel(code), new DownloadOptions());
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new DialogSuccessListener(activity, code, dialog, 9));
            task.addOnFailureListener(new DialogFailureListener(activity, 11, dialog));
            activity.pendingLanguage = "";
        }
    }
}
