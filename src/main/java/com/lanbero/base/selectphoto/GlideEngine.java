/*
 * Routes the picture selector's image requests to ImageLoadHelper through one lazily created
 * instance: createGlideEngine builds it on the first call and returns that same object afterwards,
 * and loadImage passes context, path and view on unchanged.
 */
package com.lanbero.base.selectphoto;

import android.content.Context;
import android.widget.ImageView;

import com.lanbero.base.img.ImageLoadHelper;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture selector's image loader, handed on to ImageLoadHelper.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        ImageLoadHelper.loadImageForSelectPhoto(context, url, imageView);
    }
}
