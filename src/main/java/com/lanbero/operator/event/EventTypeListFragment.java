/*
 * Full-page list of every event type, built on BaseListFragment. setAdapter restyles the base
 * recycler view and installs a LoadMoreStyle3Adapter. onStart reloads the types through an
 * EventVM. A tap resolves the type by position from that VM's cached list and opens the type
 * editor.
 */
package com.lanbero.operator.event;

import android.os.Bundle;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.BaseListFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.adapter.LoadMoreStyle3Adapter;
import com.lanbero.operator.common.adapter.Style3VO;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class EventTypeListFragment extends BaseListFragment<Style3VO> {
    EventVM vm;
    LoadMoreStyle3Adapter eventTypeListAdapter;

    @Override
    public BaseBindingAdapter<Style3VO, BaseBindViewHolder> setAdapter() {
        int padding = getResources().getDimensionPixelOffset(R.dimen.interval_m);
        // Equal padding on all four sides replaces the spacing the removed decoration would give.
        recyclerView.setPadding(padding, padding, padding, padding);
        // Precondition: the base list must already have at least one item decoration, since
        // removing index 0 from an empty decoration list throws.
        recyclerView.removeItemDecorationAt(0);
        eventTypeListAdapter = new LoadMoreStyle3Adapter(getContext());
        eventTypeListAdapter.setMyItemClickListener(new MyItemClickListener<Style3VO>() {
            @Override
            public void onItemClick(Style3VO style3VO, int position) {
        // The position is resolved against the type list cached by the last onStart load; if it is
        // out of range, the error goes to the observer and the editor is not opened.
        vm.getEventType(position)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<SolrotraEventType>(getContext(), false) {
                    @Override
                    public void onNext1(SolrotraEventType solrotraEventType) {
                        EditEventTypeActivity.startActivity(getContext(), solrotraEventType);
                    }
                });
            }
        });
        return eventTypeListAdapter;

    }

    @Override
    public IBaseVM setVM() {
        vm = new EventVM();
        return vm;
    }

    /**
     * Nothing is needed at creation time; loading happens in onStart.
     */
    @Override
    public void initInOnCreate() {

    }


    @Override
    public void onStart() {
        super.onStart();
        // Reloaded on every start, so edits made in EditEventTypeActivity appear on return.
        vm.loadEventType()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<Style3VO>>(getContext(), false) {
                    @Override
                    public void onNext1(List<Style3VO> style3VOList) {
                        eventTypeListAdapter.onRefreshData(style3VOList);
                    }
                });
    }

    public EventTypeListFragment() {
        // Required empty public constructor
    }

    public static EventTypeListFragment newInstance() {
        Bundle args = new Bundle();
        EventTypeListFragment fragment = new EventTypeListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
