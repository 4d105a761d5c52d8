/*
 * Pairs an upload item with the absolute image path that `BaseTask` derives from the item's own
 * path. The path is computed once, at construction.
 */
package com.lanbero.operator.event;

import com.lanbero.solrotra_rx.util.BaseTask;
import com.lanbero.solrotra_rx.util.upload.UploadItem;

class InternetMedia {
    public UploadItem uploadItem;
    public String absoultePath;
    public InternetMedia(UploadItem uploadItem){
        this.uploadItem = uploadItem;
        this.absoultePath = BaseTask.getImgAbsolutePath(uploadItem.getPath());
    }
}
