// Stand-in for Google User Messaging Platform consent (no consent service runs here): only the members the app calls.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) { this.errorCode = errorCode; this.message = message; }
}
