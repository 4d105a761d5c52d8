/*
 * Each method passes the tag unchanged and the message through String.valueOf to the Log method of
 * its own level: d to debug, i to info, w to warn, e to error.
 */
package com.lanbero.util.log;

import android.util.Log;

/**
 * Logging over android.util.Log. A null message is logged as "null".
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
