/*
 * Shows the reportable event types as a three-column grid and opens the report screen for the
 * tapped type. onCreateView sets up the layout and adapter once, while loadData runs on every
 * onStart, so the type list is queried again each time the fragment becomes visible. Each
 * SolrotraEventType becomes a Style4VO. A tap parses that item's index into an int, passes it to
 * ReportEventActivity and closes the hosting activity.
 */
package com.lanbero.operator.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyGridItemDecoration;
import com.lanbero.operator.common.adapter.Style4Adapter;
import com.lanbero.operator.common.adapter.Style4VO;
import com.lanbero.operator.common.adapter.Style4VOFactory;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.databinding.FragmentSelectEventTypeBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择上报事件类型
 */
public class SelectEventTypeFragment extends BaseFragment {

    FragmentSelectEventTypeBinding binding;
    Style4Adapter adapter;

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_select_event_type, null, false);
        initRecycleView();
        return binding.getRoot();
    }

    /**
     * This must run before loadData delivers results, because onNext writes into the adapter
     * created here. The decoration spaces the cells by the interval_m dimension.
     */
    void initRecycleView() {
        binding.recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        this.adapter = new Style4Adapter(getContext());
        binding.recycleView.setAdapter(adapter);
        binding.recycleView.addItemDecoration(
                new MyGridItemDecoration(
                        getResources().getDimensionPixelOffset(R.dimen.interval_m)));

        adapter.setMyItemClickListener(
                new MyItemClickListener() {
                    @Override
                    public void onItemClick(Object data, int position) {
                        Style4VO vo = (Style4VO) data;
                        // vo.index holds the type id as text, and Integer.parseInt throws
                        // NumberFormatException if it is not a plain integer. The host activity is
                        // finished right after starting the report screen, so this picker does not
                        // stay on the back stack.
                        ReportEventActivity.startActivity(
                                getContext(), Integer.parseInt(vo.index));
                        getActivity().finish();
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    /**
     * The fragment gets an empty Bundle, and nothing in this class reads arguments.
     */
    public static SelectEventTypeFragment newInstance() {

        Bundle args = new Bundle();

        SelectEventTypeFragment fragment = new SelectEventTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    private void loadData() {
        // The query runs on the io scheduler and results arrive on the main thread, because the
        // adapter updates views. After a failure a message is shown and the grid keeps whatever it
        // showed before.
        ResDataManager.GpEvent.EventType.load()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<List<SolrotraEventType>>() {
                            @Override
                            public void onSubscribe(Disposable d) {}

                            @Override
                            public void onNext(List<SolrotraEventType> solrotraEventTypes) {
                                // A fresh list is built in query order and handed to onRefreshData
                                // as a whole. An empty query result passes an empty list.
                                List<Style4VO> vos = new ArrayList<>();
                                for (SolrotraEventType item : solrotraEventTypes) {
                                    vos.add(Style4VOFactory.createEventType(item));
                                }
                                adapter.onRefreshData(vos);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The failure message is shown and the adapter is not touched, so
                                // the grid keeps its previous items.
                                loadError("加载事件类型失败");
                            }

                            @Override
                            public void onComplete() {}
                        });
    }
}
