// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves: receives the
// whole selection when the system's picker or camera returns.
package com.luck.picture.lib.listener;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface OnResultCallbackListener {
    void onResult(List<LocalMedia> result);
}
