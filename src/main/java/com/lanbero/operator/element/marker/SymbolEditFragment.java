/*
 * Edits the symbol of a marker, line or polygon type: a chosen SVG icon and a fill colour,
 * previewed as a Bitmap in binding.icon. The starting icon and colour come from whichever type was
 * passed in the arguments. Tapping the preview opens IconSelectActivity, whose result replaces
 * both the icon and the colour, while the child SelectColorFragment changes only the colour. Every
 * change redraws through drawBitmap, and a failure shows an error drawable instead. selectedIcon,
 * selectColor and drawBitmap are public, so other classes can read the current choice.
 */
package com.lanbero.operator.element.marker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraIcon;
import com.lanbero.solrotra_rx.core.SolrotraLineType;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;
import com.lanbero.solrotra_rx.inner.IObjectCallBack;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.operator.R;
import com.lanbero.operator.common.color.ColorVO;
import com.lanbero.operator.common.color.SelectColorFragment;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.utils.SvgUtil;
import com.lanbero.operator.databinding.FragmentSymbolEditBinding;
import com.lanbero.util.ColorUtil;
import com.lanbero.util.EmptyUtil;

import java.util.List;

public class SymbolEditFragment extends BaseFragment {
    FragmentSymbolEditBinding binding;
    SelectColorFragment selectColorFragment;
    List<SymbolColorVO> datas;
    /**
     * This is null until it is set from the arguments or the icon picker. While it is null,
     * drawBitmap throws NullPointerException.
     */
    public SolrotraIcon selectedIcon;
    /**
     * The most recent render, overwritten on every drawBitmap call.
     */
    Bitmap iconBitmap;
    /**
     * The current colour as an int, 0 until it is set from the arguments, the icon result or the
     * colour picker.
     */
    public int selectColor;

