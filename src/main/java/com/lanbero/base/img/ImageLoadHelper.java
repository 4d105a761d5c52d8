package com.lanbero.base.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.lanbero.base.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from an http(s) URL, a content:// or file:// URI, or a file path, with
 * java.net and BitmapFactory. Into a view, the load runs on a background thread and the bitmap is
 * set on the main thread, unless the view was given another path in the meantime.
 */
public class ImageLoadHelper {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void loadimage(ImageView view, String url) {
        loadInto(view.getContext(), url, view);
    }

    public static void loadImageForSelectPhoto(Context context, String path, ImageView view) {
        loadInto(context, path, view);
    }

    private static void loadInto(final Context context, final String path, final ImageView view) {
        view.setTag(R.id.base_image_path, path);
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try {
                    bitmap = loadBitmap(context, path);
                } catch (IOException e) {
                    Log.w("lanbero.base.img", "load " + path + ": " + e);
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // A recycled row may show another item by now.
                        if (path.equals(view.getTag(R.id.base_image_path))) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads on the calling thread, so not on the main thread for a URL. Null if the data is not
     * an image.
     */
    public static Bitmap loadBitmap(Context context, String path) throws IOException {
        InputStream in;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            in = new URL(path).openStream();
        } else if (path.startsWith("content://") || path.startsWith("file://")) {
            in = context.getContentResolver().openInputStream(Uri.parse(path));
        } else {
            in = new FileInputStream(path);
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }
}
