/*
 * Runs a two-way translator screen with two sides, each with a text box, a push-to-talk mic, a
 * speaker, and copy, share and translate buttons. The two language codes come from stored
 * preferences. Speech recognition and text-to-speech engines come from TranslatorFactory and
 * report back through onSuccess, onCompletion and onErrorOccured. Translations run in
 * TranslatorBackgroundTask and return JSON read with Gson. Which side a result belongs to is found
 * by comparing the static Configuration.LISTENING_LANGUAGE and SPEAKING_LANGUAGES with speakLng
 * and listLng, so each recording, speaking and translating action sets those two statics before
 * starting an engine. Urdu passes through an extra hindi conversion leg, the entry button reaches
 * Base through an interstitial ad, and the music stream is held at full volume while the screen is
 * in front.
 */
package com.drarorix.free.translate.ActivityUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.ads.consent.ConsentForm;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.kobakei.ratethisapp.RateThisApp;
import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.ConfigUtil.Config.Configuration;
import com.drarorix.free.translate.ConstantUtil.Constant;
import com.drarorix.free.translate.FontUtil.Font;
import com.drarorix.free.translate.JsonUtil.GetData;
import com.drarorix.free.translate.R;
import com.drarorix.free.translate.TextviewUtil.NanamiTextview;
import com.drarorix.free.translate.TranslatorBackgroundTask;
import com.drarorix.free.translate.Utility.AvailableLanguages;
import com.drarorix.free.translate.Utility.Utility;
import com.drarorix.free.translate.translation_engine.TranslatorFactory;
import com.drarorix.free.translate.translation_engine.TranslatorFactory.TRANSLATOR_TYPE;
import com.drarorix.free.translate.translation_engine.utils.ConversionCallaback;

/**
 * Activity holding the screen state. speakLng is the code for the "your" side, labelled as the
 * From language, and listLng is the code for the "native" side, labelled as the To language;
 * onResume reloads both from preferences.
 */
@SuppressWarnings("ALL")
public class Dashboard extends AppCompatActivity implements View.OnClickListener, ConversionCallaback, View.OnTouchListener {

    private static final String TAG = "Dashboard ----- : ";
    /**
     * Ad unit identifier handed to InterstitialAd.load each time the entry button asks for an
     * interstitial.
     */
    private static final String UNIT_ID_INTER = "ca-app-pub-0000000000000000/0000000000";
    private AdView mAdView;
    private LinearLayout layoutStarted, layoutTranslation, layoutMessage;
    private NanamiTextview txtFromLanguage, txtToLanguage;
    private EditText native_lang, your_lang;
    private TextView txt_started;
    /**
     * Display names found for speakLng and listLng in onResume; when a code is not in the language
     * list they keep whatever value they held before.
     */
    private String fromLanguage, toLanguage;
    private TextView native_Text, your_Text;
    private ImageView native_speaker, your_speaker;
    private ImageView image_native_share, image_native_copy, native_translate;
    private ImageView image_your_share, image_your_copy, your_translate;
    private LinearLayout your_mic, native_mic;
    /**
     * Code returned by LanguageSelection, read and stored within a single onActivityResult call.
     */
    private String languageCode;
    /**
     * langFormat is the source-target pair built when a recording or translate action starts.
     * onCompletion and the hindi conversion callback read it later, so a newer action replaces the
     * pair an older pending one would use.
     */
    private String languageTranslated, langFormat;
    private ImageView setting_icon;
    /**
     * hindi holds recognised speech when the recorded side's language is Urdu, and the output of
     * an ur-hi conversion just before it is spoken.
     */
    private String speakLng, listLng, hindi;
    //Ad
    private InterstitialAd mInterstitialAd;
    ConsentForm form;
    private AudioManager mAudioManager;
    /**
     * Music-stream volume before the last raise; onPause and onDestroy put it back after onResume
     * raises the stream to maximum.
     */
    private int originalVolume;

