package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.util.edit.EditItem;

import io.reactivex.Observable;

/**
 * 面标记
 */
public interface ISolrotraPolygon
{
    /** 更新 */
    Observable<EditItem> update(String name, String address, double km, int epid, int imgId, int parentId);
    /** 删除 */
    Observable<EditItem> delete();
}
