/*
 * Callbacks from the fence manager screen: button clicks, which tab page became visible, showing
 * all fences, tapping one fence and adding a fence type.
 */
package com.lanbero.operator.element.polygon;

import com.lanbero.solrotra_rx.core.SolrotraPolygon;

import java.util.List;

public interface IViewFenceManager {

    void addFenceType();

    void onMarkerBtnClick();

    void onConfirmBtnClick();

    void onCancleBtnClick();

    void onFenceListFragmentShow();

    void onAddFenceFragmentShow();

    void onFenceTypeListtFragmentShow();

    void showAllFence(List<SolrotraPolygon> solrotraPolygons);

    void onFenceClick(SolrotraPolygon fence);
}
