/*
 * TextView whose three constructors each call settingTypeface, so the typeface from
 * Font.elianto_font is set whether the view is built in code or inflated from layout XML.
 */
package com.drarorix.free.translate.TextviewUtil;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorix.free.translate.FontUtil.Font;

public class EliantoTextview extends AppCompatTextView {
    public EliantoTextview(Context context) {
        super(context);
        settingTypeface(context);
    }

    public EliantoTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingTypeface(context);
    }

    public EliantoTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        settingTypeface(context);
    }

    /**
     * Runs after super(), so it replaces any typeface the XML attributes applied; being public,
     * callers can reapply it later.
     */
    public void settingTypeface(Context context)
    {
        Typeface typeface = Font.elianto_font(context);
        setTypeface(typeface);
    }
}
