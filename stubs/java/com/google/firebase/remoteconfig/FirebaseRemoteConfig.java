/*
 * Stand-in for Firebase Remote Config (firebase-config isn't served and no config server runs
 * here): it keeps the defaults the app registers and answers from them. fetchAndActivate fetches
 * nothing and completes with false (nothing new activated).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;
    private static final Map<String, String> served = new HashMap<>();

    /**
     * Test hook: a value the config server serves for the key; it takes the place of the app's
     * default, as an activated fetch would. Nothing in the app calls it.
     */
    public static void serveFromTest(String key, String value) {
        synchronized (served) { served.put(key, value); }
    }

    /** Test hook: forgets the values a test served. */
    public static void clearServedFromTest() {
        synchronized (served) { served.clear(); }
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        synchronized (defaults) {
            for (Map.Entry<String, Object> e : values.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The value registered for the key, or "" as for a key that has none. */
    public String getString(String key) {
        synchronized (served) {
            if (served.containsKey(key)) return served.get(key);
        }
        synchronized (defaults) {
            String v = defaults.get(key);
            return v == null ? "" : v;
        }
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key).trim());
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
