package com.app.EdugorillaTest1.Helpers;

import android.content.Context;

/**
 * The bridge object MainDashboard hands to its popup WebView as "JSInterface".
 */
public class JavaScriptInterface {

    private final Context context;

    public JavaScriptInterface(Context context) {
        this.context = context;
    }
}
