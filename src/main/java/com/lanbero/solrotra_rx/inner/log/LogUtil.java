package com.lanbero.solrotra_rx.inner.log;

import android.util.Log;

/**
 * The library's debug log.
 */
public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
