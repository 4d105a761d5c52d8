/*
 * Shows the main colors in a seven-column grid and reports a click as the ColorBean behind the
 * clicked row. loadData keeps the bean list and turns each bean into a ColorVO whose index is the
 * bean's name. A click maps the ColorVO back to its bean by that name. show and hide change
 * visibility through the fragment manager that holds this fragment, and isShow tracks the current
 * state.
 */
package com.lanbero.operator.common.color;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.inner.IObjectCallBack;
import com.lanbero.operator.R;

import java.util.ArrayList;
import java.util.List;

public class SelectMainColorFragment extends BaseFragment {

    RecyclerView recyclerView;
    ColorAdapter adapter;
    List<ColorBean> datas;
    IObjectCallBack<ColorBean> onColorSelected;

    /**
     * Starts true because the parent adds this grid visible.
     */
    boolean isShow = true;

    public void setOnColorSelected(IObjectCallBack<ColorBean> onColorSelected) {
        this.onColorSelected = onColorSelected;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_select_color_1, null, false);
        recyclerView = view.findViewById(R.id.recycleView);
        adapter = new ColorAdapter(getContext());
        adapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(Object item, int p) {
                if (onColorSelected != null) {
                    // The callback receives null when no stored bean has the clicked row's name.
                    onColorSelected.success(getColorBean((ColorVO) item));
                }
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each item gets a top gap of interval_s and no other offset, which spaces the
                // rows apart.
                outRect.set(0, getResources().getDimensionPixelOffset(R.dimen.interval_s), 0, 0);

            }
        });
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * Linear scan that returns the first bean whose name equals vo.index, or null when the list is
     * null, empty or has no match.
     */
    public ColorBean getColorBean(ColorVO vo) {
        if (datas != null && datas.size() > 0) {
            for (ColorBean bean : datas) {
                if (bean.getName().equals(vo.index)) {
                    return bean;
                }
            }
        }
        return null;
    }


    /**
     * Must run after onCreateView, because it uses the adapter created there.
     */
    public void loadData(List<ColorBean> dataList) {
        this.datas = dataList;
        List<ColorVO> voList = new ArrayList<>();
        for (ColorBean bean : dataList) {
            voList.add(new ColorVO(bean));
        }
        adapter.onRefreshData(voList);
    }

    public void show() {
        if (!isShow) {
            // Commits only on a real state change, which avoids redundant transactions; the flag
            // is set either way.
            getFragmentManager().beginTransaction().show(this).commit();
        }
        isShow = true;
    }

    public void hide() {
        if (isShow) {
            getFragmentManager().beginTransaction().hide(this).commit();
        }
        isShow = false;
    }

    public static SelectMainColorFragment newInstance() {
        Bundle bundle = new Bundle();
        SelectMainColorFragment fragment = new SelectMainColorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
