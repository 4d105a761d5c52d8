/*
 * Loads layers from ResDataManager, keeps the raw list and turns each layer into a ThematicItemVO
 * row, so a later row position can be mapped back to its SolrotraLayer.
 */
package com.lanbero.operator.thematic;

import com.lanbero.solrotra_rx.core.SolrotraLayer;
import com.lanbero.operator.common.data.ResDataManager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LayerListVM implements ILayerListVM{

    List<SolrotraLayer> solrotraLayers;

    @Override
    public Observable<List<ThematicItemVO>> loadLayer() {
        return ResDataManager.Layer.load()
                .map(new Function<List<SolrotraLayer>, List<ThematicItemVO>>() {
                    @Override
                    public List<ThematicItemVO> apply(List<SolrotraLayer> solrotraLayers) throws Exception {
                        // Stored before the rows are built; onItemClick reads this list, so it
                        // needs at least one loadLayer emission first.
                        LayerListVM.this.solrotraLayers = solrotraLayers;
                        List<ThematicItemVO> vos = new ArrayList<>();
                        // A null list yields an empty row list rather than an error.
                        if (solrotraLayers != null) {
                            for (SolrotraLayer solrotraLayer : solrotraLayers) {
                                vos.add(new ThematicItemVO(solrotraLayer));
                            }
                        }
                        return vos;
                    }
                });
    }

    @Override
    public Observable<SolrotraLayer> onItemClick(int position) {
        // Position 2 returns the third layer of the last loaded list; the index must be within
        // that list's size.
        return Observable.just(solrotraLayers.get(position));
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }
}
