/*
 * Bottom panel fragment that binds a title, subtitle and description to its layout and shows or
 * hides itself through fragment transactions. Each show overload builds a CommonMapBottomViewVO
 * from its input and passes it to the binding, and isShow records visibility so that a transaction
 * is committed only on a real change. The binding exists only after onCreateView, so show must not
 * be called before the view is created.
 */
package com.lanbero.operator.common.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.R;
import com.lanbero.operator.ble.bean.CommCreateMarkerTelegram;
import com.lanbero.operator.databinding.FragmentCommonMapBottomViewBinding;

public class CommonMapBottomViewFragment extends BaseFragment implements IBaseMapBottomFragment<SolrotraMarker> {

    FragmentCommonMapBottomViewBinding binding;
    /**
     * Last marker passed to show(SolrotraMarker).
     */
    SolrotraMarker solrotraMarker;
    boolean isShow = false;


    @Override
    public void show(SolrotraMarker item) {
        solrotraMarker = item;
        CommonMapBottomViewVO vo = new CommonMapBottomViewVO(item);
        binding.setVo(vo);
        // Skips the transaction when the panel is already visible, but the new VO still replaces
        // the shown content.
        if (!isShow) {
            getFragmentManager().beginTransaction().show(this).commit();
        }
        isShow = true;
    }


    /**
     * Unlike the marker overload, this leaves solrotraMarker unchanged, so it keeps any earlier
     * value.
     */
    public void show(CommCreateMarkerTelegram telegram) {
        CommonMapBottomViewVO vo = new CommonMapBottomViewVO(telegram);
        binding.setVo(vo);
        if (!isShow) {
            getFragmentManager().beginTransaction().show(this).commit();
        }
        isShow = true;
    }

    @Override
    public void hide() {
        if (isShow) {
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
        // Inflated without a parent; setHandler lets the layout call back into this fragment.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_map_bottom_view, null, false);
        binding.setHandler(this);
        return binding.getRoot();
    }

    public static CommonMapBottomViewFragment newInstance() {
        Bundle args = new Bundle();
        CommonMapBottomViewFragment fragment = new CommonMapBottomViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public IBaseVM setVM() {
        // This fragment has no view model.
        return null;
    }
}
