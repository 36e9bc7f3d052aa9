/*
 * Manages two lists of language models, downloaded and available, each shown through its own
 * ModelAdapter. updateLimit caps the available list so that the two together stay within 10. Both
 * lists are reloaded from e_2 tasks in onCreate, onResume and on a new intent carrying "refresh".
 * One DownloadReceiver is registered through n1.b_2 in onCreate and in onResume, and unregistered
 * in onPause and onDestroy. The screen also loads a native ad into a TemplateView, can show an
 * interstitial ad behind a loading dialog, and deleteModel runs an e_2 task for pendingLanguage
 * while a modal dialog is shown.
 */
package com.drarorix.free.translate.OfflineUtil;

import callbacks.DialogFailureListener;

import B.n_2;

import receivers.DownloadReceiver;

import E3.a_2;

import V6.e_2;

import Y6.b_2;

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
import com.google.android.gms.internal.ads.Ha;
import com.google.android.gms.internal.ads.X7_2;
import com.google.android.gms.internal.ads.l9;
import com.google.android.gms.internal.ads.vk;
import com.google.android.gms.internal.ads.w7_2;
import com.google.android.gms.internal.ads.z7_2;
import com.google.android.material.button.MaterialButton;
import com.drarorix.free.translate.R;

import d2.c_2;

import g.h;

import g1.z_2;

import handlers.TaskFailureListener;

import j.d_2;
import j.i_2;

import model.LanguageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import offline.DownloadedModelsCallback;
import offline.ModelAdapter;
import offline.ModelClickListener;

import language.Language;

import tasks.DialogSuccessListener;

import x4.j_2;
import x4.p_2;

import z3.G0;
import z3.H0_2;
import z3.V0_2;
import z3.r_2;
import z3.x0_2;
import z3.y0_2;

public class DownloadedModelsActivity extends i_2 {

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
    public a_2 interstitialAd;
    public h permissionLauncher;
    public TemplateView nativeAdView;
    /**
     * Code waiting for deleteModel. An empty string means nothing is pending, and the field is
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

        z_2 permissionContract = new z_2(3);
        // Created during onCreate, with the callback mode set to index 0.
        permissionLauncher = A(new DownloadedModelsCallback(this, defaultIndex), permissionContract);


        downloadedList = findViewById(R.id.rvDownloadedModels);
        downloadedList.setLayoutManager(new LinearLayoutManager(1));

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
        downloadedList.setLayoutManager(new LinearLayoutManager(1));
        availableList = findViewById(R.id.rvAvailableModels);
        availableList.setLayoutManager(new LinearLayoutManager(1));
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
        // the status-changed action.
        n1.b_2.a(this).b(
                downloadReceiver,
                new IntentFilter("LANGUAGE_DOWNLOAD_SUCCESS")
        );
        nativeAdView = findViewById(R.id.nativeTemplateView);

        // Builds the native ad loader; loaded ads are delivered to DownloadedModelsCallback with
        // index 2, wrapped in l9.
        z3.n_2 adClient = z3.p_2.f.b;
        Ha adapterCreator = new Ha();
        z3.F_2 adLoaderBuilder = (z3.F_2) new z3.j_2(adClient, this, "YOUR_NATIVE_AD_UNIT_ID", adapterCreator).d(this, false);
        DownloadedModelsCallback nativeAdCallback = new DownloadedModelsCallback(this, 2);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.b3(new l9(nativeAdCallback, 1));
        } catch (RemoteException e) {
            D3.j_2.j("Failed to add google native ad listener", e);
        }
        s3.c_2 adLoader;
        try {
            // If building fails, the loader is made over an empty G0, so adLoader is never null
            // and the request code below still runs.
            adLoader = new s3.c_2(this, adLoaderBuilder.b());
        } catch (RemoteException e) {
            D3.j_2.g("Failed to build AdLoader.", e);
            H0_2 emptyLoader = new H0_2();
            adLoader = new s3.c_2(this, new G0(emptyLoader));
        }
        x0_2 requestBuilder = new x0_2();
        // Adds a test device id to the request builder's list d before the request is built.
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        y0_2 adRequest = new y0_2(requestBuilder);
        Context adContext = adLoader.a;
        z7_2.a(adContext);
        // This labelled block lets the background path skip the direct load with break.
        loadAd: {
            // Load on a background executor when that flag is on, otherwise load directly
            if ((Boolean) X7_2.c.t()) {
                w7_2 backgroundLoadFlag = z7_2.ia;
                // Both flags must be true; otherwise loading falls through to the direct call
                // below.
                if ((Boolean) r_2.d.c.a(backgroundLoadFlag)) {
                    D3.c_2.b.execute(new vk(adLoader, 20, adRequest));
                    break loadAd;
                }
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoader.b.o1(V0_2.a(adContext, adRequest));
            } catch (RemoteException e) {
                D3.j_2.g("Failed to load ad.", e);
            }
        }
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
        n1.b_2.a(this).d(downloadReceiver);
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
        n1.b_2.a(this).d(downloadReceiver);
    }

    @Override
    public final void onResume() {
        // The available list is reloaded on every resume, before the status-change receiver is
        // registered again.
        loadAvailableLanguages();
        super.onResume();
        IntentFilter filter = new IntentFilter("com.drarorix.free.translate.ACTION_LANGUAGE_DOWNLOAD_STATUS_CHANGED");
        n1.b_2.a(this).b(downloadReceiver, filter);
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
     * The e_2 task reports success to DownloadedModelsCallback index 6 and failure to index 1.
     */
    public final void loadDownloadedLanguages() {
        x4.h task = e_2.c().b();
        p_2 taskImpl = (p_2) task;
        taskImpl.d(j_2.a, new DownloadedModelsCallback(this, 6));
        taskImpl.m(new DownloadedModelsCallback(this, 1));
    }

