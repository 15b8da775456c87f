// Stand-in for Google User Messaging Platform consent (no consent service runs here): only the members the app calls.
// It answers as for a user outside the regions that need consent: an update succeeds with NOT_REQUIRED and a
// form is available; it fails while a test sets failUpdates.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public static final int CONSENT_STATUS_UNKNOWN = 0;
    public static final int CONSENT_STATUS_NOT_REQUIRED = 1;
    public static final int CONSENT_STATUS_REQUIRED = 2;

    /** Test hook: while set, a consent information update fails. Nothing in the app sets it. */
    public static volatile boolean failUpdates = false;

    private int consentStatus = CONSENT_STATUS_UNKNOWN;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        post(() -> {
            if (failUpdates) { failure.onConsentInfoUpdateFailure(new FormError(2, "no internet")); return; }
            consentStatus = CONSENT_STATUS_NOT_REQUIRED;
            if (success != null) success.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() { return consentStatus; }
    public boolean isConsentFormAvailable() { return consentStatus != CONSENT_STATUS_UNKNOWN; }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
