/*
 * Data access for fences through RxJava Observables: query polygons and polygon types, and create
 * either one, with each create call's Boolean result delivered through its Observable.
 */
package com.lanbero.operator.element.polygon;

import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;

import io.reactivex.Observable;

import java.util.List;

public interface IFenceManagerDO {

    public Observable<List<SolrotraPolygon>> queryPolygons();

    public Observable<Boolean> createPolygonType(String remark,String typeValue);

    public Observable<List<SolrotraPolygonType>> queryPolygonTypes();

    Observable<Boolean> createPolygon(String title, int action, double[] latitude, double[] longitude, boolean isOpenElectric, String subVoltage, int electricId);
}
