// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves: the folder
// where the picker's copies (compressed pictures, camera shots) are written, and its clearing.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PictureFileUtils {

    public static File getCacheDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir;
    }

    public static void deleteAllCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
