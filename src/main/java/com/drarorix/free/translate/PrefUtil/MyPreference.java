/*
 * Keeps six settings (two language strings, pitch, volume, speech and a started flag) in fields
 * mirrored from a private SharedPreferences file. The constructor loads the file through
 * settingPref; setters change only the fields until savingPref writes all six back. switchLanguage
 * swaps the two stored languages, and each remove method deletes one float key and then resets all
 * three floats in memory.
 */
package com.drarorix.free.translate.PrefUtil;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarorix.free.translate.ConfigUtil.Config;

public class MyPreference
{
    Context context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    String speak_lng = Config.SharedPref.NULL;
    String listen_lng = Config.SharedPref.NULL;

    boolean started = false;

    float pitch = 1.3f;
    float volume = 0.0f;
    float speech = 1.0f;

    public MyPreference(Context context) {
        sharedPreferences = context.getSharedPreferences(Config.SharedPref.PREFERENCE_FILE,Context.MODE_PRIVATE);
        settingPref();
    }

    public void settingPref()
    {
        // Each read falls back to the field's current value, so a missing key keeps the
        // initialiser default; e.g. with no PITCH_RATE stored, pitch stays 1.3f.
        speak_lng = sharedPreferences.getString(Config.SharedPref.SPEAKING_LANGUAGE,getSpeak_lng());
        listen_lng = sharedPreferences.getString(Config.SharedPref.LISTENING_LANGUAGE,getListen_lng());

        pitch = sharedPreferences.getFloat(Config.SharedPref.PITCH_RATE,getPitch());
        volume = sharedPreferences.getFloat(Config.SharedPref.VOLUME,getVolume());
        speech = sharedPreferences.getFloat(Config.SharedPref.SPEECH_RATE,getSpeech());

        started = sharedPreferences.getBoolean(Config.SharedPref.STARTED,isStarted());
    }

    public void switchLanguage()
    {
        editor = sharedPreferences.edit();
        // Both puts read the fields before anything changes, so the swap needs no temporary; e.g.
        // speak=A, listen=B is stored as speak=B, listen=A.
        editor.putString(Config.SharedPref.SPEAKING_LANGUAGE,getListen_lng());
        editor.putString(Config.SharedPref.LISTENING_LANGUAGE,getSpeak_lng());
        editor.commit();

        // Re-reads the just-committed keys to bring the two fields in line; the other four fields
        // are not touched.
        speak_lng = sharedPreferences.getString(Config.SharedPref.SPEAKING_LANGUAGE,getSpeak_lng());
        listen_lng = sharedPreferences.getString(Config.SharedPref.LISTENING_LANGUAGE,getListen_lng());
    }

    /**
     * Writes every field, so call it after the setters; a MyPreference created later sees only
     * values saved here.
     */
    public void savingPref()
    {
        editor = sharedPreferences.edit();
        editor.putString(Config.SharedPref.SPEAKING_LANGUAGE,getSpeak_lng());
        editor.putString(Config.SharedPref.LISTENING_LANGUAGE,getListen_lng());

        editor.putFloat(Config.SharedPref.PITCH_RATE,getPitch());
        editor.putFloat(Config.SharedPref.SPEECH_RATE,getSpeech());
        editor.putFloat(Config.SharedPref.VOLUME,getVolume());

        editor.putBoolean(Config.SharedPref.STARTED,isStarted());
        editor.commit();
    }

    public String getSpeak_lng() {
        return speak_lng;
    }

    public MyPreference setSpeak_lng(String speak_lng) {
        this.speak_lng = speak_lng;
        return this;
    }

    public String getListen_lng() {
        return listen_lng;
    }

    public MyPreference setListen_lng(String listen_lng) {
        this.listen_lng = listen_lng;
        return this;
    }

    public float getPitch() {
        return pitch;
    }

    public MyPreference setPitch(float pitch) {
        this.pitch = pitch;
        return this;
    }

    public float getVolume() {
        return volume;
    }

    public MyPreference setVolume(float volume) {
        this.volume = volume;
        return this;
    }

    public float getSpeech() {
        return speech;
    }

    public MyPreference setSpeech(float speech) {
        this.speech = speech;
        return this;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit in a setter chain.
     */
    public void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * Removes only the pitch key, but settingDefault resets volume and speech in memory too; e.g.
     * after setVolume(0.5f) then removePitch(), getVolume() returns 0.0f while the file keeps its
     * stored volume.
     */
    public void removePitch()
    {
        editor = sharedPreferences.edit();
        editor.remove(Config.SharedPref.PITCH_RATE);
        editor.commit();
        settingDefault();
    }

    public void removeSpeech()
    {
        editor = sharedPreferences.edit();
        editor.remove(Config.SharedPref.SPEECH_RATE);
        editor.commit();
        settingDefault();
    }

    public void removeVolume()
    {
        editor = sharedPreferences.edit();
        editor.remove(Config.SharedPref.VOLUME);
        editor.commit();
        settingDefault();
    }

    /**
     * These must match the field initialisers (1.3f, 0.0f, 1.0f) so a removed key and a fresh load
     * give the same values.
     */
    private void settingDefault()
    {
        pitch = 1.3f;
        volume = 0.0f;
        speech = 1.0f;
    }



}
