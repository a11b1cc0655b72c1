package com.oblavo.rajolindonesia.widget.customfont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The app's switch, used in layouts.
 */
public class CustomFontSwitch extends SwitchCompat {
    public CustomFontSwitch(Context context) {
        super(context);
    }

    public CustomFontSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
