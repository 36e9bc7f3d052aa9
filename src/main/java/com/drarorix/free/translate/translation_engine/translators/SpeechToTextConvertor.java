/*
 * Listens once through Android's SpeechRecognizer and reports the result to a ConversionCallaback.
 * initialize starts listening and registers this converter in Config, so disableRecognizer can be
 * reached later to stop capture. The recognizer then calls back into the RecognitionListener
 * methods. Only onResults and onError forward anything.
 */
package com.drarorix.free.translate.translation_engine.translators;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.translation_engine.utils.ConversionCallaback;

import java.util.ArrayList;

/**
 * Recognises speech in Config.Configuration.SPEAKING_LANGUAGES. The best match goes to onSuccess,
 * followed by onCompletion(true); errors go to onErrorOccured.
 */
public class SpeechToTextConvertor implements IConvertor, RecognitionListener {
    private final ConversionCallaback callback;
    /**
     * Replaced on each initialize, so disableRecognizer acts on the latest one.
     */
    private SpeechRecognizer speechRecognizer;

    public SpeechToTextConvertor(ConversionCallaback callback) {
        this.callback = callback;
    }

    @Override
    public void initialize(String text, Context context) {
        // SpeechRecognizer must be created and used on the main thread.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
        speechRecognizer.setRecognitionListener(this);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // The free-form model suits dictation of arbitrary text rather than short search phrases.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Config.Configuration.SPEAKING_LANGUAGES);
        speechRecognizer.startListening(intent);
        // Registered so that releasing the mic button can stop it.
        Config.setiConvertor(this);
    }

    @Override
    public void disableRecognizer() {
        if (speechRecognizer != null) {
            // Stopping keeps the audio heard so far, which is still recognised and delivered to
            // onResults.
            speechRecognizer.stopListening();
        }
    }

    @Override
    public void onResults(Bundle results) {
        // Matches come best first, so index 0 is the most likely transcription.
        ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (matches == null || matches.isEmpty()) {
            // On this path onCompletion is not called, so the callback sees only the error.
            callback.onErrorOccured("Nothing was recognised");
            return;
        }
        callback.onSuccess(matches.get(0));
        callback.onCompletion(true);
    }

    @Override
    public void onError(int error) {
        // error is one of SpeechRecognizer's ERROR_ codes, passed on as a number within the
        // message.
        callback.onErrorOccured("Speech recognition error " + error);
    }

    /**
     * These callbacks are required by RecognitionListener; progress, audio levels and partial
     * results are ignored.
     */
    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
