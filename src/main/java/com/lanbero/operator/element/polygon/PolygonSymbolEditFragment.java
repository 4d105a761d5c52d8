/*
 * Lets the user pick the color of a polygon type's symbol. It shows a sample icon and a child
 * SelectColorFragment, and each color picked redraws the icon and is stored in the public
 * selectColor. The starting color comes from the "polygonType" argument's style color and fill
 * opacity through ColorUtil.parseColor. Without a type, or when parsing throws, selectColor stays
 * 0. The binding must be inflated before initCircleIcon and initRecycleView, which is why
 * onCreateView inflates first.
 */
package com.lanbero.operator.element.polygon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;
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

public class PolygonSymbolEditFragment extends BaseFragment {


    FragmentSymbolEditBinding binding;
    List<SymbolColorVO> datas;
    SymbolEditAdapter adapter;
    SelectColorFragment selectColorFragment;
    /**
     * Public so the host can read the chosen color. It is 0 until it is set from the type's style
     * or from the picker.
     */
    public int selectColor;


    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_symbol_edit, null, false);

        initCircleIcon();
        initRecycleView();
        return binding.getRoot();
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }



    private void initCircleIcon() {

        binding.icon.setIconFamily(2);

        SolrotraPolygonType markerType = (SolrotraPolygonType) getArguments().getSerializable("polygonType");
        if (markerType != null) {
            String icon = IconFontUtil.formatFontClass(markerType.getStyle().getIcon());
            try {
                // A parse failure is printed and leaves selectColor at its previous value.
                selectColor = ColorUtil.parseColor(markerType.getStyle().getColor(), markerType.getStyle().getFillOpacity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        binding.icon.setIconFamily(1);

        // Draws a fixed icon resource in selectColor, keeping the view's own background color and
        // size.
        binding.icon.drawView(getString(R.string.icon_quyu1), selectColor, binding.icon.getBgColor(), binding.icon.getSize());

        // The tips view is hidden.
        binding.tips.setVisibility(View.GONE);

    }

    private void initRecycleView() {

        // The color picker is added through this fragment's child manager into a container inside
        // this fragment's own layout; a picker restored there is reused.
        selectColorFragment = (SelectColorFragment) getChildFragmentManager().findFragmentById(binding.layoutSelectColor.getId());
        if (selectColorFragment == null) {
            selectColorFragment = SelectColorFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(binding.layoutSelectColor.getId(), selectColorFragment).commit();
        }
        selectColorFragment.setOnColorSelected(new IObjectCallBack<ColorVO>() {
            @Override
            public void success(ColorVO obj) {
                // Only the color changes; icon, background and size are read back from the view.
                // selectColor is updated as well so the host sees the choice.
                binding.icon.drawView(binding.icon.getIcon(), obj.color, binding.icon.getBgColor(), binding.icon.getSize());
                selectColor = obj.color;
            }

            @Override
            public void fail(SolrotraErrorMsg solrotraErrorMsg) {

            }
        });

    }


    public static PolygonSymbolEditFragment newInstance() {
        Bundle bundle = new Bundle();
        PolygonSymbolEditFragment fragment = new PolygonSymbolEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * "polygonType" is the key initCircleIcon reads back.
     */
    public static PolygonSymbolEditFragment newInstance(SolrotraPolygonType solrotraPolygonType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("polygonType", solrotraPolygonType);
        PolygonSymbolEditFragment fragment = new PolygonSymbolEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


}
