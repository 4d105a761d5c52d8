/*
 * Name and description form for a line or a line type, reusing the marker type edit layout.
 * initInputBar fills the two fields from a "lineType" argument, or from a "line" argument when no
 * type is given. The host reads the current text with getName and getDesc. Text edits go through
 * afterTextChanged to onInputBarChange.
 */
package com.lanbero.operator.element.line;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.SolrotraLineType;
import com.lanbero.operator.R;
import com.lanbero.operator.databinding.FragmentMarkerTypeEditBinding;

public class LineTypeEditFragment extends BaseFragment implements TextWatcher {
    FragmentMarkerTypeEditBinding binding;
    SolrotraLineType solrotraLineType;
    SolrotraLine solrotraLine;

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_marker_type_edit, null, false);
        initInputBar();
        return binding.getRoot();
    }


    public static LineTypeEditFragment newInstance() {
        Bundle bundle = new Bundle();
        LineTypeEditFragment fragment = new LineTypeEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static LineTypeEditFragment newInstance(SolrotraLineType lineType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("lineType",lineType);
        LineTypeEditFragment fragment = new LineTypeEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static LineTypeEditFragment newInstance(SolrotraLine solrotraLine) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("line",solrotraLine);
        LineTypeEditFragment fragment = new LineTypeEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initInputBar() {
        try {
            // Null arguments throw here. The catch leaves both fields empty and still lets the
            // listeners below be attached.
            solrotraLineType = (SolrotraLineType) getArguments().getSerializable("lineType");
            solrotraLine = (SolrotraLine) getArguments().getSerializable("line");
            // A type argument takes precedence: when both keys are present, the line's values are
            // not shown.
            if (solrotraLineType != null) {
                binding.inputName.setText(solrotraLineType.getName());
                binding.inputDesc.setText(solrotraLineType.getDescription());
            }else if (solrotraLine != null){
                binding.inputName.setText(solrotraLine.getName());
                binding.inputDesc.setText(solrotraLine.getDescription());
            }
        } catch (NullPointerException e) {

        }
        // The listeners are attached after the prefill, so setting the initial text does not
        // trigger afterTextChanged.
        binding.inputName.addTextChangedListener(this);
        binding.inputDesc.addTextChangedListener(this);
    }

    /**
     * binding is created in onCreateView, so getName and getDesc work only after the view exists.
     */
    public String getName(){
        return binding.inputName.getText().toString();
    }

    public String getDesc(){
        return binding.inputDesc.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once per edit of either field, after the text has changed.
        onInputBarChange();
    }

    private void onInputBarChange() {

    }


}
