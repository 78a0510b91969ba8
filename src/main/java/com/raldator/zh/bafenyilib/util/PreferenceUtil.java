/*
 * Keeps one static SharedPreferences handle for the bfy_preferences file and reads and writes
 * boolean values through it. init must run before getBoolean or put, and calling it again just
 * replaces the handle.
 */
package com.raldator.zh.bafenyilib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences, set up by BFYBaseActivity with the application context.
 */
public class PreferenceUtil {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("bfy_preferences", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
