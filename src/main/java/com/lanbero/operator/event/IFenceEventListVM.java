/*
 * View model contract for the fence event list: load the rows, then handle a tap by its position
 * in them.
 */
package com.lanbero.operator.event;

import com.lanbero.base.IBaseVM;

import io.reactivex.Observable;

import java.util.List;

public interface IFenceEventListVM extends IBaseVM {
    Observable<List<FenceEventItemVO>> loadFenceList();
    void onItemClick(int i);
}
