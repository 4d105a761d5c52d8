/*
 * View model for the layer list: loadLayer emits row items, and onItemClick maps a row position
 * back to its layer.
 */
package com.lanbero.operator.thematic;

import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraLayer;

import io.reactivex.Observable;

import java.util.List;

public interface ILayerListVM extends IBaseVM {

    Observable<List<ThematicItemVO>> loadLayer();

    Observable<SolrotraLayer> onItemClick(int position);

}
