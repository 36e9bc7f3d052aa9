package com.drarorix.free.translate.ActivityUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.ConstantUtil.Constant;
import com.drarorix.free.translate.FragmentUtil.TextTest;
import com.drarorix.free.translate.R;
import com.drarorix.free.translate.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class VoiceTest extends ScreenTest {
    private ActivityController<Voice> controller;
    private Voice voice;

    /**
     * Stores en as speaking and fr as listening language with the started flag, and keeps the
     * controller so tests can pause and resume the screen.
     */
    private Voice start() {
        choose("en", "fr", true);
        controller = Robolectric.buildActivity(Voice.class).setup();
        return voice = controller.get();
    }

    private String text(int id) {
        return ((TextView) voice.findViewById(id)).getText().toString();
    }

    /** Taps a mic, checks the one recognizer request and answers it with the spoken words. */
    private void speak(int mic, int requestCode, String language, String words) {
        // Earlier started intents are cleared so the request read below is the one from this
        // press.
        shadowOf(voice).clearNextStartedActivities();
        // A full press, move and release must start exactly one recogniser request, which the null
        // check below enforces.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            voice.findViewById(mic).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        }
        ShadowActivity.IntentForResult request = shadowOf(voice).getNextStartedActivityForResult();
        assertNull(shadowOf(voice).getNextStartedActivityForResult());
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        assertEquals(language, request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // The top mic uses request 200 with en and the bottom mic request 100 with fr.
        assertEquals(requestCode, request.requestCode);
        // The answer carries a single recognised phrase in EXTRA_RESULTS with RESULT_OK.
        shadowOf(voice).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(words))));
        idle();
    }

    /** Each mic's recognised words fill its box, are translated into the other box and saved. */
    @Test
    public void micsRecogniseTranslateAndSaveHistory() {
        start();
        speak(R.id.your_mic, 200, "en", "good morning");
        assertEquals("good morning", text(R.id.your_language));
        assertEquals("bon matin", text(R.id.native_language));
        speak(R.id.native_mic, 100, "fr", "merci ami");
        assertEquals("merci ami", text(R.id.native_language));
        assertEquals("thank friend", text(R.id.your_language));
        // Each saved row reads from text|language>to text|language; and rows appear in the order
        // they were spoken.
        assertEquals("good morning|en>bon matin|fr;merci ami|fr>thank friend|en;", TextTest.history(voice));
    }

    /** Each flag opens LanguageSelection for its side; the result saves it unless both sides would match. */
    @Test
    public void languageFlagsChooseEachSideAndRefuseTheSameLanguage() {
        start();
        // layout_flag_one chooses the listening side and layout_flag_two the speaking side.
        // Returning en for the listening side would match the speaking en, so it is refused and fr
        // stays.
        voice.findViewById(R.id.layout_flag_one).performClick();
        ShadowActivity.IntentForResult to = shadowOf(voice).getNextStartedActivityForResult();
        assertEquals(LanguageSelection.class.getName(), to.intent.getComponent().getClassName());
        assertEquals(Constant.IntentKey.TO_LANGUAGE, to.intent.getStringExtra(Constant.IntentKey.LANGUAGE));
        shadowOf(voice).receiveResult(to.intent, Activity.RESULT_OK, new Intent().putExtra(Config.IntentValue.LANGUAGE_CODE, "en"));
        assertEquals(voice.getString(R.string.same_laguages), ShadowToast.getTextOfLatestToast());
        assertEquals("fr", Config.getMyPreference().getListen_lng());

        voice.findViewById(R.id.layout_flag_two).performClick();
        ShadowActivity.IntentForResult from = shadowOf(voice).getNextStartedActivityForResult();
        assertEquals(Constant.IntentKey.FROM_LANGUAGE, from.intent.getStringExtra(Constant.IntentKey.LANGUAGE));
        // The result is delivered between pause and resume, as when coming back from another
        // screen; after resume both the stored speaking code and the from label show German.
        controller.pause();
        shadowOf(voice).receiveResult(from.intent, Activity.RESULT_OK, new Intent().putExtra(Config.IntentValue.LANGUAGE_CODE, "de"));
        controller.resume();
        assertEquals("de", Config.getMyPreference().getSpeak_lng());
        assertEquals("German", text(R.id.txt_from_language));
    }

    /** The screen asks for the microphone; the answer is toasted either way. */
    @Test
    public void permissionRequestAndResultToasts() {
        start();
        // Starting the screen asks for permission with request code 2, and both a grant and a
        // denial are toasted with their own message.
        assertEquals(2, shadowOf(voice).getLastRequestedPermission().requestCode);
        voice.onRequestPermissionsResult(2, new String[]{"android.permission.RECORD_AUDIO"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(voice.getString(R.string.permession_garanted), ShadowToast.getTextOfLatestToast());
        voice.onRequestPermissionsResult(2, new String[]{"android.permission.RECORD_AUDIO"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(voice.getString(R.string.permession_errormsg), ShadowToast.getTextOfLatestToast());
    }

    /** The setting icon opens Setting once the ad fails; the back icon and the Back key return to Base. */
    @Test
    public void settingAfterTheFailedAdAndBackToBase() {
        start();
        voice.findViewById(R.id.setting_icon).performClick();
        // The setting icon first shows a progress dialog; after idle it is closed and Setting has
        // been started.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        idle();
        assertFalse(progress.isShowing());
        assertEquals(Setting.class.getName(), shadowOf(voice).getNextStartedActivity().getComponent().getClassName());

        // The back icon starts Base and finishes, so a new screen is started to test the Back key,
        // sent as a down and then an up event.
        voice.findViewById(R.id.back_icon).performClick();
        assertEquals(Base.class.getName(), shadowOf(voice).getNextStartedActivity().getComponent().getClassName());
        assertTrue(voice.isFinishing());

        start();
        voice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        voice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(Base.class.getName(), shadowOf(voice).getNextStartedActivity().getComponent().getClassName());
        assertTrue(voice.isFinishing());
    }
}
