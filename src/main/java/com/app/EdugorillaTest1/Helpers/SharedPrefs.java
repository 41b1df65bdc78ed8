/*
 * Wraps one SharedPreferences file in static getters and setters, so any class can read or write a
 * setting by key without holding a Context. init must run before any other call, since prefs stays
 * null until then.
 */
package com.app.EdugorillaTest1.Helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value store: one preferences file, opened once by AppController.
 */
public class SharedPrefs {

    private static final String PREFS_NAME = "app_prefs";
    private static SharedPreferences prefs;

    public static void init(Context context) {
        // The application context is used so the stored object does not keep an activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * Passing null as value removes the key, so later reads return the caller's default.
     */
    public static void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
