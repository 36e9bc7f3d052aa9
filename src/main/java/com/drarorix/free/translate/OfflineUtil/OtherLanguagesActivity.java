/*
 * Lists the languages offered as offline models. onCreate turns each Language value whose code is
 * not in a fixed exclusion list into a LanguageItem marked not downloaded, and shows the items
 * through a LanguageAdapter in a RecyclerView. The downloaded models are queried from
 * ModelManager, and the results go to LanguageTaskCallback instances that share this activity and
 * differ by an integer. downloadPendingLanguage starts a download for the code in pendingLanguage
 * behind a dialog that cannot be cancelled.
 */
package com.drarorix.free.translate.OfflineUtil;

import failures.DownloadFailureListener;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdLoader;

import taskcallbacks.FailureCallback;

import mlkit.DownloadOptions;
import mlkit.ModelManager;

import models.TranslateModel;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.drarorix.free.translate.R;

import androidx.appcompat.app.AppCompatActivity;

import clicks.ViewClickHandler;

import model.LanguageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import language.Language;

import listeners.ModelTaskSuccessListener;

import offline.LanguageAdapter;
import offline.LanguageTaskCallback;

import com.google.android.gms.ads.AdRequest;

import support.SharedCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class OtherLanguagesActivity extends AppCompatActivity {
    public final ArrayList<LanguageItem> languages = new ArrayList<>();
    public LanguageAdapter languageAdapter;
    public RecyclerView languageList;
 public AdLoader adLoader;
 /**
  * Holds the code whose model should be downloaded next, and the empty string when none is
  * waiting.
  */
 public String pendingLanguage = "";


 public static final int DEFAULT_FLAG = 0;


 @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_item);

        // Initialisation de l'AdView
        AdView adView = findViewById(R.id.adViewBanner);
        adView.loadAd(new AdRequest.Builder().build());

        languageList = findViewById(R.id.languageList);
        languageList.setLayoutManager(new LinearLayoutManager(this));

        // Codes are matched exactly and case-sensitively by List.contains, so an entry such as
        // "mni-Mtei" must equal Language.code character for character to exclude it.
        List<String> excludedLanguages = Arrays.asList(
                "am", "eu", "as",
                "ay", "bm", "bho",
                "bs", "dv", "doi",
                "ee", "gn", "rw",
                "gom", "kri", "ku",
                "ckb", "ln", "lg",
                "mai", "mni-Mtei","lus",
                "om", "qu","gd",
                "nso", "st", "si",
                "ti", "ts", "ak",
                "ug"
        );

// Remplir la liste des langues disponibles
        Language[] allLanguages = Language.values(); // Obtenir toutes les langues disponibles
        for (Language language : allLanguages) {
            if (!excludedLanguages.contains(language.code)) { // Exclure les langues non désirées
                // Créer un nouvel élément LanguageItem pour chaque langue
                LanguageItem item = new LanguageItem();
                item.name = language.name;  // Nom de la langue
                item.code = language.code; // Code de la langue
                item.flag = language.flag; // Drapeau
                // Marquer si la langue est téléchargée
                item.downloaded= false;
                languages.add(item); // Ajouter la langue à la liste
            }
        }
        // Two separate queries run. This one reports to LanguageTaskCallback with 1 on success and
        // 2 on failure, and refreshDownloadedModels sends a second one to selector 3. The success
        // listeners are posted to the main thread, so they run after onCreate returns, when
        // languageAdapter is already set.
        Task downloadedModels = ModelManager.getInstance().getDownloadedModels();
        downloadedModels.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LanguageTaskCallback(this,1));
        downloadedModels.addOnFailureListener(new LanguageTaskCallback(this,2));


 refreshDownloadedModels();

        languageAdapter = new LanguageAdapter(this, languages // Liste des langues
        );
        languageList.setAdapter(languageAdapter); // Associer l'adaptateur à la RecyclerView

        ImageView closeButton = findViewById(R.id.ivCloseLanguages);

        SearchView searchBar = findViewById(R.id.searchLanguageList);
        // Item selection in the adapter goes to LanguageTaskCallback with selector 0. The search
        // bar and the close button get their own selector-based handlers, 3 and 5.
        languageAdapter.selectionCallback = new LanguageTaskCallback(this,0);

        searchBar.setOnQueryTextListener(new SharedCallback(this,3)); // Initialiser la barre de recherche

        closeButton.setOnClickListener(new ViewClickHandler(this, 5));

    }

    /**
     * Can be called again at any time to re-query the downloaded models. Its failures go to
     * FailureCallback(18), not to this activity.
     */
    public final void refreshDownloadedModels() {
        Task downloadedModels = ModelManager.getInstance().getDownloadedModels();
        downloadedModels.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LanguageTaskCallback(this,3));
        downloadedModels.addOnFailureListener(new FailureCallback(18));
    }




/**
 * pendingLanguage is the language code for the model. An empty value means
 * nothing is pending and nothing happens.
 */
public static void downloadPendingLanguage(OtherLanguagesActivity activity) {
    if (!activity.pendingLanguage.isEmpty()) {
        String code = activity.pendingLanguage;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(R.layout.dialog_simple_translate);

        // Nothing in this method closes the dialog. Both the success and the failure listener are
        // given it along with the activity.
        Dialog dialog = dialogBuilder.create();
        dialog.setCancelable(false);
        dialog.show();

        // Downloads with a default DownloadOptions. The success listener runs on the main thread
        // and receives the code, the dialog and the selector 11.
        Task download = ModelManager.getInstance()
                .download(new TranslateModel(code), new DownloadOptions());
        download.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ModelTaskSuccessListener(activity, code, dialog, 11));
        download.addOnFailureListener(new DownloadFailureListener(activity,12,dialog));


        // Cleared right after the download starts, before it completes, so a second call while it
        // runs finds the field empty and starts nothing.
        activity.pendingLanguage = "";
    }
}

    }
