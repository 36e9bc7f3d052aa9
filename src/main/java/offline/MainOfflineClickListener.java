/*
 * Handles every button of the offline translation screen, one index each, and also receives the
 * speech engine's callbacks. Each click first reads both text fields. It then swaps the saved
 * language codes and calls onResume, speaks or copies one side, opens the picker, or translates.
 * Presses of translate are counted so that every second one shows a loaded interstitial and
 * translates only after it is dismissed. Recognised speech arrives in the source field, and engine
 * errors show as a toast.
 */
package offline;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.OfflineUtil.MainOfflineActivity;
import com.drarorix.free.translate.OfflineUtil.OtherLanguagesActivity;
import com.drarorix.free.translate.R;
import com.drarorix.free.translate.Utility.Utility;
import com.drarorix.free.translate.translation_engine.TranslatorFactory;
import com.drarorix.free.translate.translation_engine.utils.ConversionCallaback;
import com.google.android.gms.ads.FullScreenContentCallback;

import state.LanguageState;
import state.ResumeFlags;

/**
 * The offline screen's buttons, one index each: 0 mic, 1 translate, 2 swap languages, 3/5 speak
 * source/target, 4/6 copy source/target, 7 share, 8 clear, 9 swap texts, 10/13/14 choose the source
 * language, 11/15 the target language, 12 back.
 */
public class MainOfflineClickListener implements View.OnClickListener, ConversionCallaback {
    private final MainOfflineActivity activity;
    private final int index;

    public MainOfflineClickListener(MainOfflineActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        String source = activity.sourceTextInput.getText().toString();
        String target = activity.targetTextInput.getText().toString();
        switch (index) {
            case 0:
                // The shared Config setting is written before the recogniser starts; speak does
                // the same with the listening language.
                Config.Configuration.SPEAKING_LANGUAGES = LanguageState.preferences.getSourceCode();
                TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.SPEECH_TO_TEXT, this).initialize(source, activity);
                break;
            case 1:
                translate(source);
                break;
            case 2:
                // The codes are swapped through a temporary and saved before onResume is called
                // directly.
                String code = LanguageState.preferences.sourceCode;
                LanguageState.preferences.sourceCode = LanguageState.preferences.targetCode;
                LanguageState.preferences.targetCode = code;
                LanguageState.preferences.save();
                activity.onResume();
                break;
            case 3:
                speak(source, LanguageState.preferences.getSourceCode());
                break;
            case 5:
                speak(target, LanguageState.preferences.getTargetCode());
                break;
            case 4:
                Utility.copyToClipboard(activity, source);
                break;
            case 6:
                Utility.copyToClipboard(activity, target);
                break;
            case 7:
                ResumeFlags.skipNextResume = true;
                Utility.shareText(activity, source);
                break;
            case 8:
                activity.sourceTextInput.setText("");
                break;
            case 9:
                // Both values were read before either field changed, so this swap needs no
                // temporary.
                activity.sourceTextInput.setText(target);
                activity.targetTextInput.setText(source);
                break;
            case 10:
            case 13:
            case 14:
                // Request code 1 here and 2 below come back with the picker's result, and they are
                // the only thing that tells a source pick from a target pick.
                activity.startActivityForResult(new Intent(activity, OtherLanguagesActivity.class), 1);
                break;
            case 11:
            case 15:
                activity.startActivityForResult(new Intent(activity, OtherLanguagesActivity.class), 2);
                break;
            case 12:
                activity.finish();
                break;
        }
    }

    /**
     * Every second translation passes through the interstitial when one is loaded; the translation
     * runs once it is closed.
     */
    private void translate(String source) {
        // Nothing is counted when a language is missing, so a refused press does not move the ad
        // count.
        if (activity.hasUnselectedLanguage()) {
            Utility.showToast(activity, activity.getString(R.string.select_language), Toast.LENGTH_SHORT);
            return;
        }
        // The text is stored first because the model-check success listener reads it from
        // pendingText.
        activity.pendingText = source;
        activity.translateClickCount++;
        // For example: press 1 raises the count to 1 and translates. Press 2 raises it to 2,
        // resets it to 0 and goes on to the ad. Press 3 starts over.
        if (activity.translateClickCount < 2) {
            activity.translate();
            return;
        }
        activity.translateClickCount = 0;
        // With no ad loaded, the translation runs at once and a new load is requested for the next
        // turn.
        if (activity.interstitialAd == null) {
            activity.translate();
            activity.loadInterstitialAd();
            return;
        }
        activity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // An interstitial can be shown only once, so the field is cleared; then the
                // translation runs and the next ad is requested.
                activity.interstitialAd = null;
                activity.translate();
                activity.loadInterstitialAd();
            }
        });
        activity.interstitialAd.show(activity);
    }

    private void speak(String text, String code) {
        Config.Configuration.LISTENING_LANGUAGE = code;
        TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, this).initialize(text, activity);
    }

    @Override
    public void onSuccess(String result) {
        activity.sourceTextInput.setText(result);
    }

    @Override
    public void onCompletion(boolean status) {
    }

    @Override
    public void onErrorOccured(String error) {
        Utility.showToast(activity, error, Toast.LENGTH_LONG);
    }
}
