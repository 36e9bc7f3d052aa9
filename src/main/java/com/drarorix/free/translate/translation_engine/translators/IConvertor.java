package com.drarorix.free.translate.translation_engine.translators;

import android.content.Context;

public interface IConvertor {
    /**
     * Starts the conversion: speaks the text, or starts listening (the text is then unused).
     */
    void initialize(String text, Context context);

    void disableRecognizer();
}
