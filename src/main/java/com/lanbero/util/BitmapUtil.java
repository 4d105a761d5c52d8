package com.lanbero.util;

import android.graphics.Bitmap;

/**
 * Bitmap helpers.
 */
public class BitmapUtil {

    /**
     * A filtered copy of origin at newWidth x newHeight; isRecycle recycles origin afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight, boolean isRecycle) {
        Bitmap scaled = Bitmap.createScaledBitmap(origin, newWidth, newHeight, true);
        if (isRecycle && scaled != origin) {
            origin.recycle();
        }
        return scaled;
    }
}
