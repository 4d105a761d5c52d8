package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.util.edit.EditItem;

import io.reactivex.Observable;

/**
 * 线类接口
 */
public interface ISolrotraLine {


    /**
     * 更新线或围栏
     * @param name 名称
     * @param description 说明或描述
     * @param bufferDistance 缓冲距离
     * @param type 线or围栏的类型
     * @param status 状态
     * @param action 动作行为
     * @return
     */
    Observable<EditItem> update(String name, String description, double bufferDistance, int type, int status, int action);

    /**
     * 删除线或围栏
     * @return
     */
    Observable<EditItem> delete();
}
