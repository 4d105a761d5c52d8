/*
 * Keeps the points picked for a new fence in a list fragment backed by CoordinateListAdapter.
 * addCoordinates appends one point, getCoordinates returns the adapter's own list, and clearAll
 * empties it. All three go through the adapter field, which is only assigned in setAdapter, so
 * setAdapter must have run before any of them is called.
 */
package com.lanbero.operator.element.polygon;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.BaseListFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class CoordinatesListOfAddFenceFragment extends BaseListFragment<LatLng> implements IViewCoordinatesListOfAddFence {

    CoordinateListAdapter adapter;

    @Override
    public BaseBindingAdapter<LatLng, BaseBindViewHolder> setAdapter() {
        adapter = new CoordinateListAdapter(getContext());
        // Row clicks are routed to onListItemClick, which does nothing in this class.
        adapter.setMyItemClickListener(new MyItemClickListener<LatLng>() {
            @Override
            public void onItemClick(LatLng data, int position) {
                CoordinatesListOfAddFenceFragment.this.onListItemClick(data);
            }
        });
        return adapter;
    }

    @Override
    public void onListItemClick(LatLng data) {
    }

    @Override
    public void addCoordinates(LatLng latLng) {
        // The single point is wrapped in a one-element list because the adapter call takes a list.
        List<LatLng> list = new ArrayList<>();
        list.add(latLng);
        adapter.onLoadMoreData(list);
    }

    @Override
    public List<LatLng> getCoordinates() {
        // Returns the adapter's list itself, not a copy, so later additions or a clearAll change
        // what the caller holds.
        return adapter.mDataList;
    }

    @Override
    public void clearAll() {
        // Clearing works by refreshing the adapter with a new empty list.
        ArrayList<LatLng> list = new ArrayList<>();
        adapter.onRefreshData(list);
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    public static CoordinatesListOfAddFenceFragment newInstance() {
        return new CoordinatesListOfAddFenceFragment();
    }

    @Override
    public void initInOnCreate() {

    }
}
