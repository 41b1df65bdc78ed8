// Stand-in for the Facebook SDK's AppEventsLogger: every event logged through any logger is
// recorded in the static `loggedEvents` list, for tests to read back. Nothing is sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppEventsLogger {

    /** One logged event: its name and the params it was logged with (null when none). */
    public static class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public static final List<LoggedEvent> loggedEvents = new CopyOnWriteArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        loggedEvents.add(new LoggedEvent(eventName, parameters == null ? null : new Bundle(parameters)));
    }
}
