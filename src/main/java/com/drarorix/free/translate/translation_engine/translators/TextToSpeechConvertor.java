/*
 * Speaks one text with Android's TextToSpeech engine. initialize stores the text and starts the
 * engine, which calls onInit later. onInit then sets the language, pitch and rate and queues the
 * text. Each failure step reports a message and stops.
 */
package com.drarorix.free.translate.translation_engine.translators;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.translation_engine.utils.ConversionCallaback;

import java.util.Locale;

/**
 * Speaks a text in Config.Configuration.LISTENING_LANGUAGE with the saved pitch and speech rate.
 * Only errors are reported: the screens read onSuccess and onCompletion as recognised speech.
 */
public class TextToSpeechConvertor implements IConvertor, TextToSpeech.OnInitListener {
    private final ConversionCallaback callback;
    private TextToSpeech textToSpeech;
    /**
     * Kept because the engine starts asynchronously and the text is needed only in onInit.
     */
    private String text;

    public TextToSpeechConvertor(ConversionCallaback callback) {
        this.callback = callback;
    }

    @Override
    public void initialize(String text, Context context) {
        this.text = text;
        // The engine is not ready when the constructor returns; speaking before onInit would fail.
        textToSpeech = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            callback.onErrorOccured("Text to speech is not available");
            return;
        }
        // The code becomes a Locale. Results other than the two checked below, such as a
        // country-level match, go on to speak.
        int result = textToSpeech.setLanguage(new Locale(Config.Configuration.LISTENING_LANGUAGE));
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            callback.onErrorOccured("This language is not supported for speech");
            return;
        }
        // Pitch and rate are read when speaking starts, so a changed setting applies from the next
        // text.
        textToSpeech.setPitch(Config.getMyPreference().getPitch());
        textToSpeech.setSpeechRate(Config.getMyPreference().getSpeech());
        // QUEUE_FLUSH drops anything still queued or playing. ERROR means the text could not be
        // queued, not that playback failed.
        if (textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null) == TextToSpeech.ERROR) {
            callback.onErrorOccured("Text to speech failed");
        }
    }

    @Override
    public void disableRecognizer() {
        if (textToSpeech != null) {
            // Stops the current utterance; the engine stays alive.
            textToSpeech.stop();
        }
    }
}
