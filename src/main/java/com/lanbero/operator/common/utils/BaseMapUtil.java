/*
 * Reads whole asset files into byte arrays. The two style accessors pass fixed paths under
 * basemap/ to the one shared reader, getAssestFile.
 */
package com.lanbero.operator.common.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class BaseMapUtil {
    public static byte[] getWhiteBaseMapStyleData(Context context) {
        return getAssestFile(context, "basemap/style.data");
    }

    public static byte[] getWhiteBaseMapStyleExtralData(Context context) {
        return getAssestFile(context, "basemap/style_extra.data");
    }

    public static byte[] getAssestFile(Context context, String filePath) {
        InputStream inputStream = null;
        byte[] bytes = null;
        try {
            inputStream = context.getAssets().open(filePath);
            // The buffer is sized by available() and then filled by a single read call.
            bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
        } catch (IOException e) {
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
        // This is still null when the asset cannot be opened, because the IOException is caught
        // before any buffer is allocated.
        return bytes;
    }
}
