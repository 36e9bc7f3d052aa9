/*
 * Checks the on-device translator screen. Both language buttons open OtherLanguagesActivity for a
 * result, translation needs downloaded models, and the swap controls exchange languages or texts.
 * Copy, share, speech and the mic act on the fields, and state survives recreation. Setup deletes
 * all models, clears ResumeFlags.skipNextResume and builds a fresh activity, so each test picks
 * its own languages and downloads only what it needs. pick, click and text act on the activity
 * field, which the recreation test reassigns.
 */
package com.drarorix.free.translate.OfflineUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorix.free.translate.R;
import com.drarorix.free.translate.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import mlkit.DownloadOptions;
import mlkit.ModelManager;
import models.TranslateModel;
import state.LanguageState;
import state.ResumeFlags;

public class MainOfflineActivityTest extends ScreenTest {
    private ActivityController<MainOfflineActivity> controller;
    private MainOfflineActivity activity;

    @Before
    public void start() {
        for (TranslateModel model : ModelManager.getInstance().getDownloadedModels().getResult()) {
            ModelManager.getInstance().deleteDownloadedModel(model);
        }
        // skipNextResume is static and sharing sets it, so it is cleared before the screen is
        // built.
        ResumeFlags.skipNextResume = false;
        controller = Robolectric.buildActivity(MainOfflineActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @Test
    public void translatesOnTheDeviceBetweenThePickedLanguages() {
        ModelManager.getInstance().download(new TranslateModel("fr"), new DownloadOptions());
        // Request code 1 belongs to the source button and 2 to the target button, and pick asserts
        // the matching one.
        pick(R.id.buttonSelectLanguage, 1, "English", "en");
        activity.sourceTextInput.setText("Hello friend");
        // The copy button stays off while only the source has text. After the target is filled by
        // translation, both it and the target speak button are expected on.
        assertFalse(activity.sourceCopyButton.isEnabled());
        pick(R.id.buttonSelectLanguage2, 2, "French", "fr");
        assertFalse(activity.sourceCopyButton.isEnabled());
        click(R.id.buttonTranslate);
        // With fr downloaded, Hello friend is expected to become Bonjour ami.
        assertEquals("Bonjour ami", text(R.id.targetTextInput));
        assertTrue(activity.sourceCopyButton.isEnabled() && activity.targetSpeakButton.isEnabled());

        click(R.id.swapLayout);
        assertEquals("French", text(R.id.sourceLangTextView));
        assertEquals("English", text(R.id.targetLangTextView));
        // The flags are compared by the centre pixel of their bitmaps, through colour, rather than
        // by object identity.
        assertEquals(colour(activity.getDrawable(R.drawable.flag_french)), colour(activity.sourceFlagView.getDrawable()));
        // swapLayout exchanged only the languages, so the texts are still in place until
        // buttonSwapText exchanges them.
        click(R.id.buttonSwapText);
        assertEquals("Bonjour ami", text(R.id.sourceTextInput));
        assertEquals("Hello friend", text(R.id.targetTextInput));

        click(R.id.buttonCopySource);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Bonjour ami", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Share opens a chooser with the source text and sets the static skipNextResume flag.
        click(R.id.buttonShareSource);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Bonjour ami", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(ResumeFlags.skipNextResume);

        click(R.id.buttonClearSource);
        assertEquals("", text(R.id.sourceTextInput));
        // Clearing the source empties it and also turns off the target copy button.
        assertFalse(activity.targetCopyButton.isEnabled());
    }

    @Test
    public void speaksEachFieldInItsLanguageAndTheMicFillsTheSource() {
        pick(R.id.buttonSelectLanguage, 1, "English", "en");
        pick(R.id.buttonSelectLanguage2, 2, "French", "fr");
        activity.targetTextInput.setText("bonjour");
        // French is registered as available on ShadowTextToSpeech. The test then fires onInit with
        // SUCCESS itself, and only after that is the target text expected to be spoken in the
        // French locale.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
        click(R.id.buttonSpeakTarget);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("bonjour", shadowOf(tts).getLastSpokenText());
        assertEquals(Locale.FRENCH, shadowOf(tts).getCurrentLanguage());

        click(R.id.buttonMic);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("good morning")));
        // A single recognition result is fed to the recognizer and is expected to become the
        // source text.
        shadowOf(recognizer).triggerOnResults(results);
        assertEquals("good morning", text(R.id.sourceTextInput));
    }