    /**
     * Failure here goes to TaskFailureListener(17) rather than to a callback bound to the
     * activity.
     */
    public final void loadAvailableLanguages() {
        x4.h task = e_2.c().b();
        p_2 taskImpl = (p_2) task;
        taskImpl.d(j_2.a, new DownloadedModelsCallback(this, 5));
        taskImpl.m(new TaskFailureListener(17));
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
        c_2 loadingDialog = null;
        if (!isFinishing()) {
            W.j_2 dialogBuilder = new W.j_2(this);
            dialogBuilder.d = 100;
            dialogBuilder.b = Color.WHITE;
            dialogBuilder.f = getString(R.string.preparing);
            dialogBuilder.g = Typeface.createFromAsset(getResources().getAssets(), "Font/Prime Regular.otf");
            dialogBuilder.c = Color.DKGRAY;
            loadingDialog = dialogBuilder.a();
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
        p.j_2 requestBuilder = new p.j_2(4);
        a_2.a(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new s3.d_2(requestBuilder), new AdLoadCallback(this, loadingDialog, 1));
    }

    /**
     * Static and given the activity as an argument. It does nothing while pendingLanguage is
     * empty. The dialog cannot be cancelled and is handed to both the success and failure
     * listeners. pendingLanguage is cleared right after the listeners are registered, before the
     * task finishes, so a repeat call does not start the same code twice.
     */
    public static void deleteModel(DownloadedModelsActivity activity) {
        if (!activity.pendingLanguage.isEmpty()) {
            String code = activity.pendingLanguage;
            n_2 dialogBuilder = new n_2(activity);
            d_2 dialogParams = (d_2) dialogBuilder.z;
            dialogParams.p = R.layout.layout_custom;
            Dialog dialog = dialogBuilder.g();
            dialog.setCancelable(false);
            dialog.show();
            x4.h task = e_2.c().a(new b_2(code), new V6.b_2());
            p_2 taskImpl = (p_2) task;
            taskImpl.d(j_2.a, new DialogSuccessListener(activity, code, dialog, 9));
            taskImpl.m(new DialogFailureListener(activity, 11, dialog));
            activity.pendingLanguage = "";
        }
    }
}
