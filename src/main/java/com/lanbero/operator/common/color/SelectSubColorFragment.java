/*
 * Shows the shades of one main color in a seven-column grid and reports the clicked ColorVO to its
 * callback. The parent calls onMainColorSelect with a ColorBean to rebuild the grid, then uses
 * show and hide, which commit a transaction only when isShow changes.
 */
package com.lanbero.operator.common.color;

import android.graphics.Rect;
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
import com.lanbero.util.ColorUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectSubColorFragment extends BaseFragment {
    RecyclerView recyclerView;
    ColorAdapter adapter;

    IObjectCallBack<ColorVO> onColorSelect;

    public void setOnColorSelect(IObjectCallBack<ColorVO> onColorSelect) {
        this.onColorSelect = onColorSelect;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_select_color_1, null, false);
        recyclerView = view.findViewById(R.id.recycleView);
        adapter = new ColorAdapter(getContext());
        adapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(Object item, int p) {
                if (onColorSelect != null) {
                    // The row's ColorVO carries only a color and a label; its index is never set.
                    onColorSelect.success((ColorVO) item);
                }
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, getResources().getDimensionPixelOffset(R.dimen.interval_s), 0, 0);

            }
        });
        recyclerView.setAdapter(adapter);
        return view;
    }

    public void onMainColorSelect(ColorBean bean) {
        // A null bean leaves the current shades in place.
        if (bean != null) {
            List<ColorVO> datas = new ArrayList<>();
            // Only values that parse are numbered. With three values where the second fails to
            // parse, the labels end in 1 and 2.
            int x = 1;
            for (String val : bean.getValues()) {
                ColorVO vo = new ColorVO();
                try {
                    vo.color =  ColorUtil.parseColor(val, 1);
                    // Each label is the fixed prefix plus the counter, starting at 1.
                    vo.text = "色阶" + x;
                    x++;
                    datas.add(vo);
                } catch (Exception e) {
                }
            }
            adapter.onRefreshData(datas);
        }
    }

    /**
     * Starts false because the parent hides this grid when it adds it.
     */
    boolean isShow = false;

    /**
     * Uses the manager that holds this fragment, which here is the parent's child manager.
     */
    public void show() {
        if (!isShow) {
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

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
