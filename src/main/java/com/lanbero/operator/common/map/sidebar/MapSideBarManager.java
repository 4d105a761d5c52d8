/*
 * Builds the map sidebar view and wires its three lists: a fixed base map list, a thematic list
 * that starts empty, and a layer toggle list. create inflates the layout and must run before any
 * hide method or adapter use, since the binding and adapters stay null until then. Each adapter
 * event is forwarded to the CallBack field, which is read when the event fires, so setCallBack may
 * come before or after create. Events that arrive with no callback set are dropped.
 */
package com.lanbero.operator.common.map.sidebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.operator.R;
import com.lanbero.operator.common.MyGridItemDecoration;
import com.lanbero.operator.common.map.BaseMapType;
import com.lanbero.operator.databinding.SidebarHeaderThematicMap2Binding;
import com.lanbero.operator.thematic.ThematicMapSidebarAdapter;

import java.util.ArrayList;
import java.util.List;

public class MapSideBarManager {
    Context context;
    public MapSideBarManager(Context context){
        this.context = context;
    }
    public SidebarHeaderThematicMap2Binding sidebarBinding;
    private SelectBaseMapAdapter baseMapAdapter;
    public SelectThematicAdapter thematicAdapter;
    public ThematicMapSidebarAdapter layerAdapter;

    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public View create() {
        // Inflated with a null parent, so the caller must attach the returned root view.
        sidebarBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.sidebar_header_thematic_map2, null, false);
        initSelectBaseMapAdapter();
        initSelectThematicAdapter();
        initLayerAdapter();
        return sidebarBinding.getRoot();
    }

    private void initSelectBaseMapAdapter() {
        // Spacing in pixels for the grid decoration, taken from the interval_m dimension.
        int ds = getContext().getResources().getDimensionPixelOffset(R.dimen.interval_m);
        sidebarBinding.recycleViewBasemap.addItemDecoration(new MyGridItemDecoration(ds));
        baseMapAdapter = new SelectBaseMapAdapter(getContext());
        List<SelectBaseMapVO> list = new ArrayList<>();
        // Rows appear in the order Normal, Satellite, White, and none starts selected.
        list.add(new SelectBaseMapVO(BaseMapType.Normal));
        list.add(new SelectBaseMapVO(BaseMapType.Satellite));
        list.add(new SelectBaseMapVO(BaseMapType.White));
        baseMapAdapter.onRefreshData(list);
        baseMapAdapter.setOnCheckChangedListener(v -> {
            if (callBack != null) {
                callBack.onBaseMapSelect(v);
            }
        });
        sidebarBinding.setBasemapAdapter(baseMapAdapter);
    }

    private void initSelectThematicAdapter() {
        thematicAdapter = new SelectThematicAdapter(getContext());
        thematicAdapter.setOnCheckChangedListener(v -> {
            if (callBack != null) {
                callBack.onThematicSelect(v);
            }
        });
        sidebarBinding.setThematicAdapter(thematicAdapter);

        // The thematic list starts empty; callers fill it through the public thematicAdapter.
        List<SelectThematicVO> list = new ArrayList<>();
        thematicAdapter.onRefreshData(list);
    }

    private void initLayerAdapter() {
        layerAdapter = new ThematicMapSidebarAdapter(getContext());
        layerAdapter.setToggleItemChangeListener((pos, isChecked) -> {
            if (callBack != null) {
                callBack.onLayerToggleChange(pos, isChecked);
            }
        });
        sidebarBinding.setLayerAdapter(layerAdapter);
    }

    /**
     * Each hide method removes both the section header and its list, and this class offers no way
     * to show them again.
     */
    public void hideBaseMap() {
        sidebarBinding.sectionBasemap.setVisibility(View.GONE);
        sidebarBinding.recycleViewBasemap.setVisibility(View.GONE);
    }

    public void hideThematic(){
        sidebarBinding.sectionThematic.setVisibility(View.GONE);
        sidebarBinding.recycleViewThematic.setVisibility(View.GONE);
    }

    public void hideLayer() {
        sidebarBinding.sectionLayer.setVisibility(View.GONE);
        sidebarBinding.recycleViewLayer.setVisibility(View.GONE);
    }

    /**
     * Receives sidebar events; each method is called from a click or toggle handler in one of the
     * adapters.
     */
    public interface CallBack {
        void onBaseMapSelect(SelectBaseMapVO vo);


        void onLayerToggleChange(int index, boolean isChecked);

        void onThematicSelect(SelectThematicVO vo);
    }

    private Context getContext() {
        return this.context;
    }
}
