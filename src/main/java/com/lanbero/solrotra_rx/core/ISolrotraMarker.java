package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.util.edit.EditItem;

import io.reactivex.Observable;

/**
 * 点标记
 */
public interface ISolrotraMarker
{
    /** 更新 */
    Observable<EditItem> update(String name, String address, double mapX, boolean field, int epid, int imgid, int parentid);
    /** 删除 */
    Observable<EditItem> delete();
}
