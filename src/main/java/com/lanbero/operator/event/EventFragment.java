/*
 * Event home screen with two lists, events and event types, each reloaded from one EventVM on
 * every onStart so that changes made in screens it opens show on return. A click passes only the
 * adapter position to the VM, which resolves it against the list cached by its last load. A
 * position is therefore right only while the adapter shows the data that load produced. Event
 * clicks open the map screen and type clicks open the type editor. The three handler methods bound
 * to the layout launch the create-type, report and more-types screens.
 */
package com.lanbero.operator.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.adapter.LoadMoreStyle3Adapter;
import com.lanbero.operator.common.adapter.Style3Adapter;
import com.lanbero.operator.common.adapter.Style3VO;
import com.lanbero.operator.databinding.FragmentEventBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class EventFragment extends BaseFragment implements IEventHandler {
    FragmentEventBinding binding;
    EventVM vm;
    Style3Adapter eventListAdapter;
    LoadMoreStyle3Adapter eventTypeListAdapter;

    @Override
    public IBaseVM setVM() {
        // This single EventVM holds the cached lists that every click handler's position is
        // resolved against.
        vm = new EventVM();
        return vm;
    }

    private void loadData(){
        // The two loads are independent and may finish in either order; each is observed on the
        // main thread because its callback touches adapters and views.
        vm.loadEventType()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<Style3VO>>(getContext(), false) {
                    @Override
                    public void onNext1(List<Style3VO> style3VOList) {
                        eventTypeListAdapter.onRefreshData(style3VOList);
                        // The "more" button's visibility is decided after the refresh, so it
                        // reflects the type list just loaded.
                        binding.btnLoadMoreType.setVisibility(eventTypeListAdapter.isShowLoadMore() ? View.VISIBLE : View.GONE);
                    }
                });
        vm.loadEventList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<Style3VO>>(getContext(), false) {
                    @Override
                    public void onNext1(List<Style3VO> style3VOList) {
                        eventListAdapter.onRefreshData(style3VOList);
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading on every start, not just on first creation, picks up types or events added or
        // edited in the activities this screen opens.
        loadData();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        setTitle("事件");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event, null, false);
        eventListAdapter = new Style3Adapter(getContext());
        eventListAdapter.setMyItemClickListener(new MyItemClickListener<Style3VO>() {
            @Override
            public void onItemClick(Style3VO style3VO, int position) {
                // getEvent reads the VM's cached event at this position when subscribed; a stale
                // or out-of-range position reaches the observer as an error and no screen opens.
                vm.getEvent(position)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommonViewObserver<SolrotraEvent>(getContext(), false) {
                            @Override
                            public void onNext1(SolrotraEvent solrotraEvent) {
                                EventMapActivity.startActivity(getContext(), solrotraEvent);
                            }
                        });
            }
        });

        eventTypeListAdapter = new LoadMoreStyle3Adapter(getContext(), 3);
        eventTypeListAdapter.setMyItemClickListener(new MyItemClickListener<Style3VO>() {
            @Override
            public void onItemClick(Style3VO style3VO, int position) {
                // Same position-to-object lookup as for events, against the cached type list,
                // leading to the type editor.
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
        binding.setEventListAdapter(eventListAdapter);
        binding.setEventTypeAdapter(eventTypeListAdapter);
        // Binding this fragment as handler is how the layout's buttons reach createEventType,
        // reportEvent and moreEventType.
        binding.setHandler(this);
        return binding.getRoot();
    }

    public EventFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments are an empty bundle; the fragment needs no input.
     */
    public static EventFragment newInstance() {
        Bundle args = new Bundle();
        EventFragment fragment = new EventFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createEventType() {
        CreateEventTypeActivity.startActivity(getContext());
    }

    @Override
    public void reportEvent() {
        ReportEventActivity.startActivity(getContext());
    }

    @Override
    public void moreEventType() {
        MoreTypeListActivity.startActivity(getContext());
    }
}
