/*
 * Map screen for today's track. setVM creates the MemberTrackVM that afterInitComplete later uses
 * to show the user's own location and draw the track. For this reason setVM must run before
 * afterInitComplete, or vm is null.
 */
package com.lanbero.operator.member;

import android.os.Bundle;

import com.lanbero.operator.common.map.BaseMapFragment;
import com.lanbero.operator.common.map.IBaseMapVM;

public class MemberTrackMapFragment extends BaseMapFragment {


    @Override
    public boolean autoMoveDefaultPosition() {
        return true;
    }


    MemberTrackVM vm;
    @Override
    public IBaseMapVM setVM() {
        vm = new MemberTrackVM();
        return vm;
    }

    @Override
    public int setMapViewMode() {
        return 0;
    }

    @Override
    public void afterInitComplete() {
        showMyLocation(true);
        vm.drawTrack();
    }

    public static MemberTrackMapFragment newInstance() {
        // The fragment takes no arguments. The bundle is empty, and the view model gets its data
        // itself.
        Bundle args = new Bundle();
        MemberTrackMapFragment fragment = new MemberTrackMapFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
