// Stand-in for Google Analytics' Tracker (play-services-analytics). It keeps the params set on it
// and records every hit handed to send(), merged with those params, in `hits`. Nothing is sent.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    /** Every hit sent, in order: the tracker's params overlaid with the hit's own. */
    public final List<Map<String, String>> hits = new ArrayList<>();
    public final Map<String, String> params = new HashMap<>();
    public boolean advertisingIdCollection;

    public Tracker() {
    }

    /** A null value clears the param (the app clears the screen name "&cd" this way). */
    public synchronized void set(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    public synchronized String get(String key) {
        return params.get(key);
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> merged = new HashMap<>(params);
        merged.putAll(hit);
        hits.add(merged);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    /** Session control param "&sc": "start" while set. */
    public void setStartSession(boolean start) {
        set("&sc", start ? "start" : null);
    }
}
