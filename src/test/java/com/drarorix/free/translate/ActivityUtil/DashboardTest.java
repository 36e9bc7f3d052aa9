/*
 * Robolectric tests for the Dashboard screen. Each test stores a speaking and listening language
 * pair and a started flag through the inherited choose, builds the screen, then drives it with
 * clicks, raw touch events, recogniser results and text-to-speech callbacks. The checks read the
 * boxes, toasts, dialogs, started intents and stored preferences. The helpers share the dashboard
 * field, so every open replaces the screen that click, view, text and touch act on.
 */
package com.drarorix.free.translate.ActivityUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.widget.TextView;

import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.ConstantUtil.Constant;
import com.drarorix.free.translate.R;
import com.drarorix.free.translate.ScreenTest;
import com.drarorix.free.translate.translation_engine.translators.IConvertor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class DashboardTest extends ScreenTest {
    private Dashboard dashboard;

    /**
     * Runs before each test and marks English, French, Urdu and Hindi as available to the shadow
     * text-to-speech engine, so the speaking checks below can find these locales.
     */
    @Before
    public void speechAvailable() {
        for (String code : new String[]{"en", "fr", "ur", "hi"}) {
            ShadowTextToSpeech.addLanguageAvailability(new Locale(code));
        }
    }

    /**
     * choose runs before the build, so the new screen is created with that pair and flag. The
     * screen is returned and also kept in dashboard for the other helpers.
     */
    private Dashboard open(String speak, String listen, boolean started) {
        choose(speak, listen, started);
        return dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
    }

    /**
     * Clicks on the current screen and then calls idle before returning, so the assertions that
     * follow come after both calls.
     */
    private void click(int id) {
        dashboard.findViewById(id).performClick();
        idle();
    }

    private TextView view(int id) {
        return dashboard.findViewById(id);
    }

    private String text(int id) {
        return view(id).getText().toString();
    }

    /**
     * Sends a single MotionEvent with the given action at position 0,0 and time 0 straight to the
     * view, which drives the mic's press-and-release handling rather than its click.
     */
    private void touch(int id, int action) {
        dashboard.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /**
     * Wraps the text as the only recognition result and hands it to the latest shadow recogniser,
     * as if speech had ended. An earlier mic press must have created that recogniser.
     */
    private static void recognise(String text) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        idle();
    }

    /** Lets the latest text-to-speech engine start and returns it, to read what it spoke. */
    private static ShadowTextToSpeech spoken() {
        // The init listener is called with SUCCESS by hand; the tests then read the last spoken
        // text, so the screen's speaking is expected to follow that success.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    /**
     * Translate on the top box fills the bottom box and speaks the result in the listening
     * language, fr. The reverse direction is only checked for the text it writes into the top box.
     */
    @Test
    public void typedTextIsTranslatedBothWaysAndSpoken() {
        open("en", "fr", true);
        view(R.id.your_language).setText("Good morning");
        click(R.id.your_translate);
        assertEquals("Bon matin", text(R.id.native_language));
        ShadowTextToSpeech tts = spoken();
        assertEquals("Bon matin", tts.getLastSpokenText());
        assertEquals("fr", tts.getCurrentLanguage().getLanguage());

        view(R.id.native_language).setText("Bonjour ami");
        click(R.id.native_translate);
        assertEquals("Hello friend", text(R.id.your_language));
    }

    @Test
    public void emptyBoxAndMissingLanguagesAreRefusedWithToasts() {
        // With no pair chosen, translating gives the select_language toast. The second open builds
        // a fresh screen whose bottom box is empty, so native_translate gives the empty_box toast.
        open(Config.SharedPref.NULL, Config.SharedPref.NULL, true);
        view(R.id.your_language).setText("hello");
        click(R.id.your_translate);
        assertEquals(dashboard.getString(R.string.select_language), ShadowToast.getTextOfLatestToast());

        open("en", "fr", true);
        click(R.id.native_translate);
        assertEquals(dashboard.getString(R.string.empty_box), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushToTalkRecognisesTranslatesAndStops() {
        // With the started flag off, pressing the mic only toasts get_started and creates no
        // recogniser.
        open("en", "fr", false);
        touch(R.id.your_mic, MotionEvent.ACTION_DOWN);
        assertEquals(dashboard.getString(R.string.get_started), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer());

        open("en", "fr", true);
        touch(R.id.your_mic, MotionEvent.ACTION_DOWN);
        // The recogniser is asked for the speaking language, en, and its result fills the top box
        // and, translated, the bottom box.
        Intent listening = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent();
        assertEquals("en", listening.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        recognise("hello friend");
        assertEquals("hello friend", text(R.id.your_language));
        assertEquals("bonjour ami", text(R.id.native_language));

        // The original convertor is kept so the wrapper can record the stop and still pass it on;
        // releasing the mic must call disableRecognizer on whatever Config.getiConvertor returns.
        IConvertor recognizer = Config.getiConvertor();
        boolean[] stopped = {false};
        Config.setiConvertor(new IConvertor() {
            public void initialize(String text, Context context) {
            }

            public void disableRecognizer() {
                stopped[0] = true;
                recognizer.disableRecognizer();
            }
        });
        touch(R.id.your_mic, MotionEvent.ACTION_UP);
        assertTrue(stopped[0]);
    }

    @Test
    public void copyShareAndSpeakButtons() {
        // Copy puts the bottom box on the clipboard, share starts a chooser whose inner send
        // intent carries the top box, and the top speaker speaks in the speaking language, en.
        open("en", "fr", true);
        view(R.id.native_language).setText("Bon matin");
        click(R.id.image_native_copy);
        ClipboardManager clipboard = (ClipboardManager) dashboard.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Bon matin", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        view(R.id.your_language).setText("Good morning");
        click(R.id.image_your_share);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Good morning", send.getStringExtra(Intent.EXTRA_TEXT));

        click(R.id.your_speaker);
        ShadowTextToSpeech tts = spoken();
        assertEquals("Good morning", tts.getLastSpokenText());
        assertEquals("en", tts.getCurrentLanguage().getLanguage());
    }

    @Test
    public void translatingWithoutNetworkShowsTheDialog() {
        open("en", "fr", true);
        ConnectivityManager connectivity = (ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, translating shows a dialog, leaves the bottom box empty and
        // never creates a text-to-speech engine.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        view(R.id.your_language).setText("Good morning");
        click(R.id.your_translate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("", text(R.id.native_language));
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void chosenLanguagesAreSavedAndTheSameOneIsRefused() {
        // The from label opens LanguageSelection with request 1 and the to label with request 2.
        // Returning de for the speaking side is stored; returning de again for the listening side
        // would match it, so it is refused with a toast and, after settingPref, the listening
        // language still reads fr.
        open("en", "fr", true);
        ShadowActivity screen = shadowOf(dashboard);
        click(R.id.txt_from_language);
        ShadowActivity.IntentForResult from = screen.getNextStartedActivityForResult();
        assertEquals(LanguageSelection.class.getName(), from.intent.getComponent().getClassName());
        assertEquals(1, from.requestCode);
        screen.receiveResult(from.intent, Activity.RESULT_OK, new Intent().putExtra(Config.IntentValue.LANGUAGE_CODE, "de"));
        assertEquals("de", Config.getMyPreference().getSpeak_lng());

        click(R.id.txt_to_language);
        ShadowActivity.IntentForResult to = screen.getNextStartedActivityForResult();
        assertEquals(LanguageSelection.class.getName(), to.intent.getComponent().getClassName());
        assertEquals(2, to.requestCode);
        screen.receiveResult(to.intent, Activity.RESULT_OK, new Intent().putExtra(Config.IntentValue.LANGUAGE_CODE, "de"));
        assertEquals(dashboard.getString(R.string.same_laguages), ShadowToast.getTextOfLatestToast());
        Config.getMyPreference().settingPref();
        assertEquals("fr", Config.getMyPreference().getListen_lng());
    }

    @Test
    public void secondBackShowsTheRateDialogWhoseNoClosesTheApp() {
        // Each open builds a new screen, so the first back leaves no alert dialog while the second
        // shows the rate dialog: the count of back presses is kept outside the activity instance.
        // The dialog's negative button finishes the screen.
        open("en", "fr", true).onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        open("en", "fr", true).onBackPressed();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(dashboard.getString(R.string.rta_dialog_message), shadowOf(rate).getMessage().toString());
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void urduGoesThroughHindi() {
        // For an en to ur pair the box shows Urdu script but the engine speaks the Hindi form of
        // the same words.
        open("en", "ur", true);
        view(R.id.your_language).setText("hello friend");
        click(R.id.your_translate);
        assertEquals("سلام دوست", text(R.id.native_language));
        assertEquals("नमस्ते दोस्त", spoken().getLastSpokenText());

        // With ur as speaking language, a Hindi recognition result is shown as Urdu in the top box
        // and translated to English in the bottom box.
        open("ur", "en", true);
        touch(R.id.your_mic, MotionEvent.ACTION_DOWN);
        recognise("नमस्ते दोस्त");
        assertEquals("سلام دوست", text(R.id.your_language));
        assertEquals("hello friend", text(R.id.native_language));

        // Typed Urdu is translated and spoken as it stands in the box.
        open("en", "ur", true);
        view(R.id.native_language).setText("سلام دوست");
        click(R.id.native_translate);
        assertEquals("hello friend", text(R.id.your_language));
        click(R.id.native_speaker);
        assertEquals("नमस्ते दोस्त", spoken().getLastSpokenText());
    }

    @Test
    public void oldLanguageCodesAreRewrittenForTheService() {
        // Each case pairs a listening code with the translation of hello friend that must appear;
        // the code is also the assertion message, so a failure names its case.
        String[][] cases = {{"in", "halo teman"}, {"iw", "שלום חבר"}, {"ji", "שלום פֿרײַנד"}};
        for (String[] c : cases) {
            open("en", c[0], true);
            view(R.id.your_language).setText("hello friend");
            click(R.id.your_translate);
            assertEquals(c[0], c[1], text(R.id.native_language));
        }
    }

    @Test
    public void recognitionAfterTheLanguagesChangedIsDropped() {
        // The mic press happens on the en and fr screen, then a new pair is stored and Base is
        // built with Constant.isShare false before the result is delivered. Both boxes of the
        // first screen must stay empty.
        open("en", "fr", true);
        touch(R.id.your_mic, MotionEvent.ACTION_DOWN);
        // The user moves on to Base and picks other languages there before the result arrives.
        choose("de", "it", true);
        Constant.isShare = false;
        Robolectric.buildActivity(Base.class).setup();
        recognise("hello friend");
        assertEquals("", text(R.id.your_language));
        assertEquals("", text(R.id.native_language));
    }

    @Test
    public void serviceErrorIsShownAndBoxesStay() {
        // For en to ja the service's error text is toasted as given, the typed text stays and the
        // bottom box stays empty.
        open("en", "ja", true);
        view(R.id.your_language).setText("hello");
        click(R.id.your_translate);
        assertEquals("The specified translation direction is not supported", ShadowToast.getTextOfLatestToast());
        assertEquals("hello", text(R.id.your_language));
        assertEquals("", text(R.id.native_language));
    }
}
