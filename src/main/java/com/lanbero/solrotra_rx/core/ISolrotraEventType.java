package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.util.edit.EditItem;

import io.reactivex.Observable;

/**
 * 事件类型接口
 */
public interface ISolrotraEventType {


    /**
     * 更新事件类型
     * @param name 名称
     * @param remark 说明
     * @return
     */
    Observable<EditItem> update(String name, String remark);

    /**
     * 删除事件类型
     * @return
     */
    Observable<EditItem> remove();
}
