// Stand-in for Google User Messaging Platform consent (no consent service runs here): only the members the app calls.
// The form has nothing to ask here: show() reports it dismissed without an error.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        ConsentInformation.post(() -> { if (listener != null) listener.onConsentFormDismissed(null); });
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
