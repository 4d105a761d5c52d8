/*
 * Formats date-time strings and timestamps for display on top of DateTimeUtil. Failed or empty
 * results come back as "---".
 */
package com.lanbero.operator.common.utils;

import com.lanbero.util.DateTimeUtil;

public class MyTimeUtil extends DateTimeUtil {
    private static final String invalidTime = "---";

    public static String removeT(String time) {
        return removeT(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Every "T" is replaced by a space so that ISO-style input matches the yyyy-MM-dd HH:mm:ss
     * pattern. Any exception, including one from a null time, yields "---".
     */
    public static String removeT(String time, String format) {
        try {
            time.replace("T", " ");
            return getFommateDate(time.replace("T", " "), "yyyy-MM-dd HH:mm:ss", format);
        } catch (Exception e) {
            return invalidTime;
        }
    }

    public static String timeStampToString(long time) {
        return timeStampToString(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * @param time The timestamp maybe is second level or millisecond level
     */
    public static String timeStampToString(long time, String format) {
        if (time == 0) {
            return invalidTime;
        }
        // Values with fewer than 13 decimal digits are treated as seconds, so 1234567890 becomes
        // 1234567890000 ms. Zero is caught earlier.
        if (("" + time).length() < 13) {
            time = time * 1000;
        }
        String res = DateTimeUtil.timeStampToString(time, format);

        // An empty string from DateTimeUtil is also shown as "---".
        return res.isEmpty() ? invalidTime : res;
    }


}
