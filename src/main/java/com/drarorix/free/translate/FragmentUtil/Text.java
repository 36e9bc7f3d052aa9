/*
 * Runs a two-way translation screen with typed input, read-aloud, language pickers and
 * speech-to-text. onResume loads the stored speak and listen codes, shows their names and flags,
 * and copies them into Config.Configuration. The translate card runs TranslateTask from the
 * your_lang field into native_lang, with an interstitial ad before every second run. Speech
 * recognition reports back through onSuccess and onCompletion, which chain Translate and
 * TranslateHindiToUrdu and save history through Management. The direction of each chain is taken
 * from comparing Config.Configuration with the stored codes, and langFormat must already be set
 * when a chain starts.
 */
package com.drarorix.free.translate.FragmentUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.drarorix.free.translate.ActivityUtil.LanguageSelection;
import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.ConstantUtil.Constant;
import com.drarorix.free.translate.FontUtil.Font;
import com.drarorix.free.translate.GlideApp;
import com.drarorix.free.translate.JsonUtil.GetData;
import com.drarorix.free.translate.ManagementUtil.Management;
import com.drarorix.free.translate.ObjectUtil.DatabaseObject;
import com.drarorix.free.translate.ObjectUtil.HistoryObject;
import com.drarorix.free.translate.R;
import com.drarorix.free.translate.TranslatorBackgroundTask;
import com.drarorix.free.translate.Utility.AvailableLanguages;
import com.drarorix.free.translate.Utility.Language;
import com.drarorix.free.translate.Utility.Speech;
import com.drarorix.free.translate.Utility.TranslateTask;
import com.drarorix.free.translate.Utility.Utility;
import com.drarorix.free.translate.translation_engine.TranslatorFactory;
import com.drarorix.free.translate.translation_engine.utils.ConversionCallaback;

/**
 * The fragment handles its own clicks. It is also the ConversionCallaback handed to the
 * speech-to-text translator in the startRecording methods, so recognition results, completion and
 * errors come back to onSuccess, onCompletion and onErrorOccured.
 */
public class Text extends Fragment implements View.OnClickListener, ConversionCallaback, View.OnTouchListener {
    private RelativeLayout layoutTranslation;
    /**
     * Holds the input text of the last translate() call, and from and to hold the short codes that
     * call used.
     */
    private String text;
    /**
     * Stored language codes: speakLng is the "from" side and listLng is the "to" side. Both are
     * read again on every full onResume.
     */
    private String listLng, speakLng;
    /**
     * Display names for the two codes, resolved in onResume, and turned back into short codes with
     * Language.getShortName before translating or speaking.
     */
    private String fromLanguage, toLanguage;
    private String from, to;
    private Management management;
    private LinearLayout layoutSwitch, layoutFlagOne, layoutFlagTwo, layoutMessage;
    private EditText native_lang, your_lang;
    private CardView cardTranslate;
    private TextView txtFromLanguage, txtToLanguage, native_Text, your_Text;
    private ImageView imageFlagFrom, imageFlagTo, native_speaker, image_your_copy;
    private ImageView native_translate, image_your_share, image_native_share, your_translate, your_speaker;
    /**
     * langFormat is the source-then-target pair built by a startRecording method and used by every
     * later Translate call. hindi holds intermediate text for the "ur" paths, between the
     * recognition callbacks and the history insert.
     */
    private String languageCode, languageTranslated, languageNameInUs, langFormat, hindi;
    private boolean isNative;
    private AudioManager mAudioManager;
    /**
     * Captured once in initUI, and it is the level that onPause and onDestroy restore.
     */
    private int originalVolume;
    private AdView mAdView;
    /**
     * Counts card taps toward the next ad and cycles between 0 and 1 between taps.
     */
    private int translateClickCounter = 0;
    /**
     * Holds a loaded ad until it is shown. Callbacks clear it after dismissal, show failure or
     * load failure, so a later ad tap loads a fresh one.
     */
    private InterstitialAd mInterstitialAd;

