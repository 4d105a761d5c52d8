package com.lanbero.solrotra_rx.core;

import io.reactivex.Observable;

import java.util.List;

/**
 * 图层类接口
 */
public interface ISolrotraLayer {


    /**
     * 查询图层内的地图元素，图层内可能有的地图元素包括点、线、面，可能包含子类
     * @return
     */
    Observable<List<? extends SolrotraObj>> queryMapElement();
}
