// Stand-in for the Facebook SDK's FacebookSdk: keeps the settings the app hands it, for tests to
// read back. Nothing is sent to Facebook.
package com.facebook;

public final class FacebookSdk {

    private static volatile String applicationId;
    private static volatile boolean autoLogAppEventsEnabled;

    private FacebookSdk() {
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public static boolean getAutoLogAppEventsEnabled() {
        return autoLogAppEventsEnabled;
    }
}