    /**
     * Renders selectedIcon's data in selectColor, stores the result in iconBitmap and returns it.
     * The declared NullPointerException tells callers to expect a missing icon.
     */
    public Bitmap drawBitmap() throws NullPointerException {
        iconBitmap = SvgUtil.drawBMP(selectedIcon.getData(), selectColor);
        return iconBitmap;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_symbol_edit, null, false);
        initCircleIcon();
        initRecycleView();
        return binding.getRoot();
    }

    private void initCircleIcon() {
        // Family 2 is the same value SelectIconAdapter sets before drawing.
        binding.icon.setIconFamily(2);
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 8 must match the check in onActivityResult.
                IconSelectActivity.startActivityForResult(SymbolEditFragment.this, 8);
            }
        });
        try {
            // Each newInstance overload sets at most one of these three keys. They are checked in
            // the order marker, line, polygon. With the no-argument form all three are null, so
            // selectedIcon stays null, drawBitmap throws, and the catch shows the error drawable.
            SolrotraMarkerType solrotraMarkerType = (SolrotraMarkerType) getArguments().getSerializable("markerType");
            SolrotraLineType solrotraLineType = (SolrotraLineType) getArguments().getSerializable("lineType");
            SolrotraPolygonType solrotraPolygonType = (SolrotraPolygonType) getArguments().getSerializable("polygonType");
            if (solrotraMarkerType != null) {
                // The icon is loaded locally by the style's icon id, and the colour is built from
                // the style's fill colour and opacity.
                selectedIcon = ResDataManager.GpIcon.Icon.localLoadWithId(solrotraMarkerType.getStyle().getIconId());
                selectColor = ColorUtil.parseColor(solrotraMarkerType.getStyle().getFillColor(), solrotraMarkerType.getStyle().getFillOpacity());
            } else if (solrotraLineType != null) {
                selectedIcon = ResDataManager.GpIcon.Icon.localLoadWithId(solrotraLineType.getStyle().getIconId());
                selectColor = ColorUtil.parseColor(solrotraLineType.getStyle().getFillColor(), solrotraLineType.getStyle().getFillOpacity());
            } else if (solrotraPolygonType != null) {
                selectedIcon = ResDataManager.GpIcon.Icon.localLoadWithId(solrotraPolygonType.getStyle().getIconId());
                selectColor = ColorUtil.parseColor(solrotraPolygonType.getStyle().getFillColor(), solrotraPolygonType.getStyle().getFillOpacity());
            }
            // The draw is inside the try, so a missing style, icon or unparsable colour also falls
            // through to the error drawable.
            binding.icon.setImageBitmap(drawBitmap());
        } catch (Exception e) {
            binding.icon.setImageDrawable(getContext().getDrawable(R.drawable.picture_icon_data_error));
        }
    }

    private void initRecycleView() {
        // Without this lookup, a recreated fragment would add a second picker into the same
        // container.
        selectColorFragment = (SelectColorFragment) getChildFragmentManager().findFragmentById(binding.layoutSelectColor.getId());
        // The colour picker is added into the layoutSelectColor container, or the restored one is
        // reused. Its callback is registered right after.
        if (selectColorFragment == null) {
            selectColorFragment = SelectColorFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(binding.layoutSelectColor.getId(), selectColorFragment).commit();
        }
        // The listener is set on new and restored pickers alike, because it refers to this
        // fragment's current binding.
        selectColorFragment.setOnColorSelected(new IObjectCallBack<ColorVO>() {
            @Override
            public void success(ColorVO colorVO) {
                // A colour pick keeps the icon. If no icon has been chosen yet, drawBitmap throws
                // and the error drawable is shown.
                selectColor = colorVO.color;
                try {
                    binding.icon.setImageBitmap(drawBitmap());
                } catch (NullPointerException e) {
                    binding.icon.setImageDrawable(getContext().getDrawable(R.drawable.picture_icon_data_error));
                }
            }

            @Override
            public void fail(SolrotraErrorMsg errorMsg) {
            }
        });
    }

    public static SymbolEditFragment newInstance() {
        // An empty Bundle keeps getArguments non-null, but none of the type keys are present.
        Bundle args = new Bundle();
        SymbolEditFragment fragment = new SymbolEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SymbolEditFragment newInstance(SolrotraMarkerType solrotraMarkerType) {
        Bundle args = new Bundle();
        // Each overload stores its type under its own key, and initCircleIcon reads that key back.
        args.putSerializable("markerType", solrotraMarkerType);
        SymbolEditFragment fragment = new SymbolEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SymbolEditFragment newInstance(SolrotraLineType solrotraLineType) {
        Bundle args = new Bundle();
        args.putSerializable("lineType", solrotraLineType);
        SymbolEditFragment fragment = new SymbolEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SymbolEditFragment newInstance(SolrotraPolygonType solrotraPolygonType) {
        Bundle args = new Bundle();
        args.putSerializable("polygonType", solrotraPolygonType);
        SymbolEditFragment fragment = new SymbolEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled pick, leaves the icon and colour unchanged.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            try {
                // A null extras bundle, missing "icon" entry or null solrotraIcon throws
                // NullPointerException, which shows the error drawable and asks the user to retry.
                Icon2 icon2 = (Icon2) data.getExtras().getSerializable("icon");
                selectedIcon = icon2.solrotraIcon;
                // Picking an icon resets the colour to the icon's own fill colour and opacity,
                // discarding any colour chosen earlier.
                selectColor = ColorUtil.parseColor(icon2.solrotraIcon.getFill_color(), icon2.solrotraIcon.getFill_opacity());
                binding.icon.setImageBitmap(drawBitmap());
                // The tips view is shown only while the preview reports an empty icon, and hidden
                // otherwise.
                binding.tips.setVisibility(EmptyUtil.isEmpty(binding.icon.getIcon()) ? View.VISIBLE : View.GONE);
            } catch (NullPointerException e) {
                binding.icon.setImageDrawable(getContext().getDrawable(R.drawable.picture_icon_data_error));
                loadError("获取图标异常，请重试");
            } catch (Exception e) {
                binding.icon.setImageDrawable(getContext().getDrawable(R.drawable.picture_icon_data_error));
                e.printStackTrace();
            }
        }
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
