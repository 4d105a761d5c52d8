/*
 * Flattens a SolrotraEvent into display values for the bottom panel: the name, a labelled reporter
 * name, a formatted report time, the description and absolute image paths.
 */
package com.lanbero.operator.app;

import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.util.BaseTask;
import com.lanbero.solrotra_rx.util.upload.UploadItem;
import com.lanbero.operator.common.utils.MyTimeUtil;
import com.lanbero.util.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class EventOfBottomViewVO {
    public String title;
    public String reporter;
    public String reportTime;
    public String desc;
    public List<String> picList;

    public boolean showPhotoList;

    public EventOfBottomViewVO(SolrotraEvent event) {
        title = event.getName();
        reporter = "上报人："+event.getRealname();
        reportTime = MyTimeUtil.timeStampToString(event.getDatetime());
        desc = event.getDescription();
        picList = new ArrayList<>();
        for (UploadItem uploadItem:event.getImages()){
            picList.add(BaseTask.getImgAbsolutePath(uploadItem.getPath()));
        }

        // showPhotoList is false exactly when picList is empty, as with an event that has no
        // images.
        if (EmptyUtil.isEmpty(picList)){
            showPhotoList = false;
        }else {
            showPhotoList = true;
        }
    }
}
