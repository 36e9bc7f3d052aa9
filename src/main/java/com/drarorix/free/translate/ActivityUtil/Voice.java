/*
 * Runs a two-way voice translation screen between a stored speaking language code (speakLng) and a
 * stored listening language code (listLng). Each mic control launches the platform speech
 * recognizer in one of those languages, and onActivityResult hands the recognized text to a
 * TranslateTask that writes into the opposite panel. onResume reloads both codes from preferences,
 * shows their names and flags, and raises the music stream to full volume, which onPause and
 * onDestroy put back to the level captured at startup. A second chain, driven by the
 * ConversionCallaback methods and the static Config.Configuration direction, sends text through
 * TranslatorBackgroundTask (going through an extra pass when one side is "ur"), records history,
 * and speaks the result. Interstitial ads are shown before the settings screen opens.
 */
package com.drarorix.free.translate.ActivityUtil;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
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

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import static android.media.AudioManager.STREAM_MUSIC;

/**
 * Acts as its own click, touch and translation callback, so every listener and engine call below
 * passes this activity and routes back into its methods.
 */
public class Voice extends AppCompatActivity implements View.OnClickListener, ConversionCallaback, View.OnTouchListener {
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the request made in
     * checkPermissionsAndStartActivity.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 2;
    private ImageView imageBack;
    private Activity mActivity;
    private Context mContext;
    private TextView menuText, native_lang, your_lang, your_Text, native_Text, txt_fromLanguage, txt_toLanguage;
    private RipplePulseLayout your_mic, native_mic;
    private LinearLayout layoutFlagOne, layoutFlagTwo;
    private ImageView your_speaker, native_speaker;
    private ImageView setting_icon;
    private InterstitialAd mInterstitialAd;
    private boolean isInterstitialAd;
    private AdView mAdView;
    private Management management;
    private ImageView imageFlagFrom, imageFlagTo;
    /**
     * Filled from the language selection result in onActivityResult.
     */
    private String languageNameInUs, languageCode;
    private String text, from, to;
    /**
     * Display names resolved from speakLng and listLng in onResume; translateNative, translateYour
     * and the speaker branches turn them back into short codes through Language.getShortName.
     */
    private String fromLanguage = null;
    private String toLanguage = null;
    /**
     * Language codes read from preferences in onResume; speakLng drives the your-side recognizer
     * and listLng the native-side recognizer.
     */
    private String speakLng, listLng;
    /**
     * langFormat is the direction string built by the startRecording methods and handed to
     * Translate from onCompletion; hindi holds the text of the "ur" extra pass between callbacks.
     */
    private String langFormat, hindi, languageTranslated;
    /**
     * Captured once in initUI before onResume raises the volume, so onPause and onDestroy can
     * restore the user's own level.
     */
    private int originalVolume;
    private AudioManager mAudioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initUI, because initUI looks up every view with
        // findViewById.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice);
        initUI();
        AdRequest adRequest = new AdRequest.Builder().build();

