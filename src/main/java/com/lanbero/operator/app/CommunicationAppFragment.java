/*
 * Shows a map screen for one SolrotraApp, with a view model rebuilt from the fragment arguments
 * that newInstance writes. setVM builds the view model and subscribes to its member-marker clicks
 * on the main thread. Afterwards, afterInitComplete sets the title and hides the default location
 * and layer buttons. It then adds a hidden member-info panel, the coating buttons and a base-map
 * picker in the sidebar header. A member-marker click shows that member in the panel, and
 * onDestroy disposes the click subscription.
 */
package com.lanbero.operator.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.core.SolrotraUserLocal;
import com.lanbero.operator.R;
import com.lanbero.operator.common.DisposeObserver;
import com.lanbero.operator.common.map.BaseMapFragment;
import com.lanbero.operator.common.map.IBaseMapVM;
import com.lanbero.operator.common.map.sidebar.MapSideBarManager;
import com.lanbero.operator.common.map.sidebar.SelectBaseMapVO;
import com.lanbero.operator.common.map.sidebar.SelectThematicVO;
import com.lanbero.operator.common.utils.BaseMapUtil;
import com.lanbero.operator.databinding.MapCoatingCommunicationAppBinding;
import com.lanbero.operator.member.GroupMemberInfoFragment;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CustomMapStyleOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Map screen for one SolrotraApp passed in through newInstance. It hosts a hidden member-info panel
 * in the bottom frame, a coating view of buttons and a base-map header in the sidebar.
 */
public class CommunicationAppFragment extends BaseMapFragment implements IHandlerCommunicationApp {
    /**
     * Created and added hidden in initBottomView, which runs from afterInitComplete. The
     * marker-click observer calls showInfo on it, so it has to exist before the first click is
     * delivered.
     */
    GroupMemberInfoFragment groupMemberInfoFragment;
    /**
     * Stays null when setVM could not build the view model from the arguments.
     */
    ICommunicationAppVM communicatioinAppVM;
    /**
     * Kept as a field so onDestroy can dispose the subscription to the view model's member-marker
     * stream.
     */
    DisposeObserver<SolrotraUserLocal> onMemberMarkerClick;
    //region 侧边栏相关
    MapSideBarManager mapSideBarManager;
    //endregion
    @Override
    public IBaseMapVM setVM() {
        // If the view model cannot be built from the arguments, the hosting activity is finished
        // and null is returned in place of a view model.
        try {
            communicatioinAppVM = new CommunicatioinAppVM(getArguments());
        } catch (Exception ex) {
            ex.printStackTrace();
            getActivity().finish();
            return null;
        }
        onMemberMarkerClick = new DisposeObserver<SolrotraUserLocal>() {
            @Override
            public void onNext1(SolrotraUserLocal solrotraUserLocal) {
                groupMemberInfoFragment.showInfo(solrotraUserLocal);
            }
        };
        // Clicks are observed on the main thread, so showInfo updates the panel on the UI thread.
        communicatioinAppVM.onGroupMemberMarkerClick().observeOn(AndroidSchedulers.mainThread()).subscribe(onMemberMarkerClick);
        return communicatioinAppVM;
    }

    @Override
    public void onDestroy() {
        if(onMemberMarkerClick!=null) onMemberMarkerClick.dispose();
        super.onDestroy();
    }

    @Override
    public void afterInitComplete() {
        setTitle(communicatioinAppVM.getTitle());
        //固定显示我的位置
        showMyLocation(true);
        // The inherited location and layer-change buttons are hidden. This screen reaches those
        // actions through its own coating view and sidebar.
        setVisibleOfDefaultLocationBtn(false);
        setVisisbleIfDefaultLayerChangeBtn(false);
        initBottomView();
        initCoatingView();
        initSideBarMenu();
    }

    private void initSideBarMenu() {
        mapSideBarManager = new MapSideBarManager(getContext());
        // create builds the sidebar view first. The callback is attached and the layer and
        // thematic sections are hidden before it is added as a header.
        View v = mapSideBarManager.create();
        mapSideBarManager.setCallBack(new MapSideBarManager.CallBack() {
            @Override
            public void onLayerToggleChange(int type, boolean checked) {

            }

            @Override
            public void onThematicSelect(SelectThematicVO vo) {

            }

            @Override
            public void onBaseMapSelect(SelectBaseMapVO vo) {
                // White turns tiles off and enables a custom style whose data and extra data come
                // from BaseMapUtil. Satellite switches the map type and turns the tile overlay on.
                // Normal, and any other value, turns tiles off, disables the custom style and
                // returns to the normal map type.
                switch (vo.index) {
                    case White:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions()
                                .setEnable(true)
                                .setStyleData(BaseMapUtil.getWhiteBaseMapStyleData(getContext()))//白色样式的data需要单独传进来
                                .setStyleExtraData(BaseMapUtil.getWhiteBaseMapStyleExtralData(getContext())));//白色样式的extraData需要单独传进来
                        break;
                    case Satellite:
                        mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                        showTileOverlay(true);
                        break;
                    case Normal:
                    default:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(false));
                        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                        break;
                }
            }
        });
        // Hiding the layer and thematic sections leaves the base-map picker as the only active
        // part of this header.
        mapSideBarManager.hideLayer();
        mapSideBarManager.hideThematic();
        // sideBarManager is the sidebar held by BaseMapFragment, and the picker becomes its header
        // view.
        sideBarManager.addHeaderView(v);
    }

    private void initBottomView() {
        groupMemberInfoFragment = GroupMemberInfoFragment.newInstance();
        // Adding and hiding in one transaction keeps the panel attached to the bottom frame but
        // invisible until a member marker is clicked.
        getFragmentManager().beginTransaction().add(getBottomFrameLayout().getId(),groupMemberInfoFragment).hide(groupMemberInfoFragment).commit();
    }

    private void initCoatingView() {
        // The coating layout gets this fragment as its handler, so its controls reach the
        // IHandlerCommunicationApp methods implemented below.
        MapCoatingCommunicationAppBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.map_coating_communication_app, null, false);
        binding.setHandler(this);
        setCoatingView(binding.getRoot());
    }

    @Override
    public int setMapViewMode() {
        return 0;
    }

    @Override
    public boolean autoMoveDefaultPosition() {
        return false;
    }

    public static CommunicationAppFragment newInstance(SolrotraApp app) {
        Bundle bundle = new Bundle();
        // SolrotraApp must be Serializable to go in the Bundle. setVM rebuilds the view model from
        // these arguments.
        bundle.putSerializable("solrotraApp", app);
        CommunicationAppFragment fragment = new CommunicationAppFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void publishAnnouncement() {
        // Opens the announcement screen for the app held by the view model.
        PublishAppAnnouncementActivity.startActivity(getContext(),communicatioinAppVM.getSolrotraApp());
    }

    @Override
    public void moveDefaultPosition() {
        // Guarded because the view model is null when setVM failed to build it.
        if (communicatioinAppVM != null)
            communicatioinAppVM.moveDefault();
    }

    @Override
    public void showLayerlist() {
        // Toggles the inherited sidebar that holds the base-map picker.
        sideBarManager.showOrHideSideBar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
