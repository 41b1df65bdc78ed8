package com.app.EdugorillaTest1.Application;

import android.app.Application;
import android.os.Bundle;

import com.app.EdugorillaTest1.Helpers.SharedPrefs;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.Tracker;

/**
 * The app's Application: sets up SharedPrefs before the first screen and hands out the analytics
 * tracker and the Facebook event logger.
 */
public class AppController extends Application {

    private static AppController instance;
    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPrefs.init(this);
    }

    public static AppController getInstance() {
        return instance;
    }

    public synchronized Tracker getDefaultTracker() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }

    public static void logFacebookEvent(Bundle params, String eventName) {
        AppEventsLogger.newLogger(getInstance()).logEvent(eventName, params);
    }
}
