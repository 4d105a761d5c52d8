package com.lanbero.solrotra_rx.inner.util;

/**
 * The current time as text: epoch milliseconds (file names of uploads, announcement stamps).
 */
public class TimeUtil {
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis());
    }
}