    /**
     * Builds the screen; the interstitial builds its own ad request when it is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MobileAds.initialize starts the ad SDK here, before the entry button can request an
        // interstitial.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        MobileAds.initialize(this);
        //initialize all field.
        initUI();
    }

    /**
     * Description : here initialize all things.
     */
    private void initUI() {
        // The volume is read here and again on every resume, so onPause restores the level the
        // user had when this activity came to the foreground.
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        originalVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Config receives this activity as its context before the preference lookups further down.
        Config.setContext(this);
        native_speaker = findViewById(R.id.native_speaker);
        your_speaker = findViewById(R.id.your_speaker);
        your_mic = findViewById(R.id.your_mic);
        native_mic = findViewById(R.id.native_mic);
        layoutStarted = findViewById(R.id.layout_started);
        txtFromLanguage = findViewById(R.id.txt_from_language);
        txtToLanguage = findViewById(R.id.txt_to_language);
        txt_started = findViewById(R.id.txt_started);
        native_lang = findViewById(R.id.native_language);
        your_lang = findViewById(R.id.your_language);
        native_Text = findViewById(R.id.native_Text);
        your_Text = findViewById(R.id.your_Text);
        setting_icon = findViewById(R.id.setting_icon);
        setting_icon.setVisibility(View.VISIBLE);
        layoutTranslation = findViewById(R.id.layout_translation);
        layoutMessage = findViewById(R.id.layout_message);
        image_native_copy = findViewById(R.id.image_native_copy);
        image_native_share = findViewById(R.id.image_native_share);
        native_translate = findViewById(R.id.native_translate);
        image_your_copy = findViewById(R.id.image_your_copy);
        image_your_share = findViewById(R.id.image_your_share);
        your_translate = findViewById(R.id.your_translate);
        // A started flag in preferences picks which layout shows: the entry message or the
        // translation panels. onTouch refuses to record while the message layout is still visible.
        if (Config.getMyPreference().isStarted()) {
            layoutMessage.setVisibility(View.GONE);
            layoutTranslation.setVisibility(View.VISIBLE);
            txt_started.setText("Keep Enjoying");
        } else {
            layoutMessage.setVisibility(View.VISIBLE);
            layoutTranslation.setVisibility(View.GONE);
        }
        // The two mics get touch listeners instead of click listeners, so recording follows press
        // and release; every other control is routed to onClick.
        native_speaker.setOnClickListener(this);
        your_speaker.setOnClickListener(this);
        layoutStarted.setOnClickListener(this);
        txtFromLanguage.setOnClickListener(this);
        txtToLanguage.setOnClickListener(this);
        setting_icon.setOnClickListener(this);
        your_mic.setOnTouchListener(this);
        native_mic.setOnTouchListener(this);
        image_native_share.setOnClickListener(this);
        image_native_copy.setOnClickListener(this);
        native_translate.setOnClickListener(this);
        image_your_share.setOnClickListener(this);
        image_your_copy.setOnClickListener(this);
        your_translate.setOnClickListener(this);
    }

