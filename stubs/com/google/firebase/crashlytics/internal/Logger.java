// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.internal.Logger: writes to logcat.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

/**
 * Writes errors to logcat under tag "FirebaseCrashlytics".
 */
public class Logger {
    private static final Logger DEFAULT = new Logger("FirebaseCrashlytics");
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger() {
        return DEFAULT;
    }

    public void e(String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
