// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves: the options
// of one pick or preview. forResult starts the system's picker, with the camera beside it, from a
// small headless fragment; the picked pictures are copied into the app's own storage (compressed
// as JPEG when compress is on) and handed to the listener together with the earlier selection.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private static final String TAG = "PictureSelector";

    private final PictureSelector selector;
    int chooseMode = PictureMimeType.ofImage();
    private int themeStyleId;
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private boolean previewDownload;
    private ImageEngine imageEngine;
    private boolean compress;
    private int compressQuality = 80;
    private int maxSelectNum = 9;
    private List<LocalMedia> selection = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /**
     * true: a long press in the preview saves the picture to the gallery.
     */
    public PictureSelectionModel isNotPreviewDownload(boolean previewDownload) {
        this.previewDownload = previewDownload;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel compressQuality(int compressQuality) {
        this.compressQuality = compressQuality;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selection) {
        this.selection = selection == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selection);
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        String[] paths = new String[medias.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = medias.get(i).getPath();
        }
        PictureExternalPreviewActivity.imageEngine = imageEngine;
        Intent intent = new Intent(selector.activity, PictureExternalPreviewActivity.class)
                .putExtra(PictureExternalPreviewActivity.EXTRA_PATHS, paths)
                .putExtra(PictureExternalPreviewActivity.EXTRA_POSITION, position)
                .putExtra(PictureExternalPreviewActivity.EXTRA_THEME, themeStyleId)
                .putExtra(PictureExternalPreviewActivity.EXTRA_ORIENTATION, orientation)
                .putExtra(PictureExternalPreviewActivity.EXTRA_DOWNLOAD, previewDownload);
        if (selector.fragment != null) {
            selector.fragment.startActivity(intent);
        } else {
            selector.activity.startActivity(intent);
        }
    }

    /**
     * Unlike the library, which opens its own in-app gallery screen styled by themeStyle and drawn
     * through the image engine, this stub hands picking to the system's content picker. The theme,
     * orientation and engine set here therefore only reach the preview screen.
     */
    public void forResult(OnResultCallbackListener listener) {
        FragmentManager fm = selector.fragment != null
                ? selector.fragment.getChildFragmentManager()
                : ((FragmentActivity) selector.activity).getSupportFragmentManager();
        ResultFragment resultFragment = new ResultFragment();
        resultFragment.model = this;
        resultFragment.listener = listener;
        fm.beginTransaction().add(resultFragment, TAG).commitNow();

        String type = chooseMode == PictureMimeType.ofAudio() ? "audio/*" : "image/*";
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(type)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum - selection.size() > 1);
        Intent chooser = Intent.createChooser(pick, "选择图片");
        if (chooseMode == PictureMimeType.ofImage()) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        resultFragment.startActivityForResult(chooser, ResultFragment.REQUEST_PICK);
    }

    /**
     * The picker's answer: content URIs (one, or several in the ClipData), or from the camera a
     * small bitmap in the "data" extra.
     */
    List<LocalMedia> readResult(Context context, Intent data) {
        List<LocalMedia> result = new ArrayList<>(selection);
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        try {
            // A camera shot arrives only as the small thumbnail bitmap that the camera app puts in
            // the "data" extra when no output URI is given, not as the full-size photo the library
            // saves.
            if (uris.isEmpty() && data != null && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                result.add(fromBitmap(context, (Bitmap) data.getExtras().get("data")));
            }
            for (Uri uri : uris) {
                if (result.size() >= maxSelectNum) {
                    break;
                }
                result.add(fromUri(context, uri));
            }
        } catch (IOException e) {
            Log.w(TAG, "read picked picture: " + e);
        }
        return result;
    }

    private LocalMedia fromBitmap(Context context, Bitmap bitmap) throws IOException {
        File file = newFile(context);
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, compress ? compressQuality : 100, out);
        } finally {
            out.close();
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        media.setChooseModel(PictureMimeType.ofImage());
        if (compress) {
            media.setCompressPath(file.getAbsolutePath());
            media.setCompressed(true);
        }
        return media;
    }

    private LocalMedia fromUri(Context context, Uri uri) throws IOException {
        String mimeType = context.getContentResolver().getType(uri);
        if (mimeType == null) {
            mimeType = "image/jpeg";
        }
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        media.setMimeType(mimeType);
        media.setChooseModel(PictureMimeType.getMimeType(mimeType));
        File file = newFile(context);
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            if (compress && media.getChooseModel() == PictureMimeType.ofImage()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("not an image: " + uri);
                }
                OutputStream out = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, out);
                } finally {
                    out.close();
                }
                media.setCompressPath(file.getAbsolutePath());
                media.setCompressed(true);
            } else {
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
                media.setAndroidQToPath(file.getAbsolutePath());
            }
        } finally {
            in.close();
        }
        return media;
    }

    private static File newFile(Context context) {
        File dir = PictureFileUtils.getCacheDir(context);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + i + ".jpg");
        }
        return file;
    }

    /**
     * Headless fragment that receives the picker's result and removes itself.
     */
    public static class ResultFragment extends Fragment {
        static final int REQUEST_PICK = 188;
        PictureSelectionModel model;
        OnResultCallbackListener listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) {
                return;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode == Activity.RESULT_OK && model != null) {
                listener.onResult(model.readResult(requireContext(), data));
            }
        }
    }
}
