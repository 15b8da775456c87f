/*
 * Stand-in for Cloud Functions for Firebase (firebase-functions isn't served and no functions
 * backend runs here): a callable's call reaches nothing and completes with a failure.
 */
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Calls fail with a plain IOException rather than the real FirebaseFunctionsException, and getData
 * always returns null instead of the function's response.
 */
public class FirebaseFunctions {
    private static final Map<String, FirebaseFunctions> instances = new HashMap<>();
    private final String region;

    private FirebaseFunctions(String region) {
        this.region = region;
    }

    public static synchronized FirebaseFunctions getInstance(String region) {
        FirebaseFunctions instance = instances.get(region);
        if (instance == null) {
            instance = new FirebaseFunctions(region);
            instances.put(region, instance);
        }
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }

    public static class HttpsCallableReference {
        private final String name;

        HttpsCallableReference(String name) {
            this.name = name;
        }

        public Task<HttpsCallableResult> call(Object data) {
            return Tasks.forException(new IOException("no functions backend for " + name));
        }
    }

    public static class HttpsCallableResult {
        public Object getData() {
            return null;
        }
    }
}
