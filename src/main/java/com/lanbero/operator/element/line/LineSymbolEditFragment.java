/*
 * Lets the user pick a color for a line symbol and previews it on a line icon. The starting color
 * comes from the "lineType" argument's style color and fill opacity. A child SelectColorFragment
 * then reports each new choice, which redraws the icon and updates selectColor. The host reads the
 * public selectColor field as the result, so the field reflects picker choices only after
 * onCreateView has run.
 */
package com.lanbero.operator.element.line;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraLineType;
import com.lanbero.solrotra_rx.inner.IObjectCallBack;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.operator.R;
import com.lanbero.operator.common.color.ColorVO;
import com.lanbero.operator.common.color.SelectColorFragment;
import com.lanbero.operator.common.utils.IconFontUtil;
import com.lanbero.operator.databinding.FragmentSymbolEditBinding;
import com.lanbero.operator.element.marker.SymbolColorVO;
import com.lanbero.operator.element.marker.SymbolEditAdapter;
import com.lanbero.util.ColorUtil;

import java.util.List;

public class LineSymbolEditFragment extends BaseFragment {
    FragmentSymbolEditBinding binding;
    /**
     * Packed color int. It stays 0 if no type was given or its color could not be parsed.
     */
    public int selectColor;

    SelectColorFragment selectColorFragment;

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_symbol_edit, null, false);
        initCircleIcon();
        initRecycleView();
        return binding.getRoot();
    }

    SymbolEditAdapter adapter;
    List<SymbolColorVO> datas;

    private void initCircleIcon() {
        binding.icon.setIconFamily(2);
        SolrotraLineType lineType = (SolrotraLineType) getArguments().getSerializable("lineType");
        if (lineType != null) {
            String icon = lineType.getStyle().getIcon();
            IconFontUtil.formatFontClass(icon);
            try {
                // ColorUtil.parseColor combines the style color with the fill opacity. On failure
                // the exception is printed and selectColor keeps its value.
                selectColor = ColorUtil.parseColor(lineType.getStyle().getColor(),lineType.getStyle().getFillOpacity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        binding.icon.setIconFamily(1);
        // The preview uses the line glyph and the current selectColor, and keeps the view's own
        // background color and size.
        binding.icon.drawView(getString(R.string.icon_xian), selectColor, binding.icon.getBgColor(), binding.icon.getSize());
        binding.tips.setVisibility(View.GONE);
    }

    private void initRecycleView() {
        selectColorFragment = (SelectColorFragment) getChildFragmentManager().findFragmentById(binding.layoutSelectColor.getId());
        // The picker is added into this fragment's own layout container, or the restored one is
        // reused. The listener is set right after, before the picker can report a choice.
        if (selectColorFragment == null) {
            selectColorFragment = SelectColorFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(binding.layoutSelectColor.getId(), selectColorFragment).commit();
        }
        selectColorFragment.setOnColorSelected(new IObjectCallBack<ColorVO>() {

            @Override
            public void success(ColorVO colorVO) {
                // The glyph, background and size are read back from the view, so only the color
                // changes.
                binding.icon.drawView(binding.icon.getIcon(), colorVO.color, binding.icon.getBgColor(), binding.icon.getSize());
                selectColor = colorVO.color;
            }

            // Failures leave the preview and selectColor unchanged.
            @Override
            public void fail(SolrotraErrorMsg msg) {

            }
        });
    }

    public static LineSymbolEditFragment newInstance() {
        Bundle bundle = new Bundle();
        LineSymbolEditFragment fragment = new LineSymbolEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * initCircleIcon reads the "lineType" key. Without it the preview starts at color 0.
     */
    public static LineSymbolEditFragment newInstance(SolrotraLineType lineType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("lineType", lineType);
        LineSymbolEditFragment fragment = new LineSymbolEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
