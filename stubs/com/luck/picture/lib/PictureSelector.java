// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves: the entry
// point. Picking hands on to the system's picker (ACTION_GET_CONTENT) with its camera
// (MediaStore.ACTION_IMAGE_CAPTURE) offered beside it; preview opens PictureExternalPreviewActivity.
package com.luck.picture.lib;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class PictureSelector {
    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        PictureSelectionModel model = new PictureSelectionModel(this);
        model.chooseMode = chooseMode;
        return model;
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this).themeStyle(themeStyleId);
    }
}
