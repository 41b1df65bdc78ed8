// Stand-in for MoEngage's MoEHelper: one per application. It records the events and user
// attributes the app hands it, for tests to read back, and sends nothing. Background listeners
// really fire: it counts the application's started activities and calls each listener when the
// count drops to 0.
package com.moe.pushlibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.moe.pushlibrary.utils.MoEProperties;
import com.moengage.core.listeners.OnAppBackgroundListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MoEHelper {

    /** One tracked event: its name and a copy of its attributes at the time of the call. */
    public static class TrackedEvent {
        public final String name;
        public final Map<String, Object> attributes;

        TrackedEvent(String name, Map<String, Object> attributes) {
            this.name = name;
            this.attributes = attributes;
        }
    }

    private static final Map<Context, MoEHelper> INSTANCES = new WeakHashMap<>();

    public final List<TrackedEvent> trackedEvents = new CopyOnWriteArrayList<>();
    public final Map<String, Object> userAttributes = new LinkedHashMap<>();
    public final List<OnAppBackgroundListener> backgroundListeners = new CopyOnWriteArrayList<>();
    /** What getUnreadNotificationCount() answers; no notification arrives here, so 0 unless set. */
    public int unreadNotificationCount = 0;
    private int startedActivities;

    private MoEHelper() {
    }

    public static synchronized MoEHelper getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        MoEHelper helper = INSTANCES.get(app);
        if (helper == null) {
            helper = new MoEHelper();
            INSTANCES.put(app, helper);
            if (app instanceof Application) {
                ((Application) app).registerActivityLifecycleCallbacks(helper.new ActivityCounter());
            }
        }
        return helper;
    }

    public void trackEvent(String eventName, MoEProperties properties) {
        Map<String, Object> attributes = new LinkedHashMap<>();
        if (properties != null) {
            attributes.putAll(properties.attributes);
        }
        trackedEvents.add(new TrackedEvent(eventName, attributes));
    }

    public synchronized void setUserAttribute(String name, String value) {
        userAttributes.put(name, value);
    }

    public synchronized void setUserAttribute(String name, int value) {
        userAttributes.put(name, value);
    }

    public void registerAppBackgroundListener(OnAppBackgroundListener listener) {
        backgroundListeners.add(listener);
    }

    public int getUnreadNotificationCount() {
        return unreadNotificationCount;
    }

    private class ActivityCounter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // An activity started before this helper existed was never counted; stay at 0.
            startedActivities = Math.max(0, startedActivities - 1);
            if (startedActivities == 0) {
                for (OnAppBackgroundListener listener : backgroundListeners) {
                    listener.goingToBackground();
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
