// Stand-in for Google User Messaging Platform consent (no consent service runs here): only the members the app calls.
package com.google.android.ump;

import android.content.Context;

/**
 * Form loads here always succeed and never call the failure listener, unlike the real platform.
 */
public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) consentInformation = new ConsentInformation();
        return consentInformation;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success, OnConsentFormLoadFailureListener failure) {
        ConsentInformation.post(() -> { if (success != null) success.onConsentFormLoadSuccess(new ConsentForm()); });
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
