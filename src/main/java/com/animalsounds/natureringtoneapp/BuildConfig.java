package com.animalsounds.natureringtoneapp;

/** The build's constants (the Android build generates this class; this build is a release one). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
