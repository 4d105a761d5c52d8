/*
 * Map screen for managing markers. Once the base map is ready it shows the user's location, puts a
 * tabbed marker and marker-type list under the map, and overlays two buttons that add a marker or
 * a marker type. Tapping a marker in the list, or receiving a list through showMarkerList, hands
 * the marker to the view model, which draws it and moves the camera. The add screens are opened
 * with request codes 3 (marker) and 2 (type), and onActivityResult matches those codes. The view
 * model created in setVM is the one addMarker and onMarkerClick rely on.
 */
package com.lanbero.operator.element.marker;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.map.BaseMapFragment;
import com.lanbero.operator.common.map.IBaseMapVM;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public class MarkerManagerFragment extends BaseMapFragment implements IViewMarkerManager {

    IMarkerManagerVM markerManagerVM;
    private MarkerManagerTabFragment markerManagerTabFragment;


    @Override
    public IBaseMapVM setVM() {
        setTitle("标记管理");
        // Kept in a field typed as IMarkerManagerVM so addMarker and onMarkerClick can call the
        // marker-specific methods on the same object the base map uses.
        markerManagerVM = new MarkerManagerVM();
        return markerManagerVM;
    }

    @Override
    public void afterInitComplete() {
        //设置地图默认选中点为当前地点
        showMyLocation(true);

        //底部view
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.map_common_bottom_view, null);
        // The bottom view is filled with its tab fragment before it is handed to setBottomView.
        initBottomView(inflate);
        setBottomView(inflate);

        //设置覆盖层view
        View coatingView = LayoutInflater.from(getContext()).inflate(R.layout.map_coating_marker_manager,null);
        initCoatingView(coatingView);
        setCoatingView(coatingView);
    }

    /**
     * 初始化底部--标记点列表的view
     */
    public void initBottomView(View view) {
        FrameLayout fl_map_bottom_contnet = view.findViewById(R.id.fl_map_bottom_contnet);
        // The callback and the list click listener are wired before the commit, so they are in
        // place when the tab fragment builds its list.
        markerManagerTabFragment = MarkerManagerTabFragment.newInstance();
        markerManagerTabFragment.setiViewMarkerManager(this);
        markerManagerTabFragment.getMarkerListFragment().setMyItemClickListener(new MyItemClickListener<SolrotraMarker>() {
            @Override
            public void onItemClick(SolrotraMarker solrotraMarker, int position) {
                MarkerManagerFragment.this.onMarkerClick(solrotraMarker);
            }
        });
        // Added through the child fragment manager, so the tab fragment's lifecycle follows this
        // fragment.
        getChildFragmentManager().beginTransaction().add(fl_map_bottom_contnet.getId(),markerManagerTabFragment).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化--添加标记和标记类型的view
     */
    public void initCoatingView(View view) {
        ImageView view1 = view.findViewById(R.id.iv_add_marker);
        view1.setImageResource(R.drawable.ic_marker_add_marker);
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addMarker();
            }
        });
        ImageView view2 = view.findViewById(R.id.iv_add_marker_type);
        view2.setImageResource(R.drawable.ic_marker_add_marker_type);
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addMarkerType();
            }
        });
    }


    public static MarkerManagerFragment newInstance() {
        return new MarkerManagerFragment();
    }

    @Override
    public void addMarker() {
        // When the view model has no position, an error message is shown instead of opening the
        // add screen. Otherwise the current coordinates are passed on so the new marker starts at
        // the user's location.
        LatLng myLocationTip = markerManagerVM.getLatLng();
        if(myLocationTip != null){
            AddMarkerActivity.startActivityForResult(this,myLocationTip.latitude,myLocationTip.longitude,3);
        }else{
            loadError("无法获取当前定位");
        }

    }

    @Override
    public void addMarkerType() {
        Intent intent = new Intent();
        intent.setClass(getContext(),AddMarkerTypeActivity.class);
        // Request code 2 is the one onActivityResult treats as a marker-type result.
        startActivityForResult(intent,2);
    }

    @Override
    public int setMapViewMode() {
        return 1;
    }

    @Override
    public void showMarkerList(List<SolrotraMarker> solrotraMarkerList) {
        // Only the first marker is drawn; a null or empty list leaves the map as it is.
        if(solrotraMarkerList!=null && solrotraMarkerList.size()>0){
            onMarkerClick(solrotraMarkerList.get(0));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK shows a confirmation; a cancelled result or any other request code passes
        // through without a message, and no list is reloaded here.
        if(requestCode == 2){
            if(resultCode == Activity.RESULT_OK){
                loadSuccess("收到添加markerType的回调");
            }
        }else if(requestCode == 3){
            if(resultCode == Activity.RESULT_OK){
                loadSuccess("收到添加marker的回调");
            }
        }
    }

    @Override
    public void onMarkerTypeClick(SolrotraMarkerType solrotraMarkerType) {

    }

    @Override
    public boolean autoMoveDefaultPosition() {
        return true;
    }

    @Override
    public void onMarkerClick(SolrotraMarker solrotraMarker) {
        markerManagerVM.showMarker(solrotraMarker);
    }
}