    /**
     * Description : here written all click actions are performed.
     */
    @Override
    public void onClick(View v) {
        // Each branch compares the clicked view by reference. The branches are separate ifs, but a
        // view can match only one of them.
        if (v == image_native_copy) {
            Utility.copyToClipboard(getApplicationContext(), native_lang.getText().toString());
        }
        if (v == image_native_share) {
            Utility.shareText(getApplicationContext(), native_lang.getText().toString());
        }
        // Translates typed text in the native box. The statics are set to the native direction
        // (LISTENING is speakLng, SPEAKING is listLng) before the checks run, so even a rejected
        // tap leaves them that way.
        if (v == native_translate) {
            Configuration.LISTENING_LANGUAGE = speakLng;
            Configuration.SPEAKING_LANGUAGES = listLng;
            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), getString(R.string.select_language), Toast.LENGTH_LONG);
                return;
            }
            if (Utility.isEmpty(native_lang.getText().toString())) {
                Utility.showToast(getApplicationContext(), getString(R.string.empty_box), Toast.LENGTH_LONG);
                return;
            }
            // listLng comes first in the pair because the native box holds text in the To
            // language, which is translated into speakLng.
            langFormat = String.format(Configuration.LANGUAGE_FORMAT, listLng, speakLng);
            // Calls the completion callback directly, so typed text goes through the same
            // translate path as recognised speech. Typed Urdu is already in the box, so it skips
            // the hi-ur leg that recognised speech held in hindi takes.
            if (listLng.equals("ur")) {
                Translate(native_lang.getText().toString(), langFormat);
            } else {
                onCompletion(true);
            }
        }
        if (v == image_your_copy) {
            Utility.copyToClipboard(getApplicationContext(), your_lang.getText().toString());
        }
        if (v == image_your_share) {
            Utility.shareText(getApplicationContext(), your_lang.getText().toString());
        }
        // Mirror of the native translate branch. The statics mark the your direction, so
        // onCompletion reads your_lang and Translate writes its result into native_lang; the pair
        // is speakLng then listLng.
        if (v == your_translate) {
            Configuration.LISTENING_LANGUAGE = listLng;
            Configuration.SPEAKING_LANGUAGES = speakLng;
            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), getString(R.string.select_language), Toast.LENGTH_LONG);
                return;
            }
            if (Utility.isEmpty(your_lang.getText().toString())) {
                Utility.showToast(getApplicationContext(), getString(R.string.empty_box), Toast.LENGTH_LONG);
                return;
            }
            langFormat = String.format(Configuration.LANGUAGE_FORMAT, speakLng, listLng);
            // Here the your box is the Urdu side, so its text goes straight to Translate with the
            // Urdu-first pair and skips the hi-ur leg.
            if (speakLng.equals("ur")) {
                Translate(your_lang.getText().toString(), langFormat);
            } else {
                onCompletion(true);
            }
        }
        // The From picker returns under YOUR_LANGUAGE_SELECTION_CODE and ends up setting the speak
        // language. The To picker returns under NATIVE_LANGUAGE_SELECTION_CODE and sets the listen
        // language, as onActivityResult shows.
        if (v == txtFromLanguage) {
            Intent intent = new Intent(getApplicationContext(), LanguageSelection.class);
            intent.putExtra(Constant.IntentKey.LANGUAGE, Constant.IntentKey.FROM_LANGUAGE);
            startActivityForResult(intent, Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE);
        }
        if (v == txtToLanguage) {
            Intent intent = new Intent(getApplicationContext(), LanguageSelection.class);
            intent.putExtra(Constant.IntentKey.LANGUAGE, Constant.IntentKey.TO_LANGUAGE);
            startActivityForResult(intent, Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE);
        }
        // With no network the entry button opens Base directly and finishes this activity. With a
        // network, Base is reached through the interstitial callbacks in showInterstitialAd.
        if (v == layoutStarted) {
            if (!Utility.isNetworkAvailable(this)) {
                startActivity(new Intent(getApplicationContext(), Base.class));
                finish();
            } else {
                showInterstitialAd(this);
            }
        }
        // Both boxes are emptied before Setting opens, so when this screen resumes with freshly
        // loaded preferences it shows no text from before.
        if (v == setting_icon) {
            native_lang.setText("");
            your_lang.setText("");
            startActivity(new Intent(getApplicationContext(), Setting.class));
        }
        // Reads the native box aloud. A missing language or an empty box is refused with a toast
        // before any engine starts.
        if (v == native_speaker) {
            Configuration.LISTENING_LANGUAGE = listLng;
            Configuration.SPEAKING_LANGUAGES = speakLng;
            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), getString(R.string.select_language), Toast.LENGTH_LONG);
                return;
            }
            if (Utility.isEmpty(native_lang.getText().toString())) {
                Utility.showToast(getApplicationContext(), getString(R.string.empty_edit), Toast.LENGTH_LONG);
                return;
            }
            // When the listening language is "ur", the box contents are converted with "ur-hi" and
            // that hindi text is what gets spoken.
            if (listLng.equals("ur")) {
                TranslateHindiToUrdu(native_lang.getText().toString(), "ur-hi", true);
            } else {
                TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, this).initialize(native_lang.getText().toString(), this);
            }
        }
        if (v == native_mic) {
            Configuration.LISTENING_LANGUAGE = speakLng;
            Configuration.SPEAKING_LANGUAGES = listLng;
            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), getString(R.string.select_language), Toast.LENGTH_LONG);
                return;
            }
            native_lang.setText("");
            langFormat = String.format(Configuration.LANGUAGE_FORMAT, listLng, speakLng);
            TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.SPEECH_TO_TEXT, this).initialize("Hello There", this);
        }
        // Same as the native speaker for the your box. Here Urdu is tested on speakLng, because
        // that is the your side's language.
        if (v == your_speaker) {
            Configuration.LISTENING_LANGUAGE = speakLng;
            Configuration.SPEAKING_LANGUAGES = listLng;
            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), getString(R.string.select_language), Toast.LENGTH_LONG);
                return;
            }
            if (Utility.isEmpty(your_lang.getText().toString())) {
                Utility.showToast(getApplicationContext(), getString(R.string.empty_edit), Toast.LENGTH_LONG);
                return;
            }
            if (speakLng.equals("ur")) {
                TranslateHindiToUrdu(your_lang.getText().toString(), "ur-hi", true);
            } else {
                TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, this).initialize(your_lang.getText().toString(), this);
            }
        }
        if (v == your_mic) {
            Configuration.LISTENING_LANGUAGE = listLng;
            Configuration.SPEAKING_LANGUAGES = speakLng;
            if (!Utility.isEmpty(speakLng) && !Utility.isEmpty(listLng)) {
                your_lang.setText("");
                langFormat = String.format(Configuration.LANGUAGE_FORMAT, speakLng, listLng);
                TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.SPEECH_TO_TEXT, this).initialize("Hello There", this);
            } else {
                Utility.showToast(getApplicationContext(), getString(R.string.select_language), Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Description : restores the selected languages and their names when user back on activity.
     */
    @Override
    protected void onResume() {
        // settingPref reloads the stored values before the getters below run. Android calls
        // onActivityResult before onResume, so a language just picked and saved there shows up in
        // this same pass.
        super.onResume();
        Config.getMyPreference().settingPref();
        Configuration.SPEAKING_LANGUAGES = Config.getMyPreference().getSpeak_lng();
        Configuration.LISTENING_LANGUAGE = Config.getMyPreference().getListen_lng();
        speakLng = Config.getMyPreference().getSpeak_lng();
        listLng = Config.getMyPreference().getListen_lng();
        if (!Utility.isEmpty(speakLng)) {
            // Linear search of the language list by code, stopping at the first match. For
            // example, a stored speakLng found in the list sets fromLanguage to that entry's name,
            // which then labels both From views.
            for (int i = 0; i < AvailableLanguages.getLanguagesArrays().size(); i++) {
                if (AvailableLanguages.getLanguagesArrays().get(i).getLanguageCode().equals(speakLng)) {
                    fromLanguage = AvailableLanguages.getLanguagesArrays().get(i).getLanguageName();
                    break;
                }
            }
            your_Text.setText(fromLanguage);
            txtFromLanguage.setText(fromLanguage);
        }
        // Same lookup for the To language; its name labels native_Text and txtToLanguage.
        if (!Utility.isEmpty(listLng)) {
            for (int i = 0; i < AvailableLanguages.getLanguagesArrays().size(); i++) {
                if (AvailableLanguages.getLanguagesArrays().get(i).getLanguageCode().equals(listLng)) {
                    toLanguage = AvailableLanguages.getLanguagesArrays().get(i).getLanguageName();
                    break;
                }
            }
            native_Text.setText(toLanguage);
            txtToLanguage.setText(toLanguage);
        }
        originalVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Flag 0 raises the stream to its maximum without showing the volume panel or playing a
        // sound.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Puts the stream back to the level saved at the last resume, just as onPause does.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Restores the volume saved in onResume so the raised level does not outlast the activity.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A From choice equal to the stored listen language is refused with a toast and nothing is
        // saved. Otherwise the code is saved as the speak language and both From labels get its
        // name looked up by code.
        if (requestCode == Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE && resultCode == Activity.RESULT_OK) {
            languageCode = data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);
            if (Config.getMyPreference().getListen_lng().equals(languageCode)) {
                Utility.showToast(getApplicationContext(), getString(R.string.same_laguages), Toast.LENGTH_LONG);
                return;
            }
            Config.getMyPreference().setSpeak_lng(languageCode);
            Config.getMyPreference().savingPref();
            your_Text.setText(AvailableLanguages.getLanguages().get(languageCode));
            txtFromLanguage.setText(AvailableLanguages.getLanguages().get(languageCode));
        }
        // Same check for the To side, this time against the stored speak language; an accepted
        // code becomes the listen language.
        if (requestCode == Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE && resultCode == Activity.RESULT_OK) {
            languageCode = data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);
            if (Config.getMyPreference().getSpeak_lng().equals(languageCode)) {
                Utility.showToast(getApplicationContext(), getString(R.string.same_laguages), Toast.LENGTH_LONG);
                return;
            }
            Config.getMyPreference().setListen_lng(languageCode);
            Config.getMyPreference().savingPref();
            native_Text.setText(AvailableLanguages.getLanguages().get(languageCode));
            txtToLanguage.setText(AvailableLanguages.getLanguages().get(languageCode));
        }
    }

    /**
     * Description : here we get all text when we speak.
     */
    @Override
    public void onSuccess(String text) {

        // Recognised text goes to the side the statics mark. The your direction (LISTENING equals
        // listLng, SPEAKING equals speakLng) fills your_lang, and the reverse fills native_lang.
        // When that side's language is Urdu, the text is kept in hindi instead of shown, for the
        // hi-ur leg. If neither pattern matches, the text is dropped.
        if (Configuration.LISTENING_LANGUAGE.equals(listLng) && Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
            if (!speakLng.equals("ur")) {
                your_lang.setText(text);
            } else {
                hindi = text;
            }
        } else if (Configuration.LISTENING_LANGUAGE.equals(speakLng) && Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
            if (!listLng.equals("ur")) {
                native_lang.setText(text);
            } else {
                hindi = text;
            }
        }
    }

    /**
     * Description : once the spoken text is available, it is sent for translation.
     */
    @Override
    public void onCompletion(boolean value) {

        // Only a true value goes on. The branch taken mirrors onSuccess: non-Urdu text is read
        // back from its box and sent to Translate with langFormat. Urdu text kept in hindi first
        // goes through TranslateHindiToUrdu with hi-ur and false, and that callback then calls
        // Translate. Example: speakLng is ur and the your mic is used, so the speech lands in
        // hindi, is converted hi-ur into your_lang, and is then translated with the ur-first pair.
        if (value) {
            if (Configuration.LISTENING_LANGUAGE.equals(listLng) && Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
                if (!speakLng.equals("ur")) {
                    languageTranslated = your_lang.getText().toString();
                    Translate(languageTranslated, langFormat);
                } else {
                    languageTranslated = hindi;
                    TranslateHindiToUrdu(languageTranslated, "hi-ur", false);
                }
            } else if (Configuration.LISTENING_LANGUAGE.equals(speakLng) && Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
                if (!listLng.equals("ur")) {
                    languageTranslated = native_lang.getText().toString();
                    Translate(languageTranslated, langFormat);
                } else {
                    languageTranslated = hindi;
                    TranslateHindiToUrdu(languageTranslated, "hi-ur", false);
                }
            }
        }
    }

    /**
     * Description : here we get all error occured when we speak.
     */
    @Override
    public void onErrorOccured(String error) {
        // Engine errors are passed through unchanged as a long toast.
        Utility.showToast(getApplicationContext(), error, Toast.LENGTH_LONG);
    }

    /**
     * Description : here we can translate language like hindi to english or vise-versa
     */
    private void Translate(String text, String format) {
        // When offline, a dialog is shown and no task starts, so no text, speech or further
        // callback follows from this call.
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showNoInternetDialog(this);
            return;
        }
        // Each substitution runs, in the order in, iw, ji, so both codes of a pair are rewritten.
        // String.replace changes every occurrence of the two letters, so for example "in-en"
        // becomes "id-en", but any code that merely contains "in" is rewritten as well.
        if (format.contains("in")) {
            format = format.replace("in", "id");
        }
        if (format.contains("iw")) {
            format = format.replace("iw", "he");
        }
        if (format.contains("ji")) {
            format = format.replace("ji", "yi");
        }
        // The task runs with the text and the rewritten pair as its two arguments. Its onSuccess
        // parses the JSON into GetData and uses element 0 of its text list as the translation.
        new TranslatorBackgroundTask(getApplicationContext()) {
            @Override
            public void onSuccess(String result) {
                GetData getData = new Gson().fromJson(result, GetData.class);
                // Your direction: the translation belongs in the native box and is spoken. When
                // listLng is Urdu, the Urdu translation is first converted ur-hi, and the hindi
                // output is what text-to-speech receives.
                if (Configuration.LISTENING_LANGUAGE.equals(listLng) && Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
                    native_lang.setText(getData.getText().get(0));
                    if (listLng.equals("ur")) {
                        TranslateHindiToUrdu(getData.getText().get(0), "ur-hi", true);
                    } else {
                        TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, Dashboard.this)
                                .initialize(getData.getText().get(0), Dashboard.this);
                    }
                } else if (Configuration.LISTENING_LANGUAGE.equals(speakLng) && Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
                    // Native direction: the translation goes into the your box, with Urdu on
                    // speakLng handled the same way before speaking.
                    your_lang.setText(getData.getText().get(0));
                    if (speakLng.equals("ur")) {
                        TranslateHindiToUrdu(getData.getText().get(0), "ur-hi", true);
                    } else {
                        TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, Dashboard.this)
                                .initialize(getData.getText().get(0), Dashboard.this);
                    }
                }
            }
        }.execute(text, format);
    }

    /**
     * Description : here we can translate between hindi and urdu; the result is either translated further or spoken.
     */

    private void TranslateHindiToUrdu(String text, String format, boolean speakTranslatedText) {
        // When offline, it shows the same dialog and stops. speakTranslatedText true means the
        // converted text is spoken; false means it is written into the Urdu side's box and passed
        // on to Translate.
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showNoInternetDialog(this);
            return;
        }
        new TranslatorBackgroundTask(getApplicationContext()) {
            @Override
            public void onSuccess(String result) {
                GetData getData = new Gson().fromJson(result, GetData.class);
                // Logs element 0 of the conversion output under the tag Result.
                Utility.Logger("Result", getData.getText().get(0));

                // Your direction with speakTranslatedText false: the output fills the box of
                // whichever side is Urdu, then Translate is called with your_lang's text and
                // langFormat.
                if (Configuration.LISTENING_LANGUAGE.equals(listLng) && Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
                    if (!speakTranslatedText) {
                        if (speakLng.equals("ur")) {
                            your_lang.setText(getData.getText().get(0));
                        } else if (listLng.equals("ur")) {
                            native_lang.setText(getData.getText().get(0));
                        }
                        Translate(your_lang.getText().toString(), langFormat);
                    } else {
                        // For speaking, the converted text is kept in hindi and given to
                        // text-to-speech; both boxes stay as they were.
                        hindi = getData.getText().get(0);
                        TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, Dashboard.this)
                                .initialize(getData.getText().get(0), Dashboard.this);
                    }
                } else if (Configuration.LISTENING_LANGUAGE.equals(speakLng) && Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
                    // Native direction with speakTranslatedText false: each Urdu side sends its
                    // own box on to Translate. If neither side is Urdu, nothing more happens.
                    if (!speakTranslatedText) {
                        if (speakLng.equals("ur")) {
                            your_lang.setText(getData.getText().get(0));
                            Translate(your_lang.getText().toString(), langFormat);
                        } else if (listLng.equals("ur")) {
                            native_lang.setText(getData.getText().get(0));
                            Translate(native_lang.getText().toString(), langFormat);
                        }
                    } else {
                        hindi = getData.getText().get(0);
                        TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, Dashboard.this)
                                .initialize(getData.getText().get(0), Dashboard.this);
                    }
                }
            }
        }.execute(text, format);
    }

    /**
     * Description : push-to-talk on the mic buttons; recording starts on press and stops on release.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // On press, the checks run in this order: entry message still visible, a missing language,
        // then no network. The first check that fails shows its message and returns false without
        // recording. Otherwise recording starts for the your side.
        if (v == your_mic) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (layoutMessage.getVisibility() != View.GONE) {
                    Utility.showToast(getApplicationContext(), getString(R.string.get_started), Toast.LENGTH_LONG);
                    return false;
                } else if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                    Utility.showToast(getApplicationContext(), getString(R.string.select_language), Toast.LENGTH_LONG);
                    return false;
                } else if (!Utility.isNetworkAvailable(this)) {
                    Utility.showNoInternetDialog(this);
                    return false;
                } else {
                    startRecordingOfUser();
                    Utility.showToast(getApplicationContext(), getString(R.string.start_speaking), Toast.LENGTH_LONG);
                }
            }
            // Release stops recognition whether or not the press started it, and shows the stop
            // toast each time.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                stopRecording();
                Utility.showToast(getApplicationContext(), getString(R.string.stop_speaking), Toast.LENGTH_LONG);
            }


        }
        // Same sequence for the native mic. Here the start toast comes before recording begins.
        if (v == native_mic) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (layoutMessage.getVisibility() != View.GONE) {
                    Utility.showToast(getApplicationContext(), getString(R.string.get_started), Toast.LENGTH_LONG);
                    return false;
                } else if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                    Utility.showToast(getApplicationContext(), getString(R.string.select_language), Toast.LENGTH_LONG);
                    return false;
                } else if (!Utility.isNetworkAvailable(this)) {
                    Utility.showNoInternetDialog(this);
                    return false;
                } else {
                    Utility.showToast(getApplicationContext(), getString(R.string.start_speaking), Toast.LENGTH_LONG);
                    startRecordingOfNative();
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                stopRecording();
                Utility.showToast(getApplicationContext(), getString(R.string.stop_speaking), Toast.LENGTH_LONG);
            }
        }
        // Returning true consumes the touch, so the release event comes back to this listener
        // after a press that started recording.
        return true;
    }

    /**
     * Description : here all microphone recording are stop.
     */
    private void stopRecording() {
        // The null check lets a release go through when Config holds no recognizer.
        if (Config.getiConvertor() != null) {
            Config.getiConvertor().disableRecognizer();
        }
    }

    /**
     * Builds and shows a blocking spinner that cannot be dismissed by tapping outside it. The
     * caller must dismiss it.
     */
    private ACProgressFlower loadDialog() {
        // Spin direction, white theme colour, dark grey fade and the loading text with the
        // prime_regular typeface make up the spinner's look.
        ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text(getString(R.string.loading_progress))
                .textTypeface(Font.prime_regular(this))
                .fadeColor(Color.DKGRAY).build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;

    }

    private ACProgressFlower loadDialog2() {
        ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text(getString(R.string.loading_progress))
                .textTypeface(Font.prime_regular(this))
                .fadeColor(Color.DKGRAY).build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;

    }

    /**
     * Starts recognition for the your side: sets the statics to the your direction, clears
     * your_lang, and builds the pair as speakLng then listLng. The same fixed string is passed to
     * initialize on every start.
     */
    private void startRecordingOfUser() {
        Configuration.LISTENING_LANGUAGE = listLng;
        Configuration.SPEAKING_LANGUAGES = speakLng;
        if (!Utility.isEmpty(speakLng) && !Utility.isEmpty(listLng)) {
            your_lang.setText("");
            langFormat = String.format(Configuration.LANGUAGE_FORMAT, speakLng, listLng);
            TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.SPEECH_TO_TEXT, this).initialize("Hello There", this);
        } else {
            Utility.showToast(getApplicationContext(), getString(R.string.select_language), Toast.LENGTH_LONG);
        }
    }

    /**
     * Native counterpart: the statics go to the native direction, native_lang is cleared, and the
     * pair is listLng then speakLng.
     */
    private void startRecordingOfNative() {
        Configuration.LISTENING_LANGUAGE = speakLng;
        Configuration.SPEAKING_LANGUAGES = listLng;
        if (!Utility.isEmpty(speakLng) && !Utility.isEmpty(listLng)) {
            native_lang.setText("");
            langFormat = String.format(Configuration.LANGUAGE_FORMAT, listLng, speakLng);
            TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.SPEECH_TO_TEXT, this).initialize("Hello There", this);
        } else {
            Utility.showToast(getApplicationContext(), getString(R.string.select_language), Toast.LENGTH_LONG);
        }
    }


    //Inter-Ad
    public void showInterstitialAd(Context context) {
        // A spinner covers the wait for the ad. Each load outcome dismisses it before moving on: a
        // loaded ad is shown, and a failed load opens Base at once.
        ACProgressFlower dialog = loadDialog();
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, UNIT_ID_INTER,
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");

                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }
                        // The ad is shown as soon as it loads, with this activity as its host.
                        mInterstitialAd.show(Dashboard.this);
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d(TAG, "Ad was clicked.");
                                super.onAdClicked();
                                // A click on the ad opens Base and finishes this activity.
                                // Dismissal opens Base only when no click has done so, without
                                // finishing, so this activity stays on the back stack.
                                startActivity(new Intent(getApplicationContext(), Base.class));
                                // Finishing here makes isFinishing true, so the dismissal callback
                                // skips its own start of Base.
                                finish();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                if (!isFinishing()) {
                                    startActivity(new Intent(getApplicationContext(), Base.class));
                                }
                                // The soon message appears on every dismissal, after a click or
                                // without one.
                                Toast.makeText(Dashboard.this.getApplicationContext(), Dashboard.this.getApplicationContext().getResources().getString(R.string.soon), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                // A failure to show clears the reference and still moves on to
                                // Base, as a load failure does.
                                mInterstitialAd = null;
                                startActivity(new Intent(getApplicationContext(), Base.class));
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Ad showed fullscreen content.");
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.d(TAG, loadAdError.toString());
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }
                        // A load failure skips the ad and opens Base while this activity keeps
                        // running.
                        startActivity(new Intent(getApplicationContext(), Base.class));
                        mInterstitialAd = null;
                    }
                });
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity only when no rating dialog is shown; the
        // dialog's buttons then decide whether the app closes.
        Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.click_twice), Toast.LENGTH_SHORT).show();
        RateThisApp.onCreate(this);
        // showRateDialogIfNeeded returns whether it showed the dialog. When it did not, the back
        // press goes through as normal.
        if (!RateThisApp.showRateDialogIfNeeded(this)) {
            super.onBackPressed();
        }

        // Config(0, 2) is built and given to RateThisApp.init on each back press, and this happens
        // after the dialog check above.
        RateThisApp.Config config = new RateThisApp.Config(0, 2);
        RateThisApp.init(config);
        config.setTitle(R.string.rta_dialog_title);
        config.setMessage(R.string.rta_dialog_message);
        config.setYesButtonText(R.string.rta_dialog_ok);
        config.setNoButtonText(R.string.rta_dialog_no);
        config.setCancelButtonText(R.string.rta_dialog_cancel);
        // No and Cancel close every activity in the task through finishAffinity. Yes does nothing
        // here, so the app stays open.
        RateThisApp.setCallback(new RateThisApp.Callback() {
            @Override
            public void onYesClicked() {

            }

            @Override
            public void onNoClicked() {
                finishAffinity();
            }

            @Override
            public void onCancelClicked() {
                finishAffinity();
            }
        });
    }

}
