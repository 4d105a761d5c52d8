/*
 * Bottom panel for the device map. It displays one UserDeviceVO through data binding and shows or
 * hides itself with fragment transactions on its FragmentManager. The host adds it hidden. show
 * binds the new value and reveals the panel, and hide conceals it. The isShow flag stops either
 * call from committing a second transaction when the state has not changed. The position and
 * detail actions only report a success message.
 */
package com.lanbero.operator.equipment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;
import com.lanbero.operator.databinding.FragmentMapBottomEquinfoBinding;

public class EquInfoFragment extends BaseFragment implements IHandlerMapEquInfo {

    public static EquInfoFragment newInstance() {
        Bundle args = new Bundle();
        EquInfoFragment fragment = new EquInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    FragmentMapBottomEquinfoBinding binding;
    /**
     * Starts false because the host adds this fragment hidden. The flag must track the real
     * visibility, or show and hide skip their transactions.
     */
    boolean isShow = false;
    UserDeviceVO vo;


    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map_bottom_equinfo, null, false);
        binding.setHandler(this);
        return binding.getRoot();
    }

    @Override
    public void position() {
        loadSuccess("position");
    }

    @Override
    public void detail() {
        loadSuccess("detail");
    }

    @Override
    public void show(UserDeviceVO vo) {
        this.vo = vo;
        // binding is only set in onCreateView, so show needs the view to exist first.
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
}
