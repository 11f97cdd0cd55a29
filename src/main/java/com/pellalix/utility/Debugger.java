/*
 * Logs error-level messages under one fixed tag through android.util.Log.
 */
package com.pellalix.utility;

import android.util.Log;

public class Debugger {

    private static final String TAG = "pellalix";

    public static void LogE(String msg) {
        Log.e(TAG, msg);
    }
}
