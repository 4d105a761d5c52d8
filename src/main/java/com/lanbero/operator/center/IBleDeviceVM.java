/*
 * View model contract for a Bluetooth device screen: connect, disconnect, check for a bound
 * device, and a MyDeviceVO state stream.
 */
package com.lanbero.operator.center;

import com.lanbero.base.IBaseVM;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public interface IBleDeviceVM extends IBaseVM {
    void connectDevice();
    void disconnectDevice();
    Observable<MyDeviceVO> checkHasBoundDevice();
    PublishSubject<MyDeviceVO> deviceState();
}
