/*
 * Shows the coordinates picked for a new line as a tappable list backed by the shared coordinate
 * adapter. Points are added one at a time through addCoordinates, read back with getCoordinates
 * and removed with clearAll. A tap on a row reaches onListItemClick, which does nothing here.
 */
package com.lanbero.operator.element.line;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.BaseListFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.operator.element.polygon.CoordinateListAdapter;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class CoordinatesListOfAddLineFragment extends BaseListFragment<LatLng> implements
        IViewCoordinatesListOfAddLine {

    /**
     * Assigned only in setAdapter, so addCoordinates, getCoordinates and clearAll need setAdapter
     * to have run first.
     */
    CoordinateListAdapter adapter;

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public BaseBindingAdapter<LatLng, BaseBindViewHolder> setAdapter() {
        adapter=new CoordinateListAdapter(getContext());
        adapter.setMyItemClickListener(new MyItemClickListener<LatLng>() {
            @Override
            public void onItemClick(LatLng latLng, int position) {
                onListItemClick(latLng);
            }
        });
        return adapter;
    }

    @Override
    public void initInOnCreate() {

    }

    @Override
    public void onListItemClick(LatLng data) {

    }

    @Override
    public void addCoordinates(LatLng latLng) {
        // The point is wrapped in a one-item list because the adapter appends whole lists; three
        // calls leave three rows, in call order.
        List<LatLng> loadList=new ArrayList<>();
        loadList.add(latLng);
        adapter.onLoadMoreData(loadList);
    }

    @Override
    public List<LatLng> getCoordinates() {
        // Returns the adapter's own list object, so a caller that changes it also changes the data
        // behind the rows.
        return adapter.mDataList;
    }

    @Override
    public void clearAll() {
        List<LatLng> loadList=new ArrayList<>();
        // Refreshing with an empty list removes every row.
        adapter.onRefreshData(loadList);
    }

    public static CoordinatesListOfAddLineFragment newInstance() {
        return new CoordinatesListOfAddLineFragment();
    }
}
