/*
 * A map view-model contract. It declares loading MemberLocationVO lists, moving to one member
 * (which may throw NullPointerException) or to a default, and a PublishSubject that emits the
 * SolrotraUserLocal of a clicked member marker.
 */
package com.lanbero.operator.member;

import com.lanbero.solrotra_rx.core.SolrotraUserLocal;
import com.lanbero.operator.common.map.IBaseMapVM;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public interface IMemberLocationVM extends IBaseMapVM {
    Observable<List<MemberLocationVO>> loadMember();
    SolrotraUserLocal moveToMember(MemberLocationVO memberLocationVO) throws NullPointerException;
    void moveDefault();
    PublishSubject<SolrotraUserLocal> onMemberMarkerClick();
}
