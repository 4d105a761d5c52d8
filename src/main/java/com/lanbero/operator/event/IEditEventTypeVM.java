/*
 * View model contract for editing an event type. The getters prefill the current name and
 * description, and `submitChange` and `deleteEvent` report their outcomes as Observables.
 */
package com.lanbero.operator.event;

import com.lanbero.base.IBaseVM;

import io.reactivex.Observable;

public interface IEditEventTypeVM extends IBaseVM {
    String getTypeName();
    String getTypeDesc();
    Observable<Boolean> submitChange(String name,String desc);
    Observable<Boolean> deleteEvent();

}
