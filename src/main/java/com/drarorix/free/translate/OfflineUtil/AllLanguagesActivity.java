/*
 * Builds a selectable list of languages from the Language enum, leaving out a fixed set of codes,
 * and shows it in a RecyclerView. It also starts the ModelManager.getDownloadedModels() task and registers
 * LanguageCallback instances for both of its outcomes. Back and next share LanguageClickListener
 * and are told apart by index, 0 for back and 1 for next. Selections from the adapter are reported
 * to a further LanguageCallback.
 */
package com.drarorix.free.translate.OfflineUtil;

import mlkit.ModelManager;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.drarorix.free.translate.R;

import androidx.appcompat.app.AppCompatActivity;

import model.LanguageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import offline.LanguageAdapter;
import offline.LanguageCallback;
import offline.LanguageClickListener;

import language.Language;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class AllLanguagesActivity extends AppCompatActivity {

    public RecyclerView languageList;
    public LanguageAdapter adapter;
    /**
     * Filled once in onCreate, with every item starting unselected, and then passed to the adapter
     * as its data.
     */
    public final ArrayList<LanguageItem> languages = new ArrayList<>();
    /**
     * Index given to the back button's listener; the next button uses 1.
     */
    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_languages);

        ImageView backButton;

        languageList = findViewById(R.id.rvAllLanguages);
        languageList.setLayoutManager(new LinearLayoutManager(this));

        backButton = findViewById(R.id.ivAllLanguagesBack);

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
                languages.add(model);
            }
        }

        // One LanguageCallback is registered for success on the main thread, and another for failure,
        // on the same task; each is bound to this activity.
        Task downloadedTask = ModelManager.getInstance().getDownloadedModels();
        downloadedTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LanguageCallback(this));
        downloadedTask.addOnFailureListener(new LanguageCallback(this));

        backButton.setOnClickListener(new LanguageClickListener(this, defaultIndex));

        // The adapter is created only after the loop, so its first layout already shows every kept
        // language.
        adapter = new LanguageAdapter(this, languages);
        languageList.setAdapter(adapter);

        MaterialButton nextButton = findViewById(R.id.buttonNext);
        nextButton.setOnClickListener(new LanguageClickListener(this, 1));


        adapter.languageSelectionListener = new LanguageCallback(this);

    }

}
