// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves: media kinds
// (1 image, 2 video, 3 audio) and file suffixes.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofAudio() {
        return 3;
    }

    /**
     * The kind of a MIME type such as "image/jpeg": 2 for video, 3 for audio, else 1.
     */
    public static int getMimeType(String mimeType) {
        if (mimeType != null && mimeType.startsWith("video")) {
            return 2;
        }
        if (mimeType != null && mimeType.startsWith("audio")) {
            return 3;
        }
        return 1;
    }

    public static boolean eqVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    /**
     * The suffix of an image path with its dot, e.g. ".jpg"; ".png" when the path has none.
     */
    public static String getLastImgType(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return ".png";
        }
        return path.substring(dot);
    }
}
