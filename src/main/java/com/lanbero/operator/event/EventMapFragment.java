/*
 * Map screen for one event. setVM builds an EventMapVM from the arguments. Once the base map is
 * ready, afterInitComplete sets the title, attaches EventMapBottomFragment in the bottom frame
 * with this fragment as its handler, and places the event marker. From the panel, detail opens
 * EventDetailActivity and position moves the map to the event. pictures and close are empty here
 * because the panel handles them itself.
 */
package com.lanbero.operator.event;

import android.os.Bundle;

import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.operator.common.map.BaseMapFragment;
import com.lanbero.operator.common.map.IBaseMapVM;

public class EventMapFragment extends BaseMapFragment implements IHandlerEventMap {
    IEventMapVM vm;
    EventMapBottomFragment bottomFragment;

    @Override
    public IBaseMapVM setVM() {
        // On failure the activity is finished, and vm stays null and is still returned.
        try {
            vm = new EventMapVM(getArguments());
        } catch (Exception e) {
            e.printStackTrace();
            loadError("获取事件详情异常");
            this.getActivity().finish();
        }
        return vm;
    }

    public EventMapFragment() {
        // Required empty public constructor
    }

    public static EventMapFragment newInstance(SolrotraEvent solrotraEvent) {
        Bundle args = new Bundle();
        args.putSerializable("solrotraEvent", solrotraEvent);
        EventMapFragment fragment = new EventMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setMapViewMode() {
        return 0;
    }

    @Override
    public void afterInitComplete() {
        setTitle("查看事件");
        // The panel is attached before the marker is placed; both read the same event from vm.
        initBootomView();
        vm.initEventMarker();
    }

    private void initBootomView(){
        // The panel gets its own arguments carrying the same event and calls back into this
        // fragment through setHandler.
        bottomFragment = EventMapBottomFragment.newInstance(vm.getSolrotraEvent());
        bottomFragment.setHandler(this);
        getChildFragmentManager().beginTransaction()
                .add(getBottomFrameLayout().getId(), bottomFragment)
                .commit();
    }

    @Override
    public void detail() {
        EventDetailActivity.startActivity(getContext(), vm.getSolrotraEvent());
    }

    @Override
    public void position() {
        vm.moveEventPosition();
    }

    @Override
    public void pictures() {

    }

    @Override
    public boolean autoMoveDefaultPosition() {
        return false;
    }

    @Override
    public void close() {

    }
}
