/*
 * TextView that applies the typeface from Font.ubuntu_light_font in all three constructors, so the
 * font is set whether the view comes from code or from layout XML.
 */
package com.drarorix.free.translate.TextviewUtil;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorix.free.translate.FontUtil.Font;

public class UbuntuLightTextview extends AppCompatTextView {
    public UbuntuLightTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public UbuntuLightTextview(Context context) {
        super(context);
        setFont(context);
    }

    public UbuntuLightTextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont(context);
    }

    /**
     * Private and called only from the constructors, after super(), so it overrides any typeface
     * from XML attributes and cannot be reapplied from outside.
     */
    private void setFont(Context context) {
        Typeface typeface = Font.ubuntu_light_font(context);
        setTypeface(typeface);
    }
}
