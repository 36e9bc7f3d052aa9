/*
 * Runs the offline translation screen. onCreate builds a loading dialog that cannot be cancelled
 * and shows a looping Lottie animation, binds the language bars, text fields and action buttons,
 * and gives each clickable view a MainOfflineClickListener that differs only by an integer.
 * onResume reloads the shared LanguageState preferences and redraws the language names and flags
 * from LanguageCatalog. onActivityResult writes a picked language back into those preferences and
 * saves them. translate() reads the same preferences and asks ModelManager whether the target
 * model is downloaded, and updateActionButtons keeps the speak, copy and share buttons in line
 * with the chosen languages and text.
 */
package com.drarorix.free.translate.OfflineUtil;

import androidx.core.content.ContextCompat;

import mlkit.ModelManager;

import translator.TranslatorHandle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.drarorix.free.translate.GlideApp;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.drarorix.free.translate.R;

import adsinit.AdsInitCallback;

import androidx.appcompat.app.AppCompatActivity;

import dialogcallbacks.DialogCancelListener;

import java.util.Locale;
import java.util.Objects;

import listeners.ModelTaskSuccessListener;

import models.TranslateModel;

import state.DefaultLanguages;
import state.LanguageState;
import state.ResumeFlags;
import state.SelectedLanguages;

import offline.InterstitialLoadCallback;
import offline.MainOfflineClickListener;
import offline.ModelCheckFailureListener;
import offline.TranslationTextWatcher;

import com.google.android.gms.ads.AdRequest;

import langs.LanguageCatalog;
import langs.LanguageCodes;

import dialogs.LoadingDialog;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import watchers.SourceTextWatcher;

public class MainOfflineActivity extends AppCompatActivity {
    public LinearLayout swapLayout;
    public TextView sourceLangView;
    public TextView targetLangView;
    public TextView targetLanguageLabel;
    public TextView sourceLanguageLabel;
    public EditText sourceTextInput;
    public EditText targetTextInput;
    public ImageView sourceFlagView;
    public ImageView targetFlagView;
    public String sourceLanguageName;
    /**
     * Text waiting to be translated. Nothing in this class assigns it, and translate() returns at
     * once while it is null.
     */
    public String pendingText;
    /**
     * Computed once from the default locale when the activity object is constructed. onCreate uses
     * it to mirror the language arrow icon for right-to-left layouts.
     */
    public final boolean isRtl = (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL);
    public static final int DEFAULT_FLAG = 0;
    public String targetLanguageName;
    public ImageView sourceSpeakButton, sourceCopyButton, sourceShareButton, targetSpeakButton, targetCopyButton;
    /**
     * Decides whether translate() shows the loading dialog. Only onResume sets it, from the
     * "isRewardAdShown" flag in the "AdPrefs" preferences, so its value is whatever was stored at
     * the last resume.
     */
    public boolean loadingDialogVisible = false;
    /**
     * Survives activity recreation: onSaveInstanceState writes it under "TRANSLATE_CLICK_COUNTER"
     * and onRestoreInstanceState reads it back, with 0 when the key is absent.
     */
    public int translateClickCount = 0; // Compteur de clics sur le bouton "Traduire"
    public InterstitialAd interstitialAd; // Annonce interstitielle
    public LoadingDialog loadingDialog; // Dialog de chargement
    /**
     * Read from the same preference key as loadingDialogVisible, once in onCreate and again on
     * every resume, so the two fields always hold the same stored value after onResume.
     */
    public boolean rewardAdShown; // Savoir si l'annonce récompensée a été affichée
    public TranslatorHandle translationTask;

