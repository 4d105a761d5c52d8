/*
 * View model for the thematic map list: loadThematic emits rows, and onItemClick resolves a row
 * position to the map to open.
 */
package com.lanbero.operator.thematic;

import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraMap;
import com.lanbero.operator.common.adapter.Style3VO;

import io.reactivex.Observable;

import java.util.List;

public interface IThematicListVM extends IBaseVM {

    Observable<List<Style3VO>> loadThematic();

    Observable<SolrotraMap> onItemClick(int position);

}
