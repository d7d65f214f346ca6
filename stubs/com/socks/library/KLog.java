package com.socks.library;

import android.util.Log;

/**
 * Stand-in for the KLog logging library (not served by any registry here): logs through
 * android.util.Log.
 */
public final class KLog {
    public static void i(String tag, String msg) {
        // KLog's location header and on/off switch are skipped.
        Log.i(tag, msg);
    }
}
