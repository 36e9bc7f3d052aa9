/*
 * Builds the app's two speech converters behind one IConvertor type. One shared factory instance
 * picks text-to-speech or speech-to-text by the requested type and hands the caller's callback to
 * a fresh converter.
 */
package com.drarorix.free.translate.translation_engine;

import com.drarorix.free.translate.translation_engine.translators.IConvertor;
import com.drarorix.free.translate.translation_engine.translators.SpeechToTextConvertor;
import com.drarorix.free.translate.translation_engine.translators.TextToSpeechConvertor;
import com.drarorix.free.translate.translation_engine.utils.ConversionCallaback;

public class TranslatorFactory {
    private static TranslatorFactory instance;

    public enum TRANSLATOR_TYPE {
        TEXT_TO_SPEECH,
        SPEECH_TO_TEXT
    }

    /**
     * Created lazily on the first call and reused after that.
     */
    public static TranslatorFactory getInstance() {
        if (instance == null) {
            instance = new TranslatorFactory();
        }
        return instance;
    }

    public IConvertor getTranslator(TRANSLATOR_TYPE type, ConversionCallaback callback) {
        // Anything other than TEXT_TO_SPEECH, null included, gives a speech-to-text converter. A
        // new one is made on every call, so the caller must keep it to stop it.
        return type == TRANSLATOR_TYPE.TEXT_TO_SPEECH ? new TextToSpeechConvertor(callback) : new SpeechToTextConvertor(callback);
    }
}
