/*
 * Bottom panel that shows the details of one line on the map screen. show stores the line, binds
 * it to the view as a CommonMapBottomViewVO and reveals the fragment; hide hides it. An isShow
 * flag limits each state change to a single show or hide transaction. show needs the binding
 * created in onCreateView, and both methods need the fragment to be attached to a fragment
 * manager.
 */
package com.lanbero.operator.element.line;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.operator.R;
import com.lanbero.operator.common.map.CommonMapBottomViewVO;
import com.lanbero.operator.common.map.IBaseMapBottomFragment;
import com.lanbero.operator.databinding.FragmentCommonMapBottomViewBinding;

public class SolrotraLineBottomViewFragment extends BaseFragment implements IBaseMapBottomFragment<SolrotraLine> {

    /**
     * Starts false, so the first show commits a show transaction whatever the fragment's actual
     * visibility.
     */
    boolean isShow=false;
    FragmentCommonMapBottomViewBinding binding;

    SolrotraLine solrotraLine;
    @Override
    public void show(SolrotraLine solrotraLine) {
        this.solrotraLine=solrotraLine;
        // The view data is replaced on every call, even when the panel is already open, so showing
        // another line only swaps its contents.
        binding.setVo(new CommonMapBottomViewVO(solrotraLine));
        if (!isShow){
            getFragmentManager().beginTransaction().show(this).commit();
        }
        isShow=true;
    }

    @Override
    public void hide() {
        // Hiding an already hidden panel commits nothing.
        if (isShow){
            getFragmentManager().beginTransaction().hide(this).commit();
        }
        isShow=false;
    }

    @Override
    public boolean isShow() {
        return isShow;
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_common_map_bottom_view,null,false);
        binding.setHandler(this);
        return binding.getRoot();
    }

    public static SolrotraLineBottomViewFragment newInstance() {
        Bundle args = new Bundle();
        SolrotraLineBottomViewFragment fragment = new SolrotraLineBottomViewFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
