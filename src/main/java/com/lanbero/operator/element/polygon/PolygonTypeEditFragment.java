/*
 * Edits a name and a description in two inputs. They are prefilled from a "polygonType" argument,
 * or from a "polygon" argument when no type is given; the type wins if both are present. getName
 * and getDesc read the current input text, so the view must have been created first. Both inputs
 * report to this fragment as their TextWatcher, and afterTextChanged forwards each edit to
 * onInputBarChange.
 */
package com.lanbero.operator.element.polygon;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;
import com.lanbero.operator.R;
import com.lanbero.operator.databinding.FragmentMarkerTypeEditBinding;

public class PolygonTypeEditFragment extends BaseFragment implements TextWatcher {
    FragmentMarkerTypeEditBinding binding;
    SolrotraPolygonType solrotraPolygonType;
    SolrotraPolygon solrotraPolygon;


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


    /**
     * A NullPointerException, such as one from missing arguments or a null style field, is
     * swallowed and leaves the inputs empty. The listeners are attached after the text is set, so
     * prefilling does not trigger afterTextChanged.
     */
    private void initInputBar() {

        try {
            solrotraPolygonType = (SolrotraPolygonType) getArguments().getSerializable("polygonType");
            solrotraPolygon = (SolrotraPolygon) getArguments().getSerializable("polygon");
            if (solrotraPolygonType != null) {
                binding.inputName.setText(solrotraPolygonType.getName());
                binding.inputDesc.setText(solrotraPolygonType.getDescription());
            } else if (solrotraPolygon != null) {
                binding.inputName.setText(solrotraPolygon.getName());
                binding.inputDesc.setText(solrotraPolygon.getDescription());
            }
        } catch (NullPointerException e) {
        }
        binding.inputName.addTextChangedListener(this);
        binding.inputDesc.addTextChangedListener(this);
    }

    public static PolygonTypeEditFragment newInstance() {
        Bundle bundle = new Bundle();
        PolygonTypeEditFragment fragment = new PolygonTypeEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PolygonTypeEditFragment newInstance(SolrotraPolygonType solrotraPolygonType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("polygonType", solrotraPolygonType);
        PolygonTypeEditFragment fragment = new PolygonTypeEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PolygonTypeEditFragment newInstance(SolrotraPolygon solrotraPolygon) {
        Bundle bundle = new Bundle();


        bundle.putSerializable("polygon", solrotraPolygon);
        PolygonTypeEditFragment fragment = new PolygonTypeEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Reads binding, which is null before onCreateView, so this must only be called after the view
     * exists.
     */
    public String getName() {
        return binding.inputName.getText().toString();
    }

    public String getDesc() {
        return binding.inputDesc.getText().toString();
    }


    /**
     * TextWatcher requires all three callbacks; only afterTextChanged does anything.
     */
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

    private void onInputBarChange() {

    }

}
