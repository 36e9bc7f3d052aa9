/*
 * Robolectric test for the Setting screen: the pitch and rate bars are stored as floats in the
 * preference file, a text-to-speech translator made through TranslatorFactory speaks with those
 * values, reset puts both back to 1, and each button starts its intent or, for back, finishes the
 * screen.
 */
package com.drarorix.free.translate.ActivityUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.SeekBar;

import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.R;
import com.drarorix.free.translate.ScreenTest;
import com.drarorix.free.translate.translation_engine.TranslatorFactory;
import com.drarorix.free.translate.translation_engine.utils.ConversionCallaback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

public class SettingTest extends ScreenTest {

    @Test
    public void barsAreSavedAndSpokenWithResetAndButtons() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        SeekBar pitch = setting.findViewById(R.id.voice_Seekbar), rate = setting.findViewById(R.id.speech_rate_Seekbar);
        pitch.setProgress(5);
        rate.setProgress(3);
        SharedPreferences prefs = setting.getSharedPreferences(Config.SharedPref.PREFERENCE_FILE, 0);
        // Moving the bars writes at once: pitch 5 and rate 3 are stored as 5.0 and 3.0.
        assertEquals(5f, prefs.getFloat(Config.SharedPref.PITCH_RATE, 0), 0);
        assertEquals(3f, prefs.getFloat(Config.SharedPref.SPEECH_RATE, 0), 0);

        ShadowTextToSpeech.addLanguageAvailability(new Locale("fr"));
        Config.Configuration.LISTENING_LANGUAGE = "fr";
        // Every callback fails the test, so speaking here must finish without reporting success,
        // completion or an error.
        TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, new ConversionCallaback() {
            public void onSuccess(String result) { fail(result); }
            public void onCompletion(boolean status) { fail(); }
            public void onErrorOccured(String error) { fail(error); }
        }).initialize("bonjour", setting);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("bonjour", shadowOf(tts).getLastSpokenText());
        // The private mParams bundle of the engine holds pitch and rate as whole numbers: the bar
        // values 5 and 3 show up as 500 and 300, that is scaled by 100.
        Bundle params = ReflectionHelpers.getField(tts, "mParams");
        assertEquals(500, params.getInt("pitch"));
        assertEquals(300, params.getInt("rate"));

        setting.findViewById(R.id.reset_Image).performClick();
        assertEquals(1, pitch.getProgress());
        assertEquals(1, rate.getProgress());
        // Pitch is compared after an int cast, rate as a float with zero tolerance; both must be
        // 1.
        assertEquals(1, (int) prefs.getFloat(Config.SharedPref.PITCH_RATE, 0));
        assertEquals(1f, prefs.getFloat(Config.SharedPref.SPEECH_RATE, 0), 0);

        setting.findViewById(R.id.open_setting).performClick();
        // next pops started intents one at a time, so each check must follow its own click in the
        // same order.
        assertEquals("com.android.settings.TTS_SETTINGS", next(setting).getAction());
        setting.findViewById(R.id.btn_share).performClick();
        Intent share = next(setting);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        setting.findViewById(R.id.btn_rate).performClick();
        // The rate button opens a link that ends with details?id= and the app's own package name.
        assertTrue(next(setting).getDataString().endsWith("details?id=" + setting.getPackageName()));
        setting.findViewById(R.id.btn_guide).performClick();
        assertEquals(Instructions.class.getName(), next(setting).getComponent().getClassName());
        setting.findViewById(R.id.back_icon).performClick();
        assertTrue(setting.isFinishing());
    }

    private static Intent next(Setting setting) {
        return shadowOf(setting).getNextStartedActivity();
    }
}
