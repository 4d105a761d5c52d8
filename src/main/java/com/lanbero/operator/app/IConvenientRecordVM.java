/*
 * Contract for the event-record map view model: it loads events as list items, returns or centres
 * on an event by index, and emits clicked events.
 */
package com.lanbero.operator.app;

import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.operator.common.CommonItemVO;
import com.lanbero.operator.common.map.IBaseMapVM;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public interface IConvenientRecordVM extends IBaseMapVM {
    PublishSubject<SolrotraEvent> onMarkerClick();
    void moveCameraToEvent(int index);
    void moveAppDefaultPosition();
    SolrotraApp getSolrotraApp();
    SolrotraEvent getSolrotraEvent(int index);
    Observable<List<CommonItemVO>> loadEventList();
    String getTitle();
}
