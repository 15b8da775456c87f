// Stand-in for Google User Messaging Platform consent (no consent service runs here): only the members the app calls.
// No consent is required here: an update succeeds with NOT_REQUIRED and ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public static final int CONSENT_STATUS_UNKNOWN = 0;
    public static final int CONSENT_STATUS_NOT_REQUIRED = 1;
    public static final int CONSENT_STATUS_REQUIRED = 2;
    public static final int CONSENT_STATUS_OBTAINED = 3;

    private int consentStatus = CONSENT_STATUS_UNKNOWN;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        post(() -> {
            consentStatus = CONSENT_STATUS_NOT_REQUIRED;
            if (success != null) success.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() { return consentStatus; }
    public boolean isConsentFormAvailable() { return false; }
    public boolean canRequestAds() { return consentStatus == CONSENT_STATUS_NOT_REQUIRED || consentStatus == CONSENT_STATUS_OBTAINED; }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
