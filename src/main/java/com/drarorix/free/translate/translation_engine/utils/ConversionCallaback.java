package com.drarorix.free.translate.translation_engine.utils;

/**
 * Results of a speech converter: recognised text, then completion; errors as a message.
 */
public interface ConversionCallaback {
    void onSuccess(String result);

    void onCompletion(boolean status);

    void onErrorOccured(String error);
}
