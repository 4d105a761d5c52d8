/*
 * Contract that submits a new name and email and emits a Boolean.
 */
package com.lanbero.operator.center;

import com.lanbero.base.IBaseVM;

import io.reactivex.Observable;

public interface IChangeUserInfoVM extends IBaseVM {
    Observable<Boolean> commit(String name,String email);
}
