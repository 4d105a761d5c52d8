/*
 * Map screen that centres on one location passed in its arguments and marks it. setVM builds a
 * ChatMapVM from the bundle that newInstance writes. afterInitComplete sets the title, shows the
 * user's own location, hides the default-location and layer buttons, and adds an overlay whose
 * handler is this fragment. The overlay's actions close the activity, recentre on the shared point
 * through the view model, or toggle the side bar.
 */
package com.lanbero.operator.chat;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanbero.operator.R;
import com.lanbero.operator.app.IHandlerCommunicationApp;
import com.lanbero.operator.common.map.BaseMapFragment;
import com.lanbero.operator.common.map.IBaseMapVM;
import com.lanbero.operator.databinding.MapCoatingCommunicationAppBinding;

public class ChatMapFragment extends BaseMapFragment implements IHandlerCommunicationApp {
    ChatMapVM vm;

    @Override
    public IBaseMapVM setVM() {
        // If the view model cannot be built, the stack trace is printed and null is returned
        // instead of a view model.
        try{
            vm = new ChatMapVM(getArguments());
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return vm;
    }

    @Override
    public int setMapViewMode() {
        return 0;
    }

    @Override
    public void afterInitComplete() {
        setTitle("位置详情");
        showMyLocation(true);
        setVisibleOfDefaultLocationBtn(false);
        setVisisbleIfDefaultLayerChangeBtn(false);
        initCoatingView();
    }

    private void initCoatingView() {
        // The overlay is inflated without a parent, and setCoatingView then places it over the
        // map.
        MapCoatingCommunicationAppBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.map_coating_communication_app, null, false);
        binding.setHandler(this);
        setCoatingView(binding.getRoot());
    }

    @Override
    public boolean autoMoveDefaultPosition() {
        return false;
    }

    /**
     * The key names must match those that ChatMapVM reads from the bundle: lat, lng and name.
     */
    public static ChatMapFragment newInstance(double lat, double lng,String personName) {
        Bundle args = new Bundle();
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        args.putString("name", personName);
        ChatMapFragment fragment = new ChatMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void publishAnnouncement() {
        // The overlay's publish action closes the hosting activity.
        getActivity().finish();
    }

    @Override
    public void moveDefaultPosition() {
        // Recentres on the shared point. This needs vm to be non-null, which holds only if setVM
        // succeeded.
        vm.moveTo();
    }

    @Override
    public void showLayerlist() {
        sideBarManager.showOrHideSideBar();
    }
}
