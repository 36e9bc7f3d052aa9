/*
 * TextView that sets the typeface from Font.prime_regular in all three constructors, so the font
 * holds whether the view is created in code or inflated from layout XML.
 */
package com.drarorix.free.translate.TextviewUtil;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorix.free.translate.FontUtil.Font;

public class PrimeRegularTextview extends AppCompatTextView {
    public PrimeRegularTextview(Context context) {
        super(context);
        settingTypeface(context);
    }

    public PrimeRegularTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingTypeface(context);
    }

    public PrimeRegularTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        settingTypeface(context);
    }

    /**
     * Runs after super() has applied XML attributes, so any typeface set there is replaced;
     * public, so it can be called again later.
     */
    public void settingTypeface(Context context)
    {
        Typeface typeface = Font.prime_regular(context);
        setTypeface(typeface);
    }
}
