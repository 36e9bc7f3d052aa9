package com.drarorix.free.translate.Utility;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Plays text aloud in the background. Construct it with the text and a language code, then execute
 * it.
 */
public class Speech extends AsyncTask<Void, Void, Void> {
    private String text;
    private String language;

    public Speech(String text, String language) {
        this.text = text;
        this.language = language;
    }
    @Override
    protected Void doInBackground(Void... params) {
        textToSpeech(text, language);
        return null;
    }
    /**
     * prepare() blocks on the network, so this must run off the main thread, as doInBackground
     * does. If encoding fails the query is sent with empty text. A network or format error is only
     * printed, and nothing plays. The player is released when playback completes or fails.
     */
    public static void textToSpeech(String text, String language) {
        String encodedText = "";
        try {
            // Java guarantees UTF-8 support, so the catch below is not reached in practice.
            encodedText = URLEncoder.encode(text, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The language value is appended without encoding, so it must already be a plain language
        // code.
        String link = "http://translate.google.com/translate_tts?ie=UTF-8&total=1&idx=0&textlen=100&client=tw-ob&q=" + encodedText + "&tl=" + language;
        MediaPlayer mp = new MediaPlayer();
        mp.setOnCompletionListener(MediaPlayer::release);
        try {
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setDataSource(link);
            mp.prepare();
            mp.start();
        } catch (IOException e) {
            e.printStackTrace();
            mp.release();
        }
    }
}