    /**
     * Turns off all five speak, copy and share buttons and tints them with disabled_button_color.
     * onCreate calls this only after the button fields have been looked up, because the fields are
     * null before that. updateActionButtons also falls back to it.
     */
    public final void setActionButtonsDisabled() {
        sourceSpeakButton.setEnabled(false);
        sourceCopyButton.setEnabled(false);
        sourceShareButton.setEnabled(false);
        targetSpeakButton.setEnabled(false);
        targetCopyButton.setEnabled(false);

        int colorDisabled = ContextCompat.getColor(this, R.color.disabled_button_color);
        sourceSpeakButton.setColorFilter(colorDisabled);
        sourceCopyButton.setColorFilter(colorDisabled);
        sourceShareButton.setColorFilter(colorDisabled);
        targetSpeakButton.setColorFilter(colorDisabled);
        targetCopyButton.setColorFilter(colorDisabled);
    }


    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Absent keys give 0 and an empty string. This runs after onCreate has attached the text
        // watchers, so the two setText calls below fire TranslationTextWatcher and
        // SourceTextWatcher just as typing would.
        this.translateClickCount = savedInstanceState.getInt("TRANSLATE_CLICK_COUNTER", 0);

        this.sourceTextInput.setText (savedInstanceState.getString("YOUR_LANG_TEXT", ""));
        this.targetTextInput.setText (savedInstanceState.getString("NATIVE_LANG_TEXT", ""));
    }
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);


        //  Enregistrer le nombre de clics
        savedInstanceState.putInt("TRANSLATE_CLICK_COUNTER", translateClickCount);

        // Enregistrer le contenu des champs de texte
        savedInstanceState.putString("YOUR_LANG_TEXT", sourceTextInput.getText().toString());
        // These key names must match the ones read back in onRestoreInstanceState, or the restored
        // fields come back empty.
        savedInstanceState.putString("NATIVE_LANG_TEXT",  targetTextInput.getText().toString());
    }

    /**
     * Compares the text on screen, not a stored code. It is true whenever either language view
     * still shows the select_language placeholder string.
     */
    public final boolean hasUnselectedLanguage() {
        return sourceLangView.getText().toString().equals(getString(R.string.select_language)) ||
                targetLangView.getText().toString().equals(getString(R.string.select_language));
    }
    public final void loadInterstitialAd() {
        // Once the activity is finishing or destroyed, no request is made. The load result goes to
        // InterstitialLoadCallback, which is given this activity.
        if (!isFinishing() && !isDestroyed()) {
            AdRequest adRequest = new AdRequest.Builder().build(); // Crée la requête d'annonce
            InterstitialAd.load(this , "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialLoadCallback(this));
        }
    }

    public final void translate() {
        if (pendingText == null) return; // Ne rien faire s'il n'y a pas de texte en attente

        // The dialog appears only if the stored reward-ad flag was true at the last resume. This
        // method never dismisses it.
        if (loadingDialogVisible) {
            loadingDialog.show();
        }

        String sl = LanguageState.preferences.getSourceCode(); // Code de la langue source
        String tl = LanguageState.preferences.getTargetCode(); // Code de la langue cible

        // Only the target code picks the model whose download state is checked. For example, with
        // sl "fr" and tl "de", the check concerns the "de" model, and both codes are then passed
        // on to the success listener.
        TranslateModel model = new TranslateModel(tl);

        Task modelCheck = ModelManager.getInstance().forModelType(TranslateModel.class).isModelDownloaded(model);
        // The success listener runs on the main thread and gets this activity, both codes and the
        // selector 10. Failure goes to ModelCheckFailureListener with selector 0.
        modelCheck.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ModelTaskSuccessListener(this, sl, tl, 10));
        modelCheck.addOnFailureListener(new ModelCheckFailureListener(this, 0));


    }
    @Override
    public final void onResume() {
        super.onResume(); // Appeler la méthode onResume de la classe parent

        loadingDialogVisible = getSharedPreferences("AdPrefs", Context.MODE_PRIVATE)
                .getBoolean("isRewardAdShown", false);
        rewardAdShown = getSharedPreferences("AdPrefs", Context.MODE_PRIVATE)
                .getBoolean("isRewardAdShown", false);
        try {
            // Registers this activity as the current one in the shared LanguageState before
            // reloading the stored language codes that are read below.
            LanguageState.currentActivity = this;
            LanguageState.preferences.load();

            // A one-shot flag. When it is set, it is cleared and this resume leaves the language
            // labels, flags and buttons as they are, and the next resume redraws them as usual.
            if (ResumeFlags.skipNextResume) {
                ResumeFlags.skipNextResume = false;
                return;
            }

            // Copies the freshly loaded codes into SelectedLanguages so that other code reading it
            // sees the same pair as this screen.
            SelectedLanguages.sourceCode = LanguageState.preferences.getSourceCode();
            SelectedLanguages.targetCode = LanguageState.preferences.getTargetCode();

            String sourceLanguageCode = LanguageState.preferences.getSourceCode();  // Récupérer le code de la langue source
            String targetLanguageCode = LanguageState.preferences.getTargetCode();  // Récupérer le code de la langue cible

            // Mettre à jour l'affichage de la langue source
            if (!LanguageCodes.isOtherLanguage(sourceLanguageCode)) {
                // Linear search of the catalog by exact code. On a match, the name and flag are
                // taken and the loop stops. With no match, sourceLanguageName keeps its earlier
                // value (the onCreate default or the last resume's name) and the flag is not
                // reloaded.
                for (int i = 0; i < LanguageCatalog.languages.size(); i++) {
                    if (LanguageCatalog.languages.get(i).code.equals(sourceLanguageCode)) {
                        sourceLanguageName = LanguageCatalog.languages.get(i).name;
                        GlideApp.with(this).load(LanguageCatalog.languages.get(i).flag).into(sourceFlagView);
                        break;
                    }
                }
                // The labels are written only when a name is known, so a null name leaves both
                // views unchanged.
                if (sourceLanguageName != null) {
                    sourceLanguageLabel.setText(sourceLanguageName);
                    sourceLangView.setText(sourceLanguageName);
                }
            } else {
                // The literal text "null", not a null reference, falls back to the default source
                // name. Any other code of this kind is looked up in namesByCode and shown with the
                // generic translation_language image instead of a flag.
                if (sourceLanguageCode.equals("null")) {
                    sourceLanguageName = DefaultLanguages.sourceName;
                } else {
                    sourceLanguageName = LanguageCatalog.namesByCode.get(sourceLanguageCode);
                }

                sourceLanguageLabel.setText(sourceLanguageName);
                sourceLangView.setText(sourceLanguageName);
                GlideApp.with(this).load(R.drawable.translation_language).into(sourceFlagView);
            }

            // Mettre à jour l'affichage de la langue cible
            if (!LanguageCodes.isOtherLanguage(targetLanguageCode)) {
                // Same search as for the source side, applied to the target code, the target name
                // field and the target flag view.
                for (int i = 0; i < LanguageCatalog.languages.size(); i++) {
                    if (LanguageCatalog.languages.get(i).code.equals(targetLanguageCode)) {
                        targetLanguageName = LanguageCatalog.languages.get(i).name;
                        GlideApp.with(this).load(LanguageCatalog.languages.get(i).flag).into(targetFlagView);
                        break;
                    }
                }
                if (targetLanguageName != null) {
                    targetLanguageLabel.setText(targetLanguageName);
                    targetLangView.setText(targetLanguageName);
                }
            } else {
                // As on the source side, the string "null" selects DefaultLanguages.targetName and
                // any other code is looked up in namesByCode.
                if (targetLanguageCode.equals("null")) {
                    targetLanguageName = DefaultLanguages.targetName;
                } else {
                    targetLanguageName = LanguageCatalog.namesByCode.get(targetLanguageCode);
                }

                targetLanguageLabel.setText(targetLanguageName);
                targetLangView.setText(targetLanguageName);
                GlideApp.with(this).load(R.drawable.translation_language).into(targetFlagView);
            }

            // Runs after both labels are set, because it decides by comparing the label text with
            // the placeholder.
            updateActionButtons();
        } catch (Exception e) {
            // Any exception is logged and reported to Crashlytics instead of crashing, so the
            // screen can be left half-updated with updateActionButtons skipped.
            Log.e("MainOfflineActivity", "Error in onResume: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_offline);
        // Ads are initialized, and the interstitial load starts right away without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new AdsInitCallback(1));
        loadInterstitialAd();
         rewardAdShown = getSharedPreferences("AdPrefs", Context.MODE_PRIVATE)
                .getBoolean("isRewardAdShown", false);

        loadingDialog=new LoadingDialog();


         final View view;
        // A custom theme, no title bar and a transparent window background leave only the card
        // from custom_progress_dialog visible.
        this.loadingDialog.dialog = new Dialog(this, R.style.CustomSearchBarTheme);
        this.loadingDialog.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog, null);
        this.loadingDialog.contentView=view;
        this.loadingDialog.dialog.setContentView(view);
        Window window = loadingDialog.dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // With setCancelable(false), neither the back key nor an outside touch closes the
            // dialog, so it closes only when code dismisses or cancels it, and only cancel()
            // reaches the DialogCancelListener.
            loadingDialog.dialog.setOnCancelListener(new DialogCancelListener(loadingDialog,2));
            loadingDialog.dialog.setCanceledOnTouchOutside(false);
            loadingDialog.dialog.setCancelable(false);

        // Paddings are converted from dp: the full layout uses 30 dp on the sides and 15 dp top
        // and bottom, and the compact layout uses 20 dp all round.
        this.loadingDialog.paddingTop = LoadingDialog.dpToPx(15);
        this.loadingDialog.paddingBottom = LoadingDialog.dpToPx(15);
        this.loadingDialog.paddingLeft = LoadingDialog.dpToPx(30);
        this.loadingDialog.paddingRight = LoadingDialog.dpToPx(30);
        this.loadingDialog.compactPadding = LoadingDialog.dpToPx(20);
        this.loadingDialog.cardView = view.findViewById(R.id.cvProgressHolder);
        this.loadingDialog.cardView.setElevation(3.0f);
        this.loadingDialog.cardView.setRadius(15);
        this.loadingDialog.backgroundLayout = view.findViewById(R.id.ll_bg);
        this.loadingDialog.iconView = view.findViewById(R.id.ivIcon);
        this.loadingDialog.titleView = view.findViewById(R.id.tvTitle);
        this.loadingDialog.animationView = view.findViewById(R.id.animView);

        LottieAnimationView lottieAnimationView = loadingDialog.animationView;
        // The animation loops without end while the dialog is visible.
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);

        // The compact layout is applied first: icon and title hidden, animation shown, 20 dp
        // padding on every side.
        LoadingDialog.mode = "withLottie";
        loadingDialog.iconView.setVisibility(View.GONE);
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        loadingDialog.titleView.setVisibility(View.GONE);
        int padding = loadingDialog.compactPadding;
        loadingDialog.backgroundLayout.setPadding(padding, padding, padding, padding);

        // This block then overrides the compact layout. It loads the translate-loading.json asset,
        // raises the card radius to 20 and the elevation to 40, shows the translating title and
        // restores the full padding. If the asset load throws, the compact layout stays and the
        // error is only logged.
        try {

            lottieAnimationView.setAnimation("translate-loading.json");
            loadingDialog.animationView.setRepeatCount(LottieDrawable.INFINITE);
            loadingDialog.cardView.setRadius(20);
            loadingDialog.cardView.setElevation(40);
            TextView titleView = loadingDialog.titleView;
            titleView.setText(getString(R.string.translating));
            titleView.setVisibility(View.VISIBLE);
            loadingDialog.backgroundLayout.setPadding(loadingDialog.paddingLeft, loadingDialog.paddingTop,
                    loadingDialog.paddingRight, loadingDialog.paddingBottom);
            loadingDialog.dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Log.e("MainOfflineActivity", "Erreur lors de l'initialisation du ProgressDialog : " + e.getMessage());
        }

        TextView installedModelsTextView = findViewById(R.id.textViewDownloadedModelCount);
        swapLayout = findViewById(R.id.swapLayout);
        sourceLangView = findViewById(R.id.sourceLangTextView);
        targetLangView = findViewById(R.id.targetLangTextView);
        ImageView micButton = findViewById(R.id.buttonMic);
        sourceTextInput = findViewById(R.id.sourceTextInput);
        targetTextInput = findViewById(R.id.targetTextInput);
        ImageView backButton = findViewById(R.id.buttonClose);
        LinearLayout layoutLanguageBarTxt = findViewById(R.id.layoutLanguageBarSource);
        sourceFlagView = findViewById(R.id.ivSourceFlag);
        targetFlagView = findViewById(R.id.ivTargetFlag);
        LinearLayout buttonSelectLanguage = findViewById(R.id.buttonSelectLanguage);
        LinearLayout buttonSelectLanguage2 = findViewById(R.id.buttonSelectLanguage2);
        targetLanguageLabel = findViewById(R.id.tvTargetLangLabel);
        sourceLanguageLabel = findViewById(R.id.tvSourceLangLabel);
        sourceSpeakButton = findViewById(R.id.buttonSpeakSource);
        sourceCopyButton = findViewById(R.id.buttonCopySource);
        ImageView clearSourceButton = findViewById(R.id.buttonClearSource);
        targetSpeakButton = findViewById(R.id.buttonSpeakTarget);
        targetCopyButton = findViewById(R.id.buttonCopyTarget);
        sourceShareButton = findViewById(R.id.buttonShareSource);
        ImageView swapTextButton = findViewById(R.id.buttonSwapText);
        ImageView headerActionButton = findViewById(R.id.buttonTranslate);

        // Initialisation des langues par défaut
        sourceLanguageName = DefaultLanguages.sourceName;
        targetLanguageName = DefaultLanguages.targetName;
        sourceLanguageLabel.setText(sourceLanguageName);
        sourceLangView.setText(sourceLanguageName);
        targetLanguageLabel.setText(targetLanguageName);
        targetLangView.setText(targetLanguageName);
        GlideApp.with(this).load(R.drawable.translation_language).into(this.sourceFlagView);
        GlideApp.with(this).load(R.drawable.translation_language).into(this.targetFlagView);

        // Every action button starts disabled, and updateActionButtons turns them on once both
        // languages and both texts are present.
        setActionButtonsDisabled();

        // Every one of these listeners is a MainOfflineClickListener on this activity. The
        // integers 0 to 15 passed here are the only thing that tells them apart, so each view must
        // keep its own number.
        sourceLangView.setOnClickListener(new MainOfflineClickListener(this, 14));
        targetLangView.setOnClickListener(new MainOfflineClickListener(this, 15));
        micButton.setOnClickListener(new MainOfflineClickListener(this, 0));
        headerActionButton.setOnClickListener(new MainOfflineClickListener(this, 1));
        swapLayout.setOnClickListener(new MainOfflineClickListener(this, 2));
        sourceSpeakButton.setOnClickListener(new MainOfflineClickListener(this, 3));
        sourceCopyButton.setOnClickListener(new MainOfflineClickListener(this, 4));
        targetSpeakButton.setOnClickListener(new MainOfflineClickListener(this, 5));
        targetCopyButton.setOnClickListener(new MainOfflineClickListener(this, 6));
        sourceShareButton.setOnClickListener(new MainOfflineClickListener(this, 7));
        clearSourceButton.setOnClickListener(new MainOfflineClickListener(this, 8));
        swapTextButton.setOnClickListener(new MainOfflineClickListener(this, 9));

        if (isRtl) {
            ImageView arrowIcon = findViewById(R.id.imageViewLanguageArrowRightText);
            arrowIcon.setRotationY(180.0f);
        }

        buttonSelectLanguage.setOnClickListener(new MainOfflineClickListener(this, 10));
        buttonSelectLanguage2.setOnClickListener(new MainOfflineClickListener(this, 11));

        // The target field's watcher also receives the view that shows the downloaded-model count.
        // The source field gets a separate SourceTextWatcher with selector 2.
        targetTextInput.addTextChangedListener(new TranslationTextWatcher(this,installedModelsTextView,0));
        sourceTextInput.addTextChangedListener(new SourceTextWatcher(this,2));

        backButton.setOnClickListener(new MainOfflineClickListener(this, 12));
        layoutLanguageBarTxt.setOnClickListener(new MainOfflineClickListener(this, 13));
    }



    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without an Intent change nothing.
        if (resultCode == RESULT_OK && data != null) {
            String selectedLanguage = data.getStringExtra("LANGUAGE_NAME");
            String langCode = data.getStringExtra("LANGUAGE_CODE");

            // Request code 1 updates the source side and 2 the target side. Any other code changes
            // no view but still saves the preferences and refreshes the buttons.
            switch (requestCode) {
                case 1:
                    // Source language selected
                    sourceLangView.setText(selectedLanguage);
                    sourceLanguageLabel.setText(selectedLanguage);
                    // A missing code is stored as "en" while the views show the returned name
                    // unchanged. The flag changes only when the catalog holds the exact code, so
                    // otherwise the old flag stays.
                    LanguageState.preferences.sourceCode = langCode != null ? langCode : "en";
                    for (int i = 0; i < LanguageCatalog.languages.size(); i++) {
                        if (LanguageCatalog.languages.get(i).code.equals(langCode)) {
                            GlideApp.with(this).load(LanguageCatalog.languages.get(i).flag).into(sourceFlagView);
                            break;
                        }
                    }
                    break;
                case 2:
                    // Target language selected
                    targetLangView.setText(selectedLanguage);
                    targetLanguageLabel.setText(selectedLanguage);
                    // Same steps as the source case, writing the target code, labels and flag.
                    LanguageState.preferences.targetCode = langCode != null ? langCode : "en";
                    for (int i = 0; i < LanguageCatalog.languages.size(); i++) {
                        if (LanguageCatalog.languages.get(i).code.equals(langCode)) {
                            GlideApp.with(this).load(LanguageCatalog.languages.get(i).flag).into(targetFlagView);
                            break;
                        }
                    }
                    break;
            }

            // Persists the new code so that the load in the next onResume reads it back rather
            // than the old one.
            LanguageState.preferences.save();
            updateActionButtons();
        }
    }

    public final void updateActionButtons() {
        // The buttons turn on only when neither language view shows the placeholder and both the
        // source and target fields hold text. For example, source text with an empty target field
        // keeps all five disabled. When they are on, source copy and share use
        // enabled_button_color, and the two speak buttons and target copy use colorAccent.
        boolean isLanguageSelected = !sourceLangView.getText().toString().equals(getString(R.string.select_language))
                && !targetLangView.getText().toString().equals(getString(R.string.select_language));
        boolean isTextEntered = !sourceTextInput.getText().toString().isEmpty() && !targetTextInput.getText().toString().isEmpty();

        if (isLanguageSelected && isTextEntered) {
            sourceSpeakButton.setEnabled(true);
            sourceCopyButton.setEnabled(true);
            sourceShareButton.setEnabled(true);
            targetSpeakButton.setEnabled(true);
            targetCopyButton.setEnabled(true);

            int colorEnabled = ContextCompat.getColor(this, R.color.enabled_button_color);
            int colorAccent = ContextCompat.getColor(this, R.color.colorAccent);
            sourceCopyButton.setColorFilter(colorEnabled);
            sourceShareButton.setColorFilter(colorEnabled);
            targetSpeakButton.setColorFilter(colorAccent);
            targetCopyButton.setColorFilter(colorAccent);
            sourceSpeakButton.setColorFilter(colorAccent);
        } else {
            setActionButtonsDisabled();
        }
    }
}
