/*
 * A view-model contract that supplies groups, members and SystemMemberItemVO items, each delivered
 * as an Observable list.
 */
package com.lanbero.operator.member;

import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraMember;

import io.reactivex.Observable;

import java.util.List;

public interface IMemberVM extends IBaseVM {
    Observable<List<SolrotraGroup>> loadGroups();
    Observable<List<SolrotraMember>> loadMembers();
    Observable<List<SystemMemberItemVO>> loadSystemMembers();
}
