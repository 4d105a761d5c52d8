// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves: a duration
// in milliseconds as mm:ss.
package com.luck.picture.lib.tools;

import java.util.Locale;

public class DateUtils {
    public static String formatDurationTime(long duration) {
        long seconds = duration / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
