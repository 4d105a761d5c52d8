/*
 * List screen that builds its RecyclerView once and reuses it when the view is recreated. The
 * first call inflates the list layout and sets a vertical linear layout, dividers and the subclass
 * adapter; later calls detach the cached view from its old parent. initInOnCreate runs on every
 * view creation.
 */
package com.lanbero.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment {
    View view;

    BaseBindingAdapter<T, BaseBindViewHolder> adapter;
    protected RecyclerView recyclerView;

    @Override protected View onCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_base_list, null);
            initRecycleView();
        } else {
            // A view can have only one parent, so it is removed before the base class adds it to
            // the new content frame.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        initInOnCreate();
        return view;
    }

    private void initRecycleView() {
        recyclerView = view.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = setAdapter();
        recyclerView.setAdapter(adapter);
    }

    public abstract BaseBindingAdapter<T,BaseBindViewHolder> setAdapter();

    public List<T> getList(){
       return adapter.mDataList;
    }

    public abstract void initInOnCreate();
}
