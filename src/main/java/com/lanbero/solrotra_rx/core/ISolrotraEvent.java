package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.solrotra_rx.util.upload.UploadItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * 事件接口类
 */
public interface ISolrotraEvent {

    /**
     * 获取记录图片
     * @return
     */
    List<UploadItem> getImages();

    /**
     * 更新信息
     * @param eventType 事件类型，必须为有效类型
     * @param remark 事件描述
     * @param image 事件图片信息
     * @param lng 事件位置的经度
     * @param lat 事件位置的纬度
     * @param time 事件时间
     * @param uploadItems 上传项列表
     * @return
     */
    Observable<EditItem> updateInfo(SolrotraEventType eventType,
                                     String remark,
                                     String image,
                                     double lng,
                                     double lat,
                                     long time,
                                     List<UploadItem> uploadItems);
}
