package com.oblavo.rajolindonesia.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The login's token and the app settings that came with it, kept in SharedPreferences.
 */
public class PrefManager {
    private static final String PREF_NAME = "rajolindonesia";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_LAYOUT_COLOR = "layout_color";
    private static final String KEY_LAYOUT_COLOR_ICON = "layout_color_icon";
    private static final String KEY_USE_QUANTITY = "use_quantity";

    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setLogin(String token, String language, String layoutColor, boolean layoutColorIcon, int useQuantity) {
        pref.edit()
                .putString(KEY_TOKEN, token)
                .putString(KEY_LANGUAGE, language)
                .putString(KEY_LAYOUT_COLOR, layoutColor)
                .putBoolean(KEY_LAYOUT_COLOR_ICON, layoutColorIcon)
                .putInt(KEY_USE_QUANTITY, useQuantity)
                .apply();
    }

    public boolean isLoggedIn() {
        return getBearerToken().length() > 0;
    }

    public String getBearerToken() {
        return pref.getString(KEY_TOKEN, "");
    }

    public String getLanguage() {
        return pref.getString(KEY_LANGUAGE, "en");
    }

    public String getLayoutColor() {
        return pref.getString(KEY_LAYOUT_COLOR, "#1565C0");
    }

    /** True when the layout colour is light, so icons on it are drawn black. */
    public boolean getLayoutColorIcon() {
        return pref.getBoolean(KEY_LAYOUT_COLOR_ICON, false);
    }

    public int getUseQuantity() {
        return pref.getInt(KEY_USE_QUANTITY, 0);
    }
}
