/*
 * Edit form for the name and description of a marker type or a marker. The three newInstance
 * variants put a SolrotraMarkerType under "markerType", a SolrotraMarker under "marker", or
 * nothing at all. onCreateView inflates the layout and fills the two inputs from whichever object
 * is present. Callers read the current text through getName and getDesc, which need onCreateView
 * to have set binding first. Text changes in either input are routed through afterTextChanged.
 */
package com.lanbero.operator.element.marker;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.operator.R;
import com.lanbero.operator.databinding.FragmentMarkerTypeEditBinding;

public class MarkerTypeEditFragment extends BaseFragment implements TextWatcher{

    FragmentMarkerTypeEditBinding binding;

    SolrotraMarkerType solrotraMarkerType;

    SolrotraMarker solrotraMarker;
    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding=DataBindingUtil.inflate(inflater,R.layout.fragment_marker_type_edit,null,false);
        initInputBar();
        return binding.getRoot();
    }

    /**
     * If both objects are present, the marker type wins. A NullPointerException, such as from
     * missing arguments, is swallowed and leaves the inputs blank. The listeners are attached only
     * after the inputs are filled, so setting the initial text does not reach afterTextChanged.
     */
    private void initInputBar() {
        try{
            solrotraMarkerType= (SolrotraMarkerType) getArguments().getSerializable("markerType");
            solrotraMarker= (SolrotraMarker) getArguments().getSerializable("marker");
            if(solrotraMarkerType!=null){
                binding.inputName.setText(solrotraMarkerType.getName());
                binding.inputDesc.setText(solrotraMarkerType.getDescription());
            }else if(solrotraMarker!=null){
                binding.inputName.setText(solrotraMarker.getName());
                binding.inputDesc.setText(solrotraMarker.getDescription());
            }
        }catch (NullPointerException e){}
        binding.inputName.addTextChangedListener(this);
        binding.inputDesc.addTextChangedListener(this);
    }

    /**
     * Passes an empty bundle, so both inputs start blank.
     */
    public static MarkerTypeEditFragment newInstance() {

        Bundle args = new Bundle();

        MarkerTypeEditFragment fragment = new MarkerTypeEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static MarkerTypeEditFragment newInstance(SolrotraMarkerType solrotraMarkerType) {

        Bundle args = new Bundle();
        args.putSerializable("markerType",solrotraMarkerType);

        MarkerTypeEditFragment fragment = new MarkerTypeEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static MarkerTypeEditFragment newInstance(SolrotraMarker solrotraMarker) {

        Bundle args = new Bundle();
        args.putSerializable("marker",solrotraMarker);

        MarkerTypeEditFragment fragment = new MarkerTypeEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the text as currently typed; an empty input gives an empty string.
     */
    public String getName(){
       return binding.inputName.getText().toString();
    }

    public String getDesc(){
        return binding.inputDesc.getText().toString();
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        onInputBarChange();
    }

    private void onInputBarChange(){
    }
}
