// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves: the image
// loader that the app hands in (base.selectphoto.GlideEngine); the preview screen loads through it.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