    @Test
    public void keepsTextsCounterAndLanguagesAcrossRecreation() {
        ModelManager.getInstance().download(new TranslateModel("de"), new DownloadOptions());
        pick(R.id.buttonSelectLanguage, 1, "English", "en");
        pick(R.id.buttonSelectLanguage2, 2, "German", "de");
        activity.sourceTextInput.setText("Good morning");
        click(R.id.buttonTranslate);
        // recreate builds a new activity from saved state, so activity is reassigned and every
        // check reads the new instance.
        controller.recreate();
        activity = controller.get();
        idle();
        assertEquals("Good morning", text(R.id.sourceTextInput));
        assertEquals("Gut morgen", text(R.id.targetTextInput));
        assertEquals(1, activity.translateClickCount);
        assertEquals("English", text(R.id.sourceLangTextView));
        assertEquals("German", text(R.id.targetLangTextView));
    }

    @Test
    public void unsetCodeShowsTheSelectLabelAndRefusesTranslation() {
        ModelManager.getInstance().download(new TranslateModel("en"), new DownloadOptions());
        pick(R.id.buttonSelectLanguage, 1, "English", "en");
        click(R.id.swapLayout);
        assertEquals("null", LanguageState.preferences.getSourceCode());
        assertEquals("Select Language", text(R.id.sourceLangTextView));
        assertEquals("English", text(R.id.targetLangTextView));
        // An unset language shows the Select Language label and the translation_language drawable
        // in place of a flag.
        assertEquals(colour(activity.getDrawable(R.drawable.translation_language)), colour(activity.sourceFlagView.getDrawable()));
        activity.sourceTextInput.setText("hello");
        // Translating without both languages is refused with the select_language toast, the target
        // stays empty and the click is not counted.
        click(R.id.buttonTranslate);
        assertEquals(activity.getString(R.string.select_language), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.targetTextInput));
        assertEquals(0, activity.translateClickCount);
        // Typing into the target by hand does not turn on the source copy button.
        activity.targetTextInput.setText("hola");
        assertFalse(activity.sourceCopyButton.isEnabled());
    }

    @Test
    public void everySecondTranslateResetsTheCounterAndStillTranslatesWithoutAnAd() {
        ModelManager.getInstance().download(new TranslateModel("es"), new DownloadOptions());
        pick(R.id.buttonSelectLanguage, 1, "English", "en");
        pick(R.id.buttonSelectLanguage2, 2, "Spanish", "es");
        activity.sourceTextInput.setText("water");
        click(R.id.buttonTranslate);
        assertEquals(1, activity.translateClickCount);
        activity.sourceTextInput.setText("cat");
        // The first translate raised the counter to 1, and this second one brings it back to 0
        // while still producing gato.
        click(R.id.buttonTranslate);
        assertEquals(0, activity.translateClickCount);
        assertEquals("gato", text(R.id.targetTextInput));
    }

    @Test
    public void targetModelNotOnTheDeviceStopsTranslation() {
        ModelManager.getInstance().download(new TranslateModel("en"), new DownloadOptions());
        pick(R.id.buttonSelectLanguage, 1, "English", "en");
        // Only en is on the device, so with Italian as the target, translation stops with the
        // model_not_downloaded toast and the target stays empty.
        pick(R.id.buttonSelectLanguage2, 2, "Italian", "it");
        activity.sourceTextInput.setText("book");
        click(R.id.buttonTranslate);
        assertEquals(activity.getString(R.string.model_not_downloaded), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.targetTextInput));
    }

    /**
     * Clicks a language button and checks that OtherLanguagesActivity was started for a result
     * with the expected request code. It then delivers RESULT_OK with the LANGUAGE_NAME and
     * LANGUAGE_CODE extras.
     */
    private void pick(int button, int request, String name, String code) {
        click(button);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OtherLanguagesActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(request, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("LANGUAGE_NAME", name).putExtra("LANGUAGE_CODE", code));
        idle();
    }

    /**
     * Each click is followed by idle, and the asserts after a click expect its queued work to have
     * finished.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the centre pixel of a drawable's bitmap. The cast throws ClassCastException for any
     * drawable that is not a BitmapDrawable.
     */
    private static int colour(Drawable flag) {
        BitmapDrawable bitmap = (BitmapDrawable) flag;
        return bitmap.getBitmap().getPixel(bitmap.getBitmap().getWidth() / 2, bitmap.getBitmap().getHeight() / 2);
    }
}
