/*
 * Contract the fragment relies on: an observable list of announcement rows.
 */
package com.lanbero.operator.message;

import com.lanbero.base.IBaseVM;

import io.reactivex.Observable;

import java.util.List;

public interface IAnnoucementListVM extends IBaseVM{
    Observable<List<AnnoucementItemVO>> loadAnnoucementList();
}