    public Text() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, and the fragment manager attaches it to the
        // container.
        return inflater.inflate(R.layout.activity_text, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // UI setup runs before the banner request so that clicks and watchers are wired even if
        // the ad view fails to load.
        initUI(view);
        initAD(view);
    }

    private void initUI(View view) {
        Utility.Logger(Text.class.getName(), "Status = OnCreate");

        management = new Management(getActivity());
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Read at view creation. If the user changes the volume later while the fragment is
        // paused, pause and destroy still put back this first value.
        originalVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        imageFlagFrom = view.findViewById(R.id.image_flag_from);
        imageFlagTo = view.findViewById(R.id.image_flag_to);
        native_speaker = view.findViewById(R.id.native_speaker);
        your_speaker = view.findViewById(R.id.your_speaker);
        txtFromLanguage = view.findViewById(R.id.txt_from_language);
        txtToLanguage = view.findViewById(R.id.txt_to_language);
        layoutSwitch = view.findViewById(R.id.layout_switch);
        native_lang = view.findViewById(R.id.native_language);
        your_lang = view.findViewById(R.id.your_language);
        native_Text = view.findViewById(R.id.native_Text);
        your_Text = view.findViewById(R.id.your_Text);
        layoutTranslation = view.findViewById(R.id.layout_translation);
        layoutMessage = view.findViewById(R.id.layout_message);
        image_native_share = view.findViewById(R.id.image_native_share);
        native_translate = view.findViewById(R.id.native_translate);
        image_your_copy = view.findViewById(R.id.image_your_copy);
        image_your_share = view.findViewById(R.id.image_your_share);
        your_translate = view.findViewById(R.id.your_translate);
        cardTranslate = view.findViewById(R.id.card_translate);
        layoutFlagOne = view.findViewById(R.id.layout_flag_one);
        layoutFlagTwo = view.findViewById(R.id.layout_flag_two);

        native_speaker.setOnClickListener(this);
        your_speaker.setOnClickListener(this);
        image_native_share.setOnClickListener(this);
        native_translate.setOnClickListener(this);
        image_your_share.setOnClickListener(this);
        image_your_copy.setOnClickListener(this);
        your_translate.setOnClickListener(this);
        cardTranslate.setOnClickListener(this);
        layoutSwitch.setOnClickListener(this);
        layoutFlagOne.setOnClickListener(this);
        layoutFlagTwo.setOnClickListener(this);

        // The two watchers track which field changed last. setText calls made by the translation
        // callbacks also fire them, so the flag follows programmatic changes as well as typing.
        native_lang.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isNative = true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        your_lang.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isNative = false;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initAD(View view) {
        mAdView = view.findViewById(R.id.adView);
        // Requests a banner with a default request at view creation, and makes no other ad calls
        // for it.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    public void onClick(View v) {
        if (v == layoutSwitch) {
            // The stored codes are switched first. onResume is then called directly to reload
            // names, flags and Config.Configuration from the new values without waiting for a
            // lifecycle event.
            Config.getMyPreference().switchLanguage();
            onResume();
        }
        // Counts taps on the translate card. On the second tap the ad path is taken and the
        // counter drops back to zero, so the pattern repeats as translate, ad, translate, ad. On
        // the ad tap, translation runs only after the ad closes or fails to load or show, never
        // directly from here.
        if (v == cardTranslate) {
                // Every second click shows an interstitial before translating
                translateClickCounter++;
                if (translateClickCounter == 2){
                    showInterstitialAd(getContext());
                    translateClickCounter = 0;
                }else {
                    translate();
                }
        }
        if (v == image_native_share) {
            // The flag makes the next onResume return early, so coming back from the share chooser
            // does not reload languages or raise the volume. That onResume also clears the flag
            // again.
            Constant.isShare = true;
            Utility.shareText(getActivity(), native_lang.getText().toString());
            Utility.Logger(Text.class.getName(), "isShare = " + Constant.isShare);

        }
        if (v == native_translate) {
            // Setting null on an EditText leaves it empty. This clears only the output field, and
            // your_translate does the same for the input field.
            native_lang.setText(null);
        }
        if (v == image_your_copy) {
            Utility.copyToClipboard(getActivity(), your_lang.getText().toString());
        }
        if (v == image_your_share) {
            Constant.isShare = true;
            Utility.shareText(getActivity(), your_lang.getText().toString());
            Utility.Logger(Text.class.getName(), "isShare = " + Constant.isShare);

        }
        if (v == your_translate) {
            your_lang.setText(null);
        }
        if (v == layoutFlagOne) {
            Intent i = new Intent(getActivity(), LanguageSelection.class);
            i.putExtra(Constant.IntentKey.LANGUAGE, Constant.IntentKey.FROM_LANGUAGE);
            // The request code chooses the branch in onActivityResult. This picker's result
            // becomes the speak, or "from", code, and layoutFlagTwo's result becomes the listen
            // code.
            startActivityForResult(i, Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE);
        }
        if (v == layoutFlagTwo) {
            Intent i = new Intent(getActivity(), LanguageSelection.class);
            i.putExtra(Constant.IntentKey.LANGUAGE, Constant.IntentKey.TO_LANGUAGE);
            startActivityForResult(i, Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE);
        }
        if (v == native_speaker) {
            // Each field is read in its own language. native_lang holds text in toLanguage and
            // your_lang holds text in fromLanguage, and both names are turned into short codes for
            // Speech.
            speech(native_lang.getText().toString(), Language.getShortName(toLanguage));
        }
        if (v == your_speaker) {
            speech(your_lang.getText().toString(), Language.getShortName(fromLanguage));
        }
    }

    private ACProgressFlower loadDialog() {
        // Builds a progress spinner labelled with the loading string and shows it at once. Because
        // outside touches cannot cancel it, the caller must dismiss it from every ad callback.
        ACProgressFlower dialog = new ACProgressFlower.Builder(getActivity())
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text(getString(R.string.loading_progress))
                .textTypeface(Font.prime_regular(getActivity()))
                .fadeColor(Color.DKGRAY).build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Loads and shows a full-screen ad, then translates once it closes. If an ad is already
     * cached, it is shown right away and translate() is not called from here, because the dismiss
     * callback set on that ad runs it. When nothing is cached, a blocking progress dialog covers
     * the load, and translate() runs from the dismiss, show-failure or load-failure callback, so a
     * failed load or show never swallows the click.
     */
    public void showInterstitialAd(Context context) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(getActivity());
        } else {
            ACProgressFlower dialog = loadDialog();
            // The load result comes back asynchronously. The spinner created just above is
            // captured by both callbacks so either outcome can close it.
            InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd;
                    Log.i(TranslateTask.TAG, "onAdLoaded");

                    // Checked before dismissing so that a dialog already closed is not dismissed
                    // twice.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    // The content callback is set only after show() is called here. Its dismiss and
                    // show-failure handlers are the only places that clear mInterstitialAd and run
                    // translate() after a successful load.
                    mInterstitialAd.show(getActivity());

                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null;
                            // The spinner was already dismissed in onAdLoaded, so this check
                            // normally finds it hidden and skips a second dismiss.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            translate();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // The ad is used up either way, and the tap still translates.
                            mInterstitialAd = null;
                            translate();
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Handle the error
                    Log.e(TranslateTask.TAG, loadAdError.getMessage());
                    // Left null so the next ad tap goes through the load path again instead of
                    // trying to show a failed ad.
                    mInterstitialAd = null;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    translate();
                }
            });
        }
    }

    public void speech(String text, String input) {
        // A new Speech object is built for each tap and executed with the text and its language
        // code.
        new Speech(text, input).execute();
    }

    public void translate() {
        // Always translates from the your_lang field into native_lang. If onResume found no stored
        // language, the names may be the placeholder prompt labels when they reach getShortName.
        text = your_lang.getText().toString();
        from = Language.getShortName(fromLanguage);
        to = Language.getShortName(toLanguage);
        new TranslateTask(text, from, to, getActivity(), native_lang, management).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Config is given the current activity before any preference read below.
        Config.setContext(getActivity());

        Utility.Logger(Text.class.getName(), "Status = " + Constant.isShare);
        Utility.Logger(Text.class.getName(), "Status = OnResume");
        // Returns early only once after a share, because the flag is cleared here. Example: share
        // tapped, chooser closed, onResume runs, flag goes from true to false, and the method
        // returns with labels, flags and volume left unchanged.
        if (Constant.isShare) {
            Constant.isShare = false;
            return;
        } else {
            Utility.Logger(Text.class.getName(), "Status 2 = " + Constant.isShare);
        }

        Config.getMyPreference().settingPref();

        // Resetting these to the stored codes puts the callback checks in the "user" direction:
        // LISTENING equals listLng and SPEAKING equals speakLng.
        Config.Configuration.SPEAKING_LANGUAGES = Config.getMyPreference().getSpeak_lng();
        Config.Configuration.LISTENING_LANGUAGE = Config.getMyPreference().getListen_lng();

        speakLng = Config.getMyPreference().getSpeak_lng();
        listLng = Config.getMyPreference().getListen_lng();

        if (!Utility.isEmpty(speakLng)) {
            // The first match by code gives the display name. If no entry matches, fromLanguage
            // keeps its previous value.
            for (int i = 0; i < AvailableLanguages.getLanguagesArrays().size(); i++) {
                if (AvailableLanguages.getLanguagesArrays().get(i).getLanguageCode().equals(speakLng)) {
                    fromLanguage = AvailableLanguages.getLanguagesArrays().get(i).getLanguageName();
                    break;
                }
            }
            your_Text.setText(fromLanguage);
            txtFromLanguage.setText(fromLanguage);

            // A second pass looks up the flag by the resolved name and stops at the first entry
            // with that name.
            for (int i = 0; i < AvailableLanguages.getLanguagesArrays().size(); i++) {
                if (AvailableLanguages.getLanguagesArrays().get(i).getLanguageName().equals(fromLanguage)) {
                    GlideApp.with(getActivity())
                            .load(AvailableLanguages.getLanguagesArrays().get(i).getFlag())
                            .into(imageFlagFrom);
                    break;
                }
            }
        } else {
            // With no usable code, the label shows the prompt constant when the stored value
            // equals Config.SharedPref.NULL, and otherwise the map's name for the code. In either
            // case the generic flag icon is loaded.
            fromLanguage = speakLng.equals(Config.SharedPref.NULL) ? Config.SharedPref.SELECT_FROM_LANGUAGE : AvailableLanguages.getLanguages().get(speakLng);
            your_Text.setText(fromLanguage);
            txtFromLanguage.setText(fromLanguage);
            GlideApp.with(getActivity())
                    .load(R.drawable.ic_flag)
                    .into(imageFlagFrom);
        }

        // Mirrors the "from" block for the listen code, filling toLanguage, the "to" labels and
        // imageFlagTo.
        if (!Utility.isEmpty(listLng)) {
            for (int i = 0; i < AvailableLanguages.getLanguagesArrays().size(); i++) {
                if (AvailableLanguages.getLanguagesArrays().get(i).getLanguageCode().equals(listLng)) {
                    toLanguage = AvailableLanguages.getLanguagesArrays().get(i).getLanguageName();
                    break;
                }
            }
            native_Text.setText(toLanguage);
            txtToLanguage.setText(toLanguage);

            for (int i = 0; i < AvailableLanguages.getLanguagesArrays().size(); i++) {
                if (AvailableLanguages.getLanguagesArrays().get(i).getLanguageName().equals(toLanguage)) {
                    GlideApp.with(getActivity())
                            .load(AvailableLanguages.getLanguagesArrays().get(i).getFlag())
                            .into(imageFlagTo);
                    break;
                }
            }
        } else {
            toLanguage = listLng.equals(Config.SharedPref.NULL) ? Config.SharedPref.SELECT_TO_LANGUAGE : AvailableLanguages.getLanguages().get(listLng);
            native_Text.setText(toLanguage);
            txtToLanguage.setText(toLanguage);
            GlideApp.with(getActivity())
                    .load(R.drawable.ic_flag)
                    .into(imageFlagTo);
        }

        // Raises the music stream to its maximum on each full resume. Example: with an original
        // level of 5 out of a maximum of 15, the stream goes to 15 here and back to 5 in onPause.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Restores the level saved at view creation, so the maximum volume lasts only while the
        // fragment is resumed.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Saves the picked code as the speak code unless it equals the current listen code. In
        // that case a toast is shown and nothing is saved. Flags are not set here, because the
        // onResume that follows the picker reloads names and flags from the saved preferences.
        if (requestCode == Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE) {
            if (resultCode == getActivity().RESULT_OK) {
                languageCode = data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);
                if (Config.getMyPreference().getListen_lng().equals(languageCode)) {
                    Utility.showToast(getContext(), getString(R.string.same_laguages), Toast.LENGTH_LONG);
                    return;
                }
                Config.getMyPreference().setSpeak_lng(languageCode);
                Config.getMyPreference().savingPref();
                your_Text.setText(AvailableLanguages.getLanguages().get(languageCode));
                txtFromLanguage.setText(AvailableLanguages.getLanguages().get(languageCode));
            }
        }
        if (requestCode == Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE) {
            if (resultCode == getActivity().RESULT_OK) {
                languageCode = data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);
                // Same rule for the listen side: a code equal to the current speak code is
                // rejected and is not saved.
                if (Config.getMyPreference().getSpeak_lng().equals(languageCode)) {
                    Utility.showToast(getContext(), getString(R.string.same_laguages), Toast.LENGTH_LONG);
                    return;
                }
                Config.getMyPreference().setListen_lng(languageCode);
                Config.getMyPreference().savingPref();
                native_Text.setText(AvailableLanguages.getLanguages().get(languageCode));
                txtToLanguage.setText(AvailableLanguages.getLanguages().get(languageCode));
            }
        }

    }

    @Override
    public void onSuccess(String result) {
        // Recognised text goes into the field on the speaking side. When that side's code is "ur",
        // it is held in hindi instead and converted later in onCompletion. If neither direction
        // matches Config.Configuration, the result is dropped.
        if (Config.Configuration.LISTENING_LANGUAGE.equals(listLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
            if (!speakLng.equals("ur")){
                your_lang.setText(result);
            }else {
                hindi = result;
            }
        } else if (Config.Configuration.LISTENING_LANGUAGE.equals(speakLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
            if (!listLng.equals("ur")){
                native_lang.setText(result);
            }else {
                hindi = result;
            }
        }
    }

    @Override
    public void onCompletion(boolean status) {
        // Only a successful recognition starts a translation. With "ur" on the speaking side, the
        // held hindi text is first converted with the "hi-ur" pair, and TranslateHindiToUrdu then
        // calls Translate with langFormat on the result.
        if (status) {
            if (Config.Configuration.LISTENING_LANGUAGE.equals(listLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
                if (!speakLng.equals("ur")){
                    languageTranslated = your_lang.getText().toString();
                    Translate(languageTranslated, langFormat);
                }else {
                    languageTranslated = hindi;
                    TranslateHindiToUrdu(languageTranslated, "hi-ur", false);
                }
            } else if (Config.Configuration.LISTENING_LANGUAGE.equals(speakLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
                if (!listLng.equals("ur")){
                    languageTranslated = native_lang.getText().toString();
                    Translate(languageTranslated, langFormat);
                }else {
                    languageTranslated = hindi;
                    TranslateHindiToUrdu(languageTranslated, "hi-ur", false);
                }
            }
        }
    }

    @Override
    public void onErrorOccured(String error) {
        // Errors from the speech translator are shown as a long toast and stop the chain.
        Utility.showToast(getActivity(), error, Toast.LENGTH_LONG);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch passed to this listener.
        return true;
    }

    private void Translate(String original, String languageFormat) {
        // Without a network, a dialog is shown and the translation chain stops here with no
        // callback or history entry.
        if (!Utility.isNetworkAvailable(getActivity())) {
            Utility.showNoInternetDialog(getActivity());
            return;
        }
        // Map legacy language codes to the ones the translator expects
        if (languageFormat.contains("in")) {
            // Replacement works on substrings of the whole pair, so each code part containing
            // these letters is rewritten. Example: "en-in" becomes "en-id" and "iw-en" becomes
            // "he-en".
            languageFormat = languageFormat.replace("in", "id");
        }
        if (languageFormat.contains("iw")) {
            languageFormat = languageFormat.replace("iw", "he");
        }
        if (languageFormat.contains("ji")) {
            languageFormat = languageFormat.replace("ji", "yi");
        }
        new TranslatorBackgroundTask(getActivity()) {
            @Override
            public void onSuccess(String result) {
                // The response is parsed with Gson into GetData, and only the first entry of its
                // text list is used.
                GetData data = new Gson().fromJson(result, GetData.class);
                if (Config.Configuration.LISTENING_LANGUAGE.equals(listLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
                    // In the user direction the translation goes into native_lang. If the target
                    // code is "ur", it is converted again with "ur-hi" and the history insert
                    // waits for that step. Otherwise history is saved now, with your_lang as the
                    // source.
                    native_lang.setText(data.getText().get(0));
                    if (listLng.equals("ur")){
                        TranslateHindiToUrdu(data.getText().get(0),"ur-hi",true);
                    }else {
                        management.getDataFromDatabase(new DatabaseObject().setType(Constant.TYPE.HISTORY).setDb(Constant.DB.INSERT)
                                .setHistoryObject(new HistoryObject().setFrom(your_lang.getText().toString())
                                        .setFromLanguage(speakLng).setTo(native_lang.getText().toString()).setToLanguage(listLng)));
                    }
                } else if (Config.Configuration.LISTENING_LANGUAGE.equals(speakLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
                    // In the native direction the target field is your_lang, and the source and
                    // target codes are swapped in the history record.
                    your_lang.setText(data.getText().get(0));
                    if (speakLng.equals("ur")){
                        TranslateHindiToUrdu(data.getText().get(0),"ur-hi",true);
                    }else {
                        management.getDataFromDatabase(new DatabaseObject().setType(Constant.TYPE.HISTORY).setDb(Constant.DB.INSERT)
                                .setHistoryObject(new HistoryObject().setFrom(native_lang.getText().toString())
                                        .setFromLanguage(listLng).setTo(your_lang.getText().toString()).setToLanguage(speakLng)));
                    }
                }
            }
        }.execute(original, languageFormat);
    }

    private void TranslateHindiToUrdu(String text,String formats,boolean translateToActualLanguage){
        // Same network guard as Translate: the chain ends without a result when offline.
        if (!Utility.isNetworkAvailable(getActivity())) {
            Utility.showNoInternetDialog(getActivity());
            return;
        }
        new TranslatorBackgroundTask(getActivity()) {
            @Override
            public void onSuccess(String result) {
                GetData data = new Gson().fromJson(result, GetData.class);
                Utility.Logger("Result",data.getText().get(0));

                if (Config.Configuration.LISTENING_LANGUAGE.equals(listLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
                    // With false, this step converts recognised text before the main translation,
                    // then sends the converted field through Translate. With true, it converts a
                    // finished translation and stores it as the history record's extra language.
                    if (!translateToActualLanguage){
                        if (speakLng.equals("ur")){
                            your_lang.setText(data.getText().get(0));
                        }else if (listLng.equals("ur")){
                            native_lang.setText(data.getText().get(0));
                        }
                        // In the user direction the main translation always starts from your_lang,
                        // whichever field was filled just above.
                        Translate(your_lang.getText().toString(),langFormat);
                    }else {
                        hindi = data.getText().get(0);
                        management.getDataFromDatabase(new DatabaseObject().setType(Constant.TYPE.HISTORY).setDb(Constant.DB.INSERT)
                                .setHistoryObject(new HistoryObject().setFrom(your_lang.getText().toString())
                                        .setFromLanguage(speakLng).setTo(native_lang.getText().toString()).setToLanguage(listLng)
                                .setExtraLanguage(hindi)));
                    }
                } else if (Config.Configuration.LISTENING_LANGUAGE.equals(speakLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
                    // In the native direction the field that was just filled is the one translated
                    // next.
                    if (!translateToActualLanguage) {
                        if (speakLng.equals("ur")){
                            your_lang.setText(data.getText().get(0));
                            Translate(your_lang.getText().toString(),langFormat);
                        }else if (listLng.equals("ur")){
                            native_lang.setText(data.getText().get(0));
                            Translate(native_lang.getText().toString(),langFormat);
                        }
                    }else {
                        // The "ur-hi" result is kept in hindi and stored as the extra language of
                        // the history row, with the fields swapped to match the native direction.
                        hindi = data.getText().get(0);
                        management.getDataFromDatabase(new DatabaseObject().setType(Constant.TYPE.HISTORY).setDb(Constant.DB.INSERT)
                                .setHistoryObject(new HistoryObject().setFrom(native_lang.getText().toString())
                                        .setFromLanguage(listLng).setTo(your_lang.getText().toString()).setToLanguage(speakLng)
                                        .setExtraLanguage(hindi)));
                    }
                }
            }
        }.execute(text,formats);
    }

    private void stopRecording() {
        // Checked for null because no recognizer may have been created yet.
        if (Config.getiConvertor() != null) {
            Config.getiConvertor().disableRecognizer();
        }
    }

    private void startRecordingOfUser() {
        // Sets the user direction before the empty check, so the callbacks' direction tests change
        // even when the method returns early with a toast.
        Config.Configuration.LISTENING_LANGUAGE = listLng;
        Config.Configuration.SPEAKING_LANGUAGES = speakLng;

        if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
            Utility.showToast(getContext(), getString(R.string.select_language), Toast.LENGTH_LONG);
            return;
        }
        your_lang.setText("");
        // Builds the pair from the speak code then the listen code. It is stored in langFormat
        // because onCompletion and the translation chain read it later.
        String selectedLanguageFormat = String.format(Config.Configuration.LANGUAGE_FORMAT, speakLng, listLng);
        this.langFormat = selectedLanguageFormat;
        // The fragment is passed as the callback, so recognition results arrive in onSuccess and
        // onCompletion above.
        TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.SPEECH_TO_TEXT, this).initialize("Hello There", getActivity());
    }

    private void startRecordingOfNative() {
        // Swaps the two codes in Config.Configuration, which switches every callback into the
        // native direction.
        Config.Configuration.LISTENING_LANGUAGE = speakLng;
        Config.Configuration.SPEAKING_LANGUAGES = listLng;

        if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
            Utility.showToast(getContext(), getString(R.string.select_language), Toast.LENGTH_LONG);
            return;
        }
        native_lang.setText("");
        // The pair order is reversed as well, listen code first, so the native side's speech is
        // translated toward the speak language.
        String selectedLanguageFormat = String.format(Config.Configuration.LANGUAGE_FORMAT, listLng, speakLng);
        this.langFormat = selectedLanguageFormat;
        TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.SPEECH_TO_TEXT, this).initialize("Hello There", getActivity());
    }

}
