/*
 * Declares a query that emits the first-level map layers as a list.
 */
package com.lanbero.solrotra_rx.core;

import io.reactivex.Observable;

import java.util.List;

public interface ISolrotraMap
{
    /**
     * 查询子图层（一级图层）
     */
    Observable<List<SolrotraMapLayer>> queryLayer();
}
