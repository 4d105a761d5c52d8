package com.lanbero.solrotra_rx.core;

import io.reactivex.Observable;

import java.util.List;

/**
 * 地图主题 / 图层上的所有点、线、面
 */
public interface ISolrotraMapLayer
{
    /**
     * 查询图层上所有地物标记
     */
    Observable<List<? extends SolrotraObj>> queryMapElement();
}
