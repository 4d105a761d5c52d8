/*
 * View model contract for creating an event type from a name and a description, with the outcome
 * emitted as a Boolean.
 */
package com.lanbero.operator.event;

import com.lanbero.base.IBaseVM;

import io.reactivex.Observable;

public interface ICreateEventTypeVM extends IBaseVM {
    Observable<Boolean> createEventType(String typeName,String typeDescription);
}
