package com.app.EdugorillaTest1.Helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app language to a context's resources; the chosen language is kept in SharedPrefs.
 */
public class LocaleHelper {

    private static final String KEY_LANGUAGE = "locale_language";

    /** Applies the saved language, or the device's when none was chosen. */
    public static Context onAttach(Context context) {
        String lang = SharedPrefs.getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
        return setLocale(context, lang);
    }

    /** Saves lang as the app language and applies it. */
    public static Context onAttach(Context context, String lang) {
        SharedPrefs.setString(KEY_LANGUAGE, lang);
        return setLocale(context, lang);
    }

    private static Context setLocale(Context context, String lang) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(new Locale(lang));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
