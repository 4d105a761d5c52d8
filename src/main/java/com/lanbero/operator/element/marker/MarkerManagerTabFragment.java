/*
 * Two-tab panel under the map, holding the marker list and the marker-type list.
 * getMarkerListFragment creates the marker list lazily, so callers can reach it to set listeners
 * before initContent adds the tabs. The owner callback is held only through a WeakReference and is
 * also passed to the list. onDetach clears it and releases the list fragment.
 */
package com.lanbero.operator.element.marker;

import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;
import com.lanbero.operator.common.map.BaseMapTabFragment;

import java.lang.ref.WeakReference;

/**
 * 标记点管理/标记点类型管理
 */
public class MarkerManagerTabFragment extends BaseMapTabFragment {
    public MarkerListFragment markerListFragment;
    public MarkerTypeListFragment markerTypeListFragment;
    private WeakReference<IViewMarkerManager> iViewMarkerManager;

    public MarkerListFragment getMarkerListFragment() {
        // Lazy creation keeps a single list instance no matter whether setiViewMarkerManager or
        // initContent runs first.
        if (markerListFragment == null) {
            markerListFragment = MarkerListFragment.newInstance();
        }
        return markerListFragment;
    }

    @Override
    public void initContent() {
        markerTypeListFragment = MarkerTypeListFragment.newInstance();
        addTab("标记管理", getMarkerListFragment());
        addTab("标记类型", markerTypeListFragment);
    }

    @Override
    public int setDefaultNormalColor() {
        return getActivity().getColor(R.color.common_content);
    }

    @Override
    public int setDefaultSelectedColor() {
        return getContext().getColor(R.color.colorPrimary);
    }

    public static MarkerManagerTabFragment newInstance() {
        return new MarkerManagerTabFragment();
    }

    @Override
    public void onDetach() {
        // Clearing the reference on detach means no callback into the owner can come from this
        // fragment afterwards.
        if(iViewMarkerManager!=null){
            iViewMarkerManager.clear();
            iViewMarkerManager = null;
        }
        // Going through the getter creates the list if it was never requested, so release is
        // always called on an instance.
        getMarkerListFragment().release();
        super.onDetach();
    }

    @Override
    public int setDefaultTabIconPosition() {
        return 1;
    }

    public void setiViewMarkerManager(IViewMarkerManager iViewMarkerManager) {
        this.iViewMarkerManager = new WeakReference<IViewMarkerManager>(iViewMarkerManager);
        // The list receives the callback directly, not through the weak reference held here.
        getMarkerListFragment().setiViewMarkerManager(iViewMarkerManager);
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
