package com.ap.sand.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the chosen app language in its own preference file, so Preferences.clear() at logout
 * does not reset it.
 */
public class LanguagePreferences {
    private static final String PREF_NAME = "LANGUAGE_PREFERENCES";

    public static String getAppLanguage(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * Commits synchronously, so a screen restarted right after reads the new value.
     */
    public static void setAppLanguage(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value).commit();
    }
}
