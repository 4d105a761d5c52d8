/*
 * Row model for ImageAdapter: the image path and a fallback drawable, loaded from the
 * application's resources for each instance.
 */
package com.lanbero.operator.app;

import android.graphics.drawable.Drawable;

import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;

public class ImageAdapterVO {
    public String path;
    public Drawable drawable = MyApplication.getInstance().getDrawable(R.drawable.bg_common_img_load_fail);
    public ImageAdapterVO(String path) {
        this.path = path;
    }
}
