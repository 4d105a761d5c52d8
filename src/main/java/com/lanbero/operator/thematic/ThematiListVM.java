/*
 * Loads the thematic map groups, turns each into a list row, and keeps the loaded maps so that a
 * row position can be turned back into its map. onItemClick reads the stored list by index, so it
 * only finds a map after loadThematic has emitted a successful result.
 */
package com.lanbero.operator.thematic;

import com.lanbero.solrotra_rx.core.SolrotraMap;
import com.lanbero.operator.common.adapter.Style3VO;
import com.lanbero.operator.common.adapter.Style3VOFactory;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.RxLoadListResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ThematiListVM implements IThematicListVM {

    /**
     * Starts empty rather than null, so a click before loading reaches onError with an index error
     * instead of a null pointer.
     */
    public List<SolrotraMap> solrotraMaps;

    {
        solrotraMaps = new ArrayList<>();
    }

    public ThematiListVM() {
    }

    public List<SolrotraMap> getSolrotraMaps() {
        return solrotraMaps;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }


    @Override
    public Observable<List<Style3VO>> loadThematic() {
        return ResDataManager.GpThematicMap.LayerGroup.load()
                .map(new Function<RxLoadListResult<SolrotraMap>, List<Style3VO>>() {
                    @Override
                    public List<Style3VO> apply(RxLoadListResult<SolrotraMap> solrotraMapRxLoadListResult) throws Exception {
                        List<Style3VO> thematicItemVOList = new ArrayList<>();
                        // A failed result yields an empty row list and leaves the previously
                        // stored maps in place.
                        if(solrotraMapRxLoadListResult.isSuccess()){
                            // Rows are built in the same order as this list, which is what lets a
                            // row position index into it.
                            solrotraMaps = solrotraMapRxLoadListResult.data;
                            for (SolrotraMap solrotraMap : solrotraMapRxLoadListResult.data) {
                                thematicItemVOList.add(Style3VOFactory.createForThematicList(solrotraMap));
                            }
                        }
                        return thematicItemVOList;
                    }
                });
    }

    @Override
    public Observable<SolrotraMap> onItemClick(int pos) {
        return Observable.create(new ObservableOnSubscribe<SolrotraMap>() {
            @Override
            public void subscribe(ObservableEmitter<SolrotraMap> emitter) throws Exception {
                try{
                    // An out-of-range position goes to onError; for example, with 3 maps stored,
                    // pos 3 fails.
                    emitter.onNext(solrotraMaps.get(pos));
                }catch (Exception e){
                    emitter.onError(e);
                }
            }
        });
    }
}
