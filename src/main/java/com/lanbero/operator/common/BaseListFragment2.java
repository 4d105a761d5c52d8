/*
 * Base fragment for a vertical, divided list with an empty-state panel. The first onCreateView
 * inflates the layout, wires the RecyclerView and asks the subclass for its adapter through
 * setAdapter, and later calls reuse that same view. initInOnCreate then runs on every
 * onCreateView, with the adapter already attached. The empty-state methods and getList need
 * onCreateView to have run first, because binding and adapter are set only there.
 */
package com.lanbero.operator.common;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.BaseFragment;
import com.lanbero.operator.R;
import com.lanbero.operator.databinding.FragmentBaseList2Binding;

import java.util.List;

/**
 * <pre>
 *     desc   : 基础列表界面信息
 * </pre>
 *
 */
public abstract class BaseListFragment2<T> extends BaseFragment {
    /**
     * Cached root view, kept across onCreateView calls so the list and its adapter outlive the
     * recreation of the fragment's view.
     */
    View view;

    protected RecyclerView recyclerView;
    BaseBindingAdapter<T, BaseBindViewHolder> adapter;

    protected FragmentBaseList2Binding binding;

    @Override
    protected View onCreateView(LayoutInflater inflater) {

        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_list2, null, false);
            view = binding.getRoot();

            initRecycleView();
        } else {
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned again; attaching it while it still has a parent
            // throws IllegalStateException.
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
        // setAdapter is called only once, on first inflation.
        adapter = setAdapter();
        recyclerView.setAdapter(adapter);
    }

    public List<T> getList() {
        return adapter.mDataList;
    }

    /**
     * 初始化
     */
    public abstract void initInOnCreate();


    /**
     * 设置适配器
     *
     * @return adapter
     */
    public abstract BaseBindingAdapter<T, BaseBindViewHolder> setAdapter();

    /**
     * 显示没有数据
     */
    public void showEmptyView() {
        binding.layoutEmpty.setEmptyVisible(true);
    }

    public void hideEmptyView() {
        binding.layoutEmpty.setEmptyVisible(false);
    }

    /**
     * 将文字内容传入空数据页面中文本控件中
     */
    public void setEmptyTips(String emptytips) {
        binding.layoutEmpty.txtEmpty.setText(emptytips);
    }

    /**
     * 将文字内容传入空数据页面中文本控件中
     */
    public void setEmptyTips(SpannableString str) {
        binding.layoutEmpty.txtEmpty.setText(str);
    }

    /**
     * 通过传入图片，设置空数据页面图标资源
     */
    public void setEmptyIcon(Drawable icon) {
        binding.layoutEmpty.iconEmpty.setImageDrawable(icon);
    }
}
