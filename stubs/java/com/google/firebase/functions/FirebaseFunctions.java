/*
 * Stand-in for Cloud Functions for Firebase (firebase-functions isn't served and no backend runs
 * here): the members this app calls. Every call fails: there is no function to reach.
 */
package com.google.firebase.functions;

public class FirebaseFunctions {
    private final String region;

    private FirebaseFunctions(String region) { this.region = region; }

    public static FirebaseFunctions getInstance(String regionOrCustomDomain) {
        return new FirebaseFunctions(regionOrCustomDomain);
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(region + "/" + name);
    }
}
