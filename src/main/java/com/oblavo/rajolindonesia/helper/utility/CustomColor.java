package com.oblavo.rajolindonesia.helper.utility;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblavo.rajolindonesia.helper.PrefManager;

/**
 * Paints views with the app's layout colour, which the login stores in PrefManager.
 */
public class CustomColor {

    public static int getLayoutColor(Context context) {
        return Color.parseColor(new PrefManager(context).getLayoutColor());
    }

    public static void changeBackgroundTintColor(Context context, FloatingActionButton button) {
        button.setBackgroundTintList(ColorStateList.valueOf(getLayoutColor(context)));
    }

    public static void changeBackgroundColor(Context context, View view) {
        view.setBackgroundColor(getLayoutColor(context));
    }

    public static void changeBackgroundColorCustomCircle(Context context, View view, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getLayoutColor(context));
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    public static void changeBackgroundColorCustomOutlineCircle(Context context, View view, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setStroke(3, getLayoutColor(context));
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    public static void changeBackgroundColorSemiCircle(Context context, View view) {
        changeBackgroundColorCustomCircle(context, view, 100);
    }

    public static void changeTextColor(Context context, TextView textView) {
        textView.setTextColor(getLayoutColor(context));
    }
}
