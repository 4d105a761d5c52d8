/*
 * View model contract for the event screen. Two loaders produce `Style3VO` rows, one for events
 * and one for event types. The position-based getters return the underlying event or type for a
 * tapped row, so a position must come from the list the matching loader emitted.
 */
package com.lanbero.operator.event;

import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.operator.common.adapter.Style3VO;

import io.reactivex.Observable;

import java.util.List;

public interface IEventVM extends IBaseVM {
    Observable<List<Style3VO>> loadEventList();
    Observable<List<Style3VO>> loadEventType();
    Observable<SolrotraEvent> getEvent(int pos);
    Observable<SolrotraEventType> getEventType(int pos);

}
