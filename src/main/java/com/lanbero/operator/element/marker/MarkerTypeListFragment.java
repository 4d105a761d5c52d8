/*
 * Lists the marker types loaded through MarkerManagerDO. The data object is created in
 * initInOnCreate, and each onStart reloads the list from getMarkerTypes and refreshes the adapter
 * on the main thread. A click listener can be given before or after the adapter exists, because
 * setAdapter and setItemClickListener both pass it on.
 */
package com.lanbero.operator.element.marker;

import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.BaseListFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.operator.common.CommonViewObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class MarkerTypeListFragment extends BaseListFragment<SolrotraMarkerType> implements IMarkerTypeListFragment {

    MarkerListTypeAdapter adapter;

    IMarkerManagerDO markerManagerDO;

    MyItemClickListener<SolrotraMarkerType> itemClickListener;

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public BaseBindingAdapter setAdapter() {
        adapter=new MarkerListTypeAdapter(getContext());
        adapter.setMyItemClickListener(itemClickListener);
        return adapter;
    }

    @Override
    public void initInOnCreate() {
        markerManagerDO=new MarkerManagerDO(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        showList();
    }

    public static MarkerTypeListFragment newInstance() {
        return new MarkerTypeListFragment();
    }

    @Override
    public void showList() {
        markerManagerDO.getMarkerTypes().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<List<SolrotraMarkerType>>(getContext()) {
            @Override
            public void onNext1(List<SolrotraMarkerType> models) {
                adapter.onRefreshData(models);
            }
        });
    }

    @Override
    public void setItemClickListener(MyItemClickListener<SolrotraMarkerType> myItemClickListener) {
        this.itemClickListener=myItemClickListener;
        // Only fills in a listener when the adapter has none, so one already on the adapter is
        // kept; the stored field is updated regardless.
        if(adapter!=null&&adapter.getMyItemClickListener()==null){
            adapter.setMyItemClickListener(myItemClickListener);
        }
    }


}
