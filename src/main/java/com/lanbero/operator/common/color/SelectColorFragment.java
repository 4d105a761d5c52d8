/*
 * Two-step color picker in which a grid of main colors and a grid of shades share one container,
 * with only one visible at a time. onCreateView creates and wires both children. Picking a main
 * color fills the shade grid from that bean, hides the main grid and shows the shades. Picking a
 * shade records its int color, swaps back to the main grid and passes the ColorVO to the outer
 * callback. onStart reads the color list from assets and feeds it to the main grid, whose view
 * must already exist by then.
 */
package com.lanbero.operator.common.color;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.inner.IObjectCallBack;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.operator.R;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SelectColorFragment extends BaseFragment {
    /**
     * Int color of the last picked shade; 0 until a shade is picked.
     */
    int selectedColor;

    public int getSelectedColor() {
        return selectedColor;
    }

    public SelectMainColorFragment selectMainColorFragment;
    public SelectSubColorFragment selectSubColorFragment;
    FrameLayout frameLayout;

    IObjectCallBack<ColorVO> onColorSelected;

    public void setOnColorSelected(IObjectCallBack<ColorVO> onColorSelected) {
        this.onColorSelected = onColorSelected;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_select_color, null, false);
        frameLayout = view.findViewById(R.id.fl_content);
        selectMainColorFragment = SelectMainColorFragment.newInstance();
        selectMainColorFragment.setOnColorSelected(new IObjectCallBack<ColorBean>() {
            @Override
            public void success(ColorBean o) {
                // The shade grid is filled before the swap, so it appears already holding the
                // chosen bean's values.
                selectSubColorFragment.onMainColorSelect(o);
                selectMainColorFragment.hide();
                selectSubColorFragment.show();
            }

            @Override
            public void fail(SolrotraErrorMsg msg) {

            }
        });

        selectSubColorFragment = new SelectSubColorFragment();
        selectSubColorFragment.setOnColorSelect(new IObjectCallBack<ColorVO>() {
            @Override
            public void success(ColorVO colorVO) {
                // Stored before the outer callback runs, so getSelectedColor already returns the
                // new value inside it.
                selectedColor = colorVO.color;
                selectSubColorFragment.hide();
                selectMainColorFragment.show();
                if (onColorSelected != null) {
                    onColorSelected.success(colorVO);
                }
            }

            @Override
            public void fail(SolrotraErrorMsg msg) {

            }
        });
        // Both children share one container. The shade list is hidden at once, matching its isShow
        // false, while the main list stays visible, matching its isShow true. replace drops the
        // children restored with the state, so a recreated view holds only these two.
        getChildFragmentManager().beginTransaction()
                .replace(frameLayout.getId(), selectSubColorFragment).hide(selectSubColorFragment)
                .add(frameLayout.getId(), selectMainColorFragment).commit();
        return view;
    }

    private void loadData() {
        String json = getColorJsonString();
        // Each JSON array element becomes a ColorBean, and the list is handed to the main grid,
        // which keeps it to look up clicked entries.
        List<ColorBean> dataList = JSONObject.parseArray(json, ColorBean.class);
        selectMainColorFragment.loadData(dataList);
    }

    /**
     * Reads the whole asset into memory and decodes it with the platform default charset. Returns
     * null if opening or reading throws an IOException, and closes the stream in every case.
     */
    public String getColorJsonString() {
        InputStream is = null;
        try {
            is = getContext().getAssets().open("color/color.json");
            byte[] bytes = new byte[is.available()];
            is.read(bytes);
            return new String(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the main grid's data is rebuilt each time the fragment is
        // started.
        loadData();

    }

    public static SelectColorFragment newInstance() {
        Bundle bundle = new Bundle();
        SelectColorFragment fragment = new SelectColorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
