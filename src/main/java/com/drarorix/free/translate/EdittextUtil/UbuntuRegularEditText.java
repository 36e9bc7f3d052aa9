/*
 * An AppCompatEditText that applies the Ubuntu Regular typeface from Font in each of its three
 * constructors. It gets the same font whether it is built in code or inflated from XML with
 * attributes or a default style.
 */
package com.drarorix.free.translate.EdittextUtil;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.drarorix.free.translate.FontUtil.Font;

public class UbuntuRegularEditText extends AppCompatEditText {
    public UbuntuRegularEditText(Context context) {
        super(context);
        setFont(context);
    }

    public UbuntuRegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public UbuntuRegularEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }

    /**
     * Font loads a new Typeface from assets on every call, so each instance of this view creates
     * its own copy.
     */
    private void setFont(Context context)
    {
        setTypeface(Font.ubuntu_regular_font(context));
    }
}
