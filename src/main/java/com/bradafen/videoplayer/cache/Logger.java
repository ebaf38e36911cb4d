package com.bradafen.videoplayer.cache;

import android.util.Log;

/**
 * Log switch of the video module: its debug lines reach logcat only while debug is on.
 */
public final class Logger {

    private static boolean sDebug;

    private Logger() {
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void d(String msg) {
        if (sDebug) {
            Log.d("VideoPlayer", msg);
        }
    }
}
