/*
 * TextView that sets the typeface from Font.nanami_bold_font in each of its three constructors,
 * covering both creation in code and inflation from layout XML.
 */
package com.drarorix.free.translate.TextviewUtil;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorix.free.translate.FontUtil.Font;

public class NanamiBoldTextview extends AppCompatTextView {
    public NanamiBoldTextview(Context context) {
        super(context);
        settingTypeface(context);
    }

    public NanamiBoldTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingTypeface(context);
    }

    public NanamiBoldTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        settingTypeface(context);
    }

    /**
     * Called after super(), so it overrides any typeface set by XML attributes during
     * construction; public, so it can be called again later.
     */
    public void settingTypeface(Context context)
    {
        Typeface typeface = Font.nanami_bold_font(context);
        setTypeface(typeface);
    }

}
