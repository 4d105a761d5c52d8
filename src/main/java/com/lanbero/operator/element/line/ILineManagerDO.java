/*
 * Data access for lines and line types as RxJava Observables. Two queries return lists, and two
 * create calls each emit a Boolean. createLine takes parallel latitude and longitude arrays.
 */
package com.lanbero.operator.element.line;

import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.SolrotraLineType;

import io.reactivex.Observable;

import java.util.List;

public interface ILineManagerDO {

    Observable<List<SolrotraLine>> queryLines();
    Observable<List<SolrotraLineType>> queryLineTypes();
    Observable<Boolean> createLine(String name, int lineTypeId, double[] lats, double[] lngs, boolean isElecFence, String desc, int tipsType);
    Observable<Boolean> createLineType(String name, String desc);
}