        // The banner request is sent after initUI has assigned mAdView.
        mAdView.loadAd(adRequest);

    }

    @SuppressLint("CutPasteId")
    private void initUI() {
        // Set here but not read anywhere in this class.
        isInterstitialAd = true;
        mAdView = findViewById(R.id.adView);
        management = new Management(this);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Read before onResume runs, so the value is the level the user had, not the maximum this
        // screen sets.
        originalVolume = mAudioManager.getStreamVolume(STREAM_MUSIC);
        imageBack = findViewById(R.id.back_icon);
        imageBack.setVisibility(View.VISIBLE);
        imageBack.setImageResource(R.drawable.back_icon);
        menuText = findViewById(R.id.menu_Text);
        menuText.setText(R.string.voice_trans_title);
        // Runs ahead of onResume, which reads and stores preferences through
        // Config.getMyPreference.
        Config.setContext(this);
        layoutFlagOne = findViewById(R.id.layout_flag_one);
        layoutFlagTwo = findViewById(R.id.layout_flag_two);
        your_mic = findViewById(R.id.your_mic);
        native_mic = findViewById(R.id.native_mic);
        txt_fromLanguage = findViewById(R.id.txt_from_language);
        txt_toLanguage = findViewById(R.id.txt_to_language);
        native_lang = findViewById(R.id.native_language);
        your_lang = findViewById(R.id.your_language);
        native_Text = findViewById(R.id.native_Text);
        your_Text = findViewById(R.id.your_Text);
        setting_icon = findViewById(R.id.setting_icon);
        setting_icon.setVisibility(View.VISIBLE);
        imageFlagFrom = findViewById(R.id.image_flag_from);
        imageFlagTo = findViewById(R.id.image_flag_to);

        setting_icon.setOnClickListener(this);
        imageBack.setOnClickListener(this);
        layoutFlagOne.setOnClickListener(this);
        layoutFlagTwo.setOnClickListener(this);
        // Touch listeners, not click listeners, drive the two mic controls; see onTouch.
        your_mic.setOnTouchListener(this);
        native_mic.setOnTouchListener(this);

        // Runtime permission prompts exist from API 23 (M) onward; older versions grant at
        // install, so no request is made there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            checkPermissionsAndStartActivity();

    }

    /**
     * Builds and shows a spinner that a touch outside cannot dismiss, and returns it so ad
     * callbacks can close it once loading finishes or fails.
     */
    private ACProgressFlower loadDialog() {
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

    private void checkPermissionsAndStartActivity() {
        String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
        };
        // Requests both permissions together whenever at least one is missing; the answer arrives
        // in onRequestPermissionsResult.
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Stops at the first permission that is not granted. For example, with RECORD_AUDIO granted
     * and ACCESS_NETWORK_STATE denied it returns false. It returns true below API 23 and also when
     * context or permissions is null, because the check is skipped entirely then.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE: {
                // Only grantResults[0] is inspected, which corresponds to the first requested
                // permission, RECORD_AUDIO; an empty array, as when the prompt is interrupted,
                // counts as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Utility.showToast(getApplicationContext(), getString(R.string.permession_garanted), Toast.LENGTH_LONG);
                } else {
                    Utility.showToast(getApplicationContext(), getString(R.string.permession_errormsg), Toast.LENGTH_LONG);
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == imageBack) {
            // Back navigation opens Base explicitly and closes this screen instead of relying on
            // the back stack.
            startActivity(new Intent(Voice.this, Base.class));
            finish();
        }
        if (v == layoutFlagOne) {
            // The first flag panel asks LanguageSelection for the "to" language under the native
            // request code; the second does the reverse. The picked code comes back through
            // onActivityResult.
            Intent i = new Intent(getApplicationContext(), LanguageSelection.class);
            i.putExtra(Constant.IntentKey.LANGUAGE, Constant.IntentKey.TO_LANGUAGE);
            startActivityForResult(i, Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE);
        }
        if (v == layoutFlagTwo) {
            Intent i = new Intent(getApplicationContext(), LanguageSelection.class);
            i.putExtra(Constant.IntentKey.LANGUAGE, Constant.IntentKey.FROM_LANGUAGE);
            startActivityForResult(i, Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE);
        }
        if (v == setting_icon) {
            // Both recognized-text views are cleared before the ad flow opens Setting, so no text
            // from the old language pair remains on return.
            native_lang.setText("");
            your_lang.setText("");
            showInterstitialAdSettings(this);
        }
        if (v == native_speaker) {
            // The native text is spoken in fromLanguage's short code, and your text in
            // toLanguage's.
            speech(native_Text.getText().toString(), Language.getShortName(fromLanguage));
        }
        if (v == native_mic) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, listLng);
            try {
                // Request code 100 marks native-side speech; onActivityResult translates it into
                // the your-side view.
                startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException a) {
                Toast.makeText(getApplicationContext(), "Opps! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT).show();
            }
        }
        if (v == your_speaker) {
            speech(your_Text.getText().toString(), Language.getShortName(toLanguage));
        }

        if (v == your_mic) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, speakLng);
            try {
                // Request code 200 marks your-side speech; onActivityResult translates it into the
                // native-side view.
                startActivityForResult(intent, 200);
            } catch (ActivityNotFoundException a) {
                Toast.makeText(getApplicationContext(), "Opps! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void speech(String text, String locale) {
        // A new Speech task is built for every call, because a task instance is executed once
        // here.
        Speech currentSpeech = new Speech(text, locale);
        currentSpeech.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preferences are reloaded on every resume, so codes saved in onActivityResult while
        // LanguageSelection was open show up when the screen returns.
        Config.getMyPreference().settingPref();
        // Sets the static direction to speak = speakLng and listen = listLng, the pairing that
        // onSuccess, onCompletion and Translate treat as the your-to-native direction.
        Config.Configuration.SPEAKING_LANGUAGES = Config.getMyPreference().getSpeak_lng();
        Config.Configuration.LISTENING_LANGUAGE = Config.getMyPreference().getListen_lng();
        speakLng = Config.getMyPreference().getSpeak_lng();
        listLng = Config.getMyPreference().getListen_lng();
        if (!Utility.isEmpty(speakLng)) {
            // Linear scan for the first entry whose code matches. For example, a stored "fr" picks
            // the first entry with code "fr" and uses its name. If nothing matches, fromLanguage
            // keeps its earlier value.
            for (int i = 0; i < AvailableLanguages.getLanguagesArrays().size(); i++) {
                if (AvailableLanguages.getLanguagesArrays().get(i).getLanguageCode().equals(speakLng)) {
                    fromLanguage = AvailableLanguages.getLanguagesArrays().get(i).getLanguageName();
                    break;
                }
            }
            txt_fromLanguage.setText(fromLanguage);
            // The placeholder "select" name has no flag entry, so the flag lookup is skipped for
            // it.
            if (!fromLanguage.equals(Config.SharedPref.SELECT_FROM_LANGUAGE)) {
                for (int i = 0; i < AvailableLanguages.getLanguagesArrays().size(); i++) {
                    if (AvailableLanguages.getLanguagesArrays().get(i).getLanguageName().equals(fromLanguage)) {
                        // The flag is found by a second scan keyed on the display name just
                        // resolved, not on the code.
                        GlideApp.with(getApplicationContext()).load(AvailableLanguages.getLanguagesArrays().get(i).getFlag()).into(imageFlagFrom);
                        break;
                    }
                }
            }

        } else {
            // This branch runs when Utility.isEmpty reports the code empty. The
            // Config.SharedPref.NULL marker maps to the placeholder prompt; any other value is
            // looked up in the code-to-name map, and a generic flag is shown either way.
            fromLanguage = speakLng.equals(Config.SharedPref.NULL) ? Config.SharedPref.SELECT_FROM_LANGUAGE : AvailableLanguages.getLanguages().get(speakLng);
            txt_fromLanguage.setText(fromLanguage);
            GlideApp.with(Voice.this).load(R.drawable.ic_flag).into(imageFlagFrom);
        }


        // Mirrors the speaking-side resolution for the listening code, with no placeholder check
        // before the flag lookup.
        if (!Utility.isEmpty(listLng)) {
            for (int i = 0; i < AvailableLanguages.getLanguagesArrays().size(); i++) {
                if (AvailableLanguages.getLanguagesArrays().get(i).getLanguageCode().equals(listLng)) {
                    toLanguage = AvailableLanguages.getLanguagesArrays().get(i).getLanguageName();
                    break;
                }
            }
            txt_toLanguage.setText(toLanguage);
            for (int i = 0; i < AvailableLanguages.getLanguagesArrays().size(); i++) {
                if (AvailableLanguages.getLanguagesArrays().get(i).getLanguageName().equals(toLanguage)) {
                    GlideApp.with(getApplicationContext()).load(AvailableLanguages.getLanguagesArrays().get(i).getFlag()).into(imageFlagTo);
                    break;
                }
            }
        } else {
            toLanguage = listLng.equals(Config.SharedPref.NULL) ? Config.SharedPref.SELECT_TO_LANGUAGE : AvailableLanguages.getLanguages().get(listLng);
            txt_toLanguage.setText(toLanguage);
            GlideApp.with(Voice.this).load(R.drawable.ic_flag).into(imageFlagTo);

        }
        // Flag 0 changes the volume without showing the system volume UI; onPause and onDestroy
        // undo it.
        mAudioManager.setStreamVolume(STREAM_MUSIC, mAudioManager.getStreamMaxVolume(STREAM_MUSIC), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the volume captured in initUI, matching the raise done in onResume.
        mAudioManager.setStreamVolume(STREAM_MUSIC, originalVolume, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Restored on pause as well, so other apps are not left at full volume while this screen
        // is in the background.
        mAudioManager.setStreamVolume(STREAM_MUSIC, originalVolume, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The chosen code is rejected when it equals the current listening code. For
                    // example, with listening "fr", choosing "fr" here shows the same-languages
                    // toast and saves nothing.
                    languageCode = data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);
                    languageNameInUs = data.getStringExtra(Config.IntentValue.DISPLAY_US);
                    if (Config.getMyPreference().getListen_lng().equals(languageCode)) {
                        Utility.showToast(getApplicationContext(), getString(R.string.same_laguages), Toast.LENGTH_LONG);
                        return;
                    }
                    // Saving to preferences is what makes the choice stick; fromLanguage and the
                    // flag refresh in the onResume that follows this result.
                    Config.getMyPreference().setSpeak_lng(languageCode);
                    Config.getMyPreference().savingPref();
                    txt_fromLanguage.setText(AvailableLanguages.getLanguages().get(languageCode));
                }
                break;

            case 2:
                if (resultCode == RESULT_OK) {
                    languageCode = data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);
                    languageNameInUs = data.getStringExtra(Config.IntentValue.DISPLAY_US);
                    // Mirror of the case above: a listening code equal to the current speaking
                    // code is refused.
                    if (Config.getMyPreference().getSpeak_lng().equals(languageCode)) {
                        Utility.showToast(getApplicationContext(), getString(R.string.same_laguages), Toast.LENGTH_LONG);
                        return;
                    }
                    Config.getMyPreference().setListen_lng(languageCode);
                    Config.getMyPreference().savingPref();
                    txt_toLanguage.setText(AvailableLanguages.getLanguages().get(languageCode));
                }
                break;

            case 100: {
                if (resultCode == RESULT_OK && (null != data)) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The recognizer returns candidates best-first, so index 0 is the best match
                    // for the native-side speech.
                    native_lang.setText(result.get(0));
                    translateNative();

                }
                break;
            }
            case 200: {
                if (resultCode == RESULT_OK && (null != data)) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // An empty candidate list leaves the view unchanged and starts no translation.
                    if (result.size() != 0) {
                        String Text = result.get(0);
                        your_lang.setText(Text);
                        translateYour();
                    }
                }
                break;
            }

        }
    }

    /**
     * Native-side speech was recognized in listLng, so the task translates from toLanguage's short
     * code to fromLanguage's and writes the result into your_lang.
     */
    public void translateNative() {
        text = native_lang.getText().toString();
        from = Language.getShortName(toLanguage);
        to = Language.getShortName(fromLanguage);

        TranslateTask translateTask = new TranslateTask(text, from, to, this, your_lang, management);
        translateTask.execute();
    }

    /**
     * Your-side speech was recognized in speakLng, so it translates fromLanguage to toLanguage and
     * writes into native_lang.
     */
    public void translateYour() {
        text = your_lang.getText().toString();
        from = Language.getShortName(fromLanguage);
        to = Language.getShortName(toLanguage);

        TranslateTask translateTask = new TranslateTask(text, from, to, this, native_lang, management);
        translateTask.execute();
    }

    @Override
    public void onSuccess(String text) {

        // The direction is worked out by comparing the static Configuration values with the
        // current codes. When the speaking side is "ur", the text is kept in hindi for the extra
        // pass in onCompletion instead of being shown.
        if (Config.Configuration.LISTENING_LANGUAGE.equals(listLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
            if (!speakLng.equals("ur")) {
                your_lang.setText(text);
            } else {
                hindi = text;
            }
        } else if (Config.Configuration.LISTENING_LANGUAGE.equals(speakLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
            if (!listLng.equals("ur")) {
                native_lang.setText(text);
            } else {
                hindi = text;
            }
        }
    }

    @Override
    public void onCompletion(boolean isCompleted) {
        // An unfinished conversion triggers no translation.
        if (isCompleted) {
            if (Config.Configuration.LISTENING_LANGUAGE.equals(listLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
                if (!speakLng.equals("ur")) {
                    languageTranslated = your_lang.getText().toString();
                    // Non-"ur" input is translated straight away with the langFormat built in
                    // startRecordingOfUser.
                    Translate(languageTranslated, langFormat);
                } else {
                    languageTranslated = hindi;
                    // "ur" input first goes through a "hi-ur" pass with isUrdu false; that pass's
                    // result then calls Translate.
                    TranslateHindiToUrdu(languageTranslated, "hi-ur", false);
                }
            } else if (Config.Configuration.LISTENING_LANGUAGE.equals(speakLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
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

    @Override
    public void onErrorOccured(String errorMessage) {
        // Engine errors are shown as a toast and no state is changed.
        Utility.showToast(getApplicationContext(), errorMessage, Toast.LENGTH_LONG);

    }

    private void Translate(String languageTranslated, String langFormat) {
        // Without a network the dialog is shown and nothing is sent, so the views keep their
        // current text.
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showNoInternetDialog(this);
            return;
        }

        // Replace legacy language codes with their current forms
        if (langFormat.contains("in")) {
            // String.replace changes every occurrence, for example "in-en" becomes "id-en".
            langFormat = langFormat.replace("in", "id");
        }
        if (langFormat.contains("iw")) {
            langFormat = langFormat.replace("iw", "he");
        }
        if (langFormat.contains("ji")) {
            langFormat = langFormat.replace("ji", "yi");
        }
        TranslatorBackgroundTask translatorBackgroundTask = new TranslatorBackgroundTask(getApplicationContext()) {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // The JSON response is parsed into GetData, and the first entry of its text list
                // is taken as the translation.
                GetData obj = gson.fromJson(response, GetData.class);
                if (Config.Configuration.LISTENING_LANGUAGE.equals(listLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
                    // In the your-to-native direction the translation fills native_lang.
                    native_lang.setText(obj.getText().get(0));

                    if (listLng.equals("ur")) {
                        // An "ur" target gets a further "ur-hi" pass with isUrdu true, which
                        // records history and speaks instead of this branch.
                        TranslateHindiToUrdu(obj.getText().get(0), "ur-hi", true);
                    } else {
                        // History keeps the source text and code from the your side and the
                        // translated text and code from the native side.
                        management.getDataFromDatabase(new DatabaseObject().setType(Constant.TYPE.HISTORY).setDb(Constant.DB.INSERT)
                                .setHistoryObject(new HistoryObject().setFrom(your_lang.getText().toString())
                                        .setFromLanguage(speakLng).setTo(native_lang.getText().toString())
                                        .setToLanguage(listLng)));
                        // The translation is spoken through the text-to-speech engine with this
                        // activity as its callback.
                        TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, Voice.this).initialize(obj.getText().get(0), Voice.this);
                    }
                } else if (Config.Configuration.LISTENING_LANGUAGE.equals(speakLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
                    // The native-to-your direction mirrors the branch above, with the views and
                    // codes swapped.
                    your_lang.setText(obj.getText().get(0));
                    if (speakLng.equals("ur")) {
                        TranslateHindiToUrdu(obj.getText().get(0), "ur-hi", true);

                    } else {
                        management.getDataFromDatabase(new DatabaseObject().setType(Constant.TYPE.HISTORY).setDb(Constant.DB.INSERT)
                                .setHistoryObject(new HistoryObject().setFrom(native_lang.getText().toString())
                                        .setFromLanguage(listLng).setTo(your_lang.getText().toString())
                                        .setToLanguage(speakLng)));
                        TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, Voice.this).initialize(obj.getText().get(0), Voice.this);
                    }
                }


            }
        };
        translatorBackgroundTask.execute(languageTranslated, langFormat);
    }

    /**
     * The parameters hindi and langFormat shadow the fields of the same names, which is why the
     * callback reaches the fields through Voice.this. With isUrdu false the result goes on to
     * Translate; with isUrdu true the result is the final extra text to store and speak.
     */
    private void TranslateHindiToUrdu(String hindi, String langFormat, boolean isUrdu) {
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showNoInternetDialog(this);
            return;
        }
        TranslatorBackgroundTask translatorBackgroundTask = new TranslatorBackgroundTask(getApplicationContext()) {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                GetData obj = gson.fromJson(response, GetData.class);
                Utility.Logger("Result", obj.getText().get(0));
                if (Config.Configuration.LISTENING_LANGUAGE.equals(listLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
                    // In the first pass the result replaces the text of whichever side is "ur",
                    // then the main Translate runs with the field langFormat; this branch passes
                    // your_lang's text.
                    if (!isUrdu) {
                        if (speakLng.equals("ur")) {
                            your_lang.setText(obj.getText().get(0));
                        } else if (listLng.equals("ur")) {
                            native_lang.setText(obj.getText().get(0));
                        }
                        Translate(your_lang.getText().toString(), Voice.this.langFormat);
                    } else {
                        // The second-pass result is stored in the field and saved as the history
                        // entry's extra language alongside both sides' text.
                        Voice.this.hindi = obj.getText().get(0);
                        management.getDataFromDatabase(new DatabaseObject().setType(Constant.TYPE.HISTORY).setDb(Constant.DB.INSERT)
                                .setHistoryObject(new HistoryObject().setFrom(your_lang.getText().toString())
                                        .setFromLanguage(speakLng).setTo(native_lang.getText().toString())
                                        .setToLanguage(listLng).setExtraLanguage(Voice.this.hindi)));
                        TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, Voice.this).initialize(obj.getText().get(0), Voice.this);
                    }
                } else if (Config.Configuration.LISTENING_LANGUAGE.equals(speakLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
                    if (!isUrdu) {
                        // In the reverse direction, the side whose code is "ur" is both updated
                        // and used as the input for Translate.
                        if (speakLng.equals("ur")) {
                            your_lang.setText(obj.getText().get(0));
                            Translate(your_lang.getText().toString(), Voice.this.langFormat);
                        } else if (listLng.equals("ur")) {
                            native_lang.setText(obj.getText().get(0));
                            Translate(native_lang.getText().toString(), Voice.this.langFormat);
                        }

                    } else {
                        // Mirror of the second-pass history insert with the source and target
                        // sides swapped.
                        Voice.this.hindi = obj.getText().get(0);
                        management.getDataFromDatabase(new DatabaseObject().setType(Constant.TYPE.HISTORY).setDb(Constant.DB.INSERT)
                                .setHistoryObject(new HistoryObject().setFrom(native_lang.getText().toString())
                                        .setFromLanguage(listLng).setTo(your_lang.getText().toString())
                                        .setToLanguage(speakLng).setExtraLanguage(Voice.this.hindi)));
                        TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, Voice.this).initialize(obj.getText().get(0), Voice.this);
                    }
                }
            }
        };
        translatorBackgroundTask.execute(hindi, langFormat);
    }

    /**
     * Only ACTION_DOWN starts recognition, and returning true consumes every event so no click is
     * delivered. This is why the mic branches in onClick are not reached through touch.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any action other than ACTION_DOWN is consumed without starting recognition, so a press
        // that moves or lifts does not start a second recognizer.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (v.equals(your_mic)) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            // The your-side mic listens in speakLng and uses request code 200; the native-side mic
            // listens in listLng and uses 100, matching the cases in onActivityResult.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, speakLng);
            try {
                startActivityForResult(intent, 200);
            } catch (ActivityNotFoundException a) {
                Toast.makeText(getApplicationContext(), "Opps! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT).show();
            }
        }
        if (v.equals(native_mic)) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, listLng);
            try {
                startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException a) {
                Toast.makeText(getApplicationContext(), "Opps! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    private void stopRecording() {
        // Does nothing when no converter is registered in Config.
        if (Config.getiConvertor() != null) {
            Config.getiConvertor().disableRecognizer();
        }
    }

    private void startRecordingOfUser() {
        // Sets the static direction before the engine starts, because onSuccess, onCompletion and
        // Translate compare these values to decide which view receives text.
        Config.Configuration.LISTENING_LANGUAGE = listLng;
        Config.Configuration.SPEAKING_LANGUAGES = speakLng;
        // Both codes are required; if either is empty a prompt to select a language is shown and
        // no recognizer starts.
        if (!Utility.isEmpty(speakLng) && !Utility.isEmpty(listLng)) {
            your_lang.setText("");
            // The direction string is built from Config.Configuration.LANGUAGE_FORMAT with the
            // speaking code first and the listening code second, then adjusted for legacy codes in
            // Translate.
            langFormat = String.format(Config.Configuration.LANGUAGE_FORMAT, speakLng, listLng);
            TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.SPEECH_TO_TEXT, Voice.this).initialize("Hello There", Voice.this);

        } else {
            Utility.showToast(getApplicationContext(), getString(R.string.select_language), Toast.LENGTH_LONG);
        }
    }

    private void startRecordingOfNative() {
        // Swaps the static direction so that the callbacks treat this as the native-to-your
        // conversation.
        Config.Configuration.LISTENING_LANGUAGE = speakLng;
        Config.Configuration.SPEAKING_LANGUAGES = listLng;
        if (!Utility.isEmpty(speakLng) && !Utility.isEmpty(listLng)) {
            native_lang.setText("");
            // The codes go in the reverse order from startRecordingOfUser: listening code first,
            // then speaking code.
            langFormat = String.format(Config.Configuration.LANGUAGE_FORMAT, listLng, speakLng);
            TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.SPEECH_TO_TEXT, Voice.this).initialize("Hello There", Voice.this);

        } else {
            Utility.showToast(getApplicationContext(), getString(R.string.select_language), Toast.LENGTH_LONG);
        }
    }

    public void showInterstitialAd(Context context) {
        // The loading dialog stays up until the load fails; a loaded ad is shown over it.
        ACProgressFlower dia = loadDialog();
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NotNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.show(Voice.this);
            }

            @Override
            public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                if (dia.isShowing()) {
                    dia.dismiss();
                }
                // If the ad cannot load, the settings screen opens anyway.
                startActivity(new Intent(getApplicationContext(), Setting.class));
            }
        });
        // Clicking the ad relaunches this screen and finishes the current instance; dismissing it
        // shows a toast.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Utility.showToast(getApplicationContext(), getString(R.string.permession_garanted), Toast.LENGTH_LONG);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                startActivity(new Intent(getApplicationContext(), Voice.class));
                finish();

            }
        });

    }

    /**
     * Same flow as showInterstitialAd, except that a failed load only closes the dialog and opens
     * no other screen.
     */
    public void showInterstitialAd2(Context context) {
        ACProgressFlower dia = loadDialog();
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NotNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.show(Voice.this);
            }

            @Override
            public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                if (dia.isShowing()) {
                    dia.dismiss();
                }
            }
        });
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Utility.showToast(getApplicationContext(), getString(R.string.permession_garanted), Toast.LENGTH_LONG);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                startActivity(new Intent(getApplicationContext(), Voice.class));
                finish();

            }
        });

    }

    /**
     * Shows an ad before Setting opens. The full-screen callback is attached inside onAdLoaded,
     * once mInterstitialAd has been assigned. Each outcome (click, dismiss, failed show, failed
     * load) leads to Setting.
     */
    public void showInterstitialAdSettings(Context context) {
        ACProgressFlower dia = loadDialog();
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NotNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // The spinner is closed before the ad covers the screen.
                if (dia.isShowing()) {
                    dia.dismiss();
                }
                mInterstitialAd.show(Voice.this);

                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        // A click opens Setting and finishes this screen, which the dismiss
                        // handler checks through isFinishing.
                        startActivity(new Intent(getApplicationContext(), Setting.class));
                        finish();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // A click has already opened Setting and finished this screen.
                        if (!isFinishing()) {
                            startActivity(new Intent(getApplicationContext(), Setting.class));
                        }
                        // The toast is shown on every dismissal, whether or not Setting was opened
                        // here.
                        Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.soon), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NotNull AdError adError) {
                        // The reference is dropped after a failed show, so a stale ad is not
                        // reused, and Setting opens as it does when the load fails.
                        mInterstitialAd = null;
                        startActivity(new Intent(getApplicationContext(), Setting.class));
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                if (dia.isShowing()) {
                    dia.dismiss();
                }
                // The reference is cleared so an earlier ad object is not kept after a failed
                // load.
                startActivity(new Intent(getApplicationContext(), Setting.class));
                mInterstitialAd = null;
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Base is started and this screen finished before the default back handling, so returning
        // lands on Base however the screen was reached.
        startActivity(new Intent(Voice.this, Base.class));
        finish();
        super.onBackPressed();
    }
}
