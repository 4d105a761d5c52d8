package com.lanbero.base.databinding;

import android.widget.ImageView;

/**
 * Binding adapter for an ImageView's image resource.
 */
public class ImageViewAttrAdapter {

    /**
     * resId 0 clears the image.
     */
    public static void setSrc(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
