/*
 * Extends the communication-map contract with thematic layers: load the selectable themes, switch
 * a layer's visibility by group and child position, load a theme's items by position, and emit
 * clicked markers.
 */
package com.lanbero.operator.app;

import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.common.map.sidebar.SelectThematicVO;
import com.lanbero.operator.thematic.ThematicItemVO;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * 地图应用的接口
 */

public interface IMapAppVM  extends ICommunicationAppVM {
    Observable<List<SelectThematicVO>> loadThematic();
    void setLayerVisible(int groupPosition,int childPosition,boolean isVisible);
    Observable<List<ThematicItemVO>> onThematicSelected(int solrotraThematicPosition);
    PublishSubject<SolrotraMarker> onMarkerClick();
}
