/*
 * Bottom panel shown over a map for one selected polygon. show fills the data-bound view object
 * from the polygon and reveals the fragment, and hide conceals it. The isShow flag tracks the
 * state so that repeated calls add no extra fragment transactions. binding is created in
 * onCreateView, so show must not be called before the view exists.
 */
package com.lanbero.operator.element.polygon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.operator.R;
import com.lanbero.operator.common.map.CommonMapBottomViewVO;
import com.lanbero.operator.common.map.IBaseMapBottomFragment;
import com.lanbero.operator.databinding.FragmentCommonMapBottomViewBinding;

public class SolrotraPolygonBottomViewFragment extends BaseFragment implements IBaseMapBottomFragment<SolrotraPolygon> {
    SolrotraPolygon solrotraPolygon;
    FragmentCommonMapBottomViewBinding binding;

    /**
     * Mirrors the last show or hide call, not the fragment manager's own state.
     */
    boolean isShow = false;

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public void show(SolrotraPolygon data) {
        solrotraPolygon = data;
        // The view object is replaced on every call, even when already visible, so showing another
        // polygon updates the panel in place.
        binding.setVo(new CommonMapBottomViewVO(data));
        if(!isShow) {
            getFragmentManager().beginTransaction().show(this).commit();
        }
        isShow = true;
    }

    @Override
    public void hide() {
        if(isShow) {
            getFragmentManager().beginTransaction().hide(this).commit();
        }
        isShow = false;
    }

    @Override
    public boolean isShow() {
        return isShow;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_map_bottom_view, null, false);
        // Makes the fragment the handler for the layout's bound actions.
        binding.setHandler(this);
        return binding.getRoot();
    }

    public static SolrotraPolygonBottomViewFragment newInstance() {
        Bundle args = new Bundle();
        SolrotraPolygonBottomViewFragment fragment = new SolrotraPolygonBottomViewFragment();
        fragment.setArguments(args);
        return fragment;
    }



}
