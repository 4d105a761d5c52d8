/*
 * Map screen for the members of one group. A side bar lists member locations, a hidden bottom
 * fragment shows the selected member, and an overlay button opens the side bar. setVM builds the
 * view model from the fragment arguments and subscribes to its member-list and marker-click
 * streams, and afterInitComplete then creates the side bar, bottom and overlay views. The
 * callbacks from those subscriptions use sidebarAdapter and groupMemberInfoFragment, which exist
 * only after afterInitComplete, so they depend on emissions arriving after it.
 */
package com.lanbero.operator.member;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraUserLocal;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.map.BaseMapFragment;
import com.lanbero.operator.common.map.IBaseMapVM;
import com.lanbero.operator.common.map.IHandlerBaseMap;
import com.lanbero.operator.databinding.MapCoatingMemberLocationBinding;
import com.lanbero.operator.databinding.SidebarHeaderMemberMapBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class MemberLocationMapFragment extends BaseMapFragment {
    MemberMapSidebarAdapter sidebarAdapter;
    IMemberLocationVM vm;
    GroupMemberInfoFragment groupMemberInfoFragment;

    @Override
    public int setMapViewMode() {
        return 0;
    }

    @Override
    public IBaseMapVM setVM() {
        try {
            // The VM reads the group from the bundle built by newInstance; if construction fails,
            // the host activity is finished and no VM is returned.
            vm = new MemberLocationVM(getArguments());
        }catch (Exception e){
            e.printStackTrace();
            getActivity().finish();
            return null;
        }
        vm.loadMember().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<List<MemberLocationVO>>(getContext(), false) {
            @Override
            public void onNext1(List<MemberLocationVO> locationVOS) {
                // Replaces the side-bar rows with the latest member locations, on the main thread.
                sidebarAdapter.onRefreshData(locationVOS);
            }
        });

        vm.onMemberMarkerClick().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<SolrotraUserLocal>(getContext(), false) {
            @Override
            public void onNext1(SolrotraUserLocal solrotraUserLocal) {
                // A tapped marker's member is shown in the bottom info panel.
                groupMemberInfoFragment.showInfo(solrotraUserLocal);
            }
        });

        return vm;
    }

    @Override
    public void afterInitComplete() {
        setTitle("成员分布");

        // Views are built in this order: side bar, bottom panel, overlay, and then the
        // own-location display is turned on.
        initSideBarMenu();
        initBottomView();
        initCoatingView();
        showMyLocation(true);
    }

    @Override
    public boolean autoMoveDefaultPosition() {
        return false;
    }

    private void initCoatingView(){
        MapCoatingMemberLocationBinding coatingMemberLocationBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.map_coating_member_location, null, false);
        coatingMemberLocationBinding.setHandler(new IHandlerBaseMap() {
            @Override
            public void changeMapLayer() {
                // The overlay's layer action opens the member side bar, and moveMyPosition does
                // nothing on this screen.
                sideBarManager.showSideBar(true);
            }

            @Override
            public void moveMyPosition() {}
        });

        setCoatingView(coatingMemberLocationBinding.getRoot());
    }

    private void initBottomView(){
        groupMemberInfoFragment = GroupMemberInfoFragment.newInstance();
        // The info fragment is added to the bottom frame already hidden.
        getFragmentManager().beginTransaction().add(getBottomFrameLayout().getId(), groupMemberInfoFragment).hide(groupMemberInfoFragment).commit();
    }

    private void initSideBarMenu(){
        SidebarHeaderMemberMapBinding sidebarHeaderMemberMapBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.sidebar_header_member_map, null, false);
        sidebarAdapter = new MemberMapSidebarAdapter(getContext());
        sidebarAdapter.setMyItemClickListener(new MyItemClickListener<MemberLocationVO>() {
            @Override
            public void onItemClick(MemberLocationVO data, int position) {
                // Closes the side bar, moves the map to the member and shows their info. A
                // NullPointerException from this path is reported as "no location for this user"
                // and logged with the member id.
                try {
                    sideBarManager.showSideBar(false);
                    SolrotraUserLocal solrotraUserLocal = vm.moveToMember(data);
                    groupMemberInfoFragment.showInfo(solrotraUserLocal);
                }catch (NullPointerException e){
                    loadError("获取不到该用户位置信息");
                    Log.w("Operator.Member.LocationMap", "获取用户坐标失败(id:"+data.userId+")");
                }

            }
        });
        sidebarHeaderMemberMapBinding.setAdapter(sidebarAdapter);

        // The header holds the member list, so the side bar shows the adapter's rows.
        sideBarManager.addHeaderView(sidebarHeaderMemberMapBinding.getRoot());
    }

    /**
     * Passes the group under "solrotraGroup" in the arguments that setVM gives to MemberLocationVM.
     */
    public static MemberLocationMapFragment newInstance(SolrotraGroup solrotraGroup) {
        Bundle args = new Bundle();
        // setVM reads this key back through MemberLocationVM.
        args.putSerializable("solrotraGroup", solrotraGroup);
        MemberLocationMapFragment fragment = new MemberLocationMapFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
