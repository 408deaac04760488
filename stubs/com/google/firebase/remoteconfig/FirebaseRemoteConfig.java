// Stand-in for Firebase Remote Config: defaults set by j(Map), d() fetches and activates (no server: it succeeds with the defaults plus the values a test set as fetched), h/g/e read a key as String/long/boolean.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import g1.Task;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private static Map<String, String> fetched = new HashMap<>();

    private Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Test switch: the values the next fetch d() returns (null or empty: none). The shared instance outlives a test; clear it after. */
    public static synchronized void setFetchedValues(Map<String, Object> values) {
        fetched = toStrings(values);
    }

    private static synchronized Map<String, String> fetchedValues() {
        return new HashMap<>(fetched);
    }

    /** Sets (replaces) the defaults. */
    public synchronized void j(Map<String, Object> defaults) {
        this.defaults = toStrings(defaults);
    }

    /** Fetches and activates: completes successfully (posted on the main looper) with the test's fetched values. */
    public Task<Boolean> d() {
        SimpleTask task = new SimpleTask();
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, String> values = fetchedValues();
            synchronized (this) {
                active = values;
            }
            task.complete(true);
        });
        return task;
    }

    /** The key's value as a String ("" when the key has no value). */
    public String h(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    /** The key's value as a long (0 when the key has no value); throws IllegalArgumentException on a non-number. */
    public long g(String key) {
        String value = value(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
        }
    }

    /** The key's value as a boolean ("true"/"false", any case; false when the key has no value); throws IllegalArgumentException otherwise. */
    public boolean e(String key) {
        String value = value(key);
        if (value == null) {
            return false;
        }
        String v = value.trim();
        if (v.equalsIgnoreCase("true")) {
            return true;
        }
        if (v.equalsIgnoreCase("false")) {
            return false;
        }
        throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
    }

    private synchronized String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    private static Map<String, String> toStrings(Map<String, Object> values) {
        Map<String, String> out = new HashMap<>();
        if (values != null) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                if (entry.getValue() != null) {
                    out.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return out;
    }

    private static final class SimpleTask extends Task<Boolean> {
        @Override
        protected void complete(boolean successful) {
            super.complete(successful);
        }
    }
}
