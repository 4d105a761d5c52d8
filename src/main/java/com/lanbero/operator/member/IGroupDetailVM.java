/*
 * The view-model contract for the group detail screen, supplying the group's members as an
 * Observable list and the group itself.
 */
package com.lanbero.operator.member;

import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraMember;

import io.reactivex.Observable;

import java.util.List;

interface IGroupDetailVM extends IBaseVM {
    Observable<List<SolrotraMember>> loadMembers();
    SolrotraGroup getGroup();
}
