/*
 * TextView that sets the typeface from Font.sfpro_medieum_font in each constructor, so the font is
 * in place whether the view is built in code or inflated from layout XML.
 */
package com.drarorix.free.translate.TextviewUtil;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorix.free.translate.FontUtil.Font;

public class SfPro_medieum_Textview extends AppCompatTextView {
    public SfPro_medieum_Textview(Context context) {
        super(context);
        settingTypeface(context);
    }

    public SfPro_medieum_Textview(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingTypeface(context);
    }

    public SfPro_medieum_Textview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        settingTypeface(context);
    }

    /**
     * Called after super(), so it overrides any typeface applied by XML attributes; being public,
     * callers can reapply the font later.
     */
    public void settingTypeface(Context context)
    {
        Typeface typeface = Font.sfpro_medieum_font(context);
        setTypeface(typeface);
    }
}
