/*
 * Static debug, info and error helpers over android.util.Log, all under the AhoySDK tag; the
 * private constructor stops instantiation.
 */
package com.nornelio.sdk;

import android.util.Log;

/**
 * The SDK's log, under one tag.
 */
public final class AhoyLogger {
    private static final String TAG = "AhoySDK";

    private AhoyLogger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
