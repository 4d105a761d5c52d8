/*
 * Screen for creating an area type from a name, a description, an icon and a colour. A
 * PolygonTypeEditFragment supplies the name and description, and a SymbolEditFragment supplies the
 * chosen icon and colour. The bound handler calls addMarkerType on submit. After checking name and
 * icon, it builds a polygon type style from the colour, creates the type through the organisation,
 * runs OfflineDataVM.polygonUpdate, and on success shows a message and closes.
 */
package com.lanbero.operator.element.polygon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraElementStyle;
import com.lanbero.solrotra_rx.core.SolrotraElementStyleFactory;
import com.lanbero.solrotra_rx.core.SolrotraIcon;
import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.operator.center.system_data.OfflineDataVM;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.databinding.ActivityAddMarkerType2Binding;
import com.lanbero.operator.element.marker.IHandlerAddMarkerType;
import com.lanbero.operator.element.marker.SymbolEditFragment;
import com.lanbero.util.ColorUtil;
import com.lanbero.util.EmptyUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

public class AddPolygonTypeActivity2 extends BaseActivity implements IHandlerAddMarkerType {
    ActivityAddMarkerType2Binding binding;
    PolygonTypeEditFragment markerTypeEditFragment;
    SymbolEditFragment symbolEditFragment;
    OfflineDataVM vm;

    @Override
    public IBaseVM setVM() {
        // Assigned here so addMarkerType can chain polygonUpdate after the create call.
        vm = new OfflineDataVM();
        return vm;
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        setTitle("添加区域类型");
        binding = DataBindingUtil.inflate(inflater, com.lanbero.operator.R.layout.activity_add_marker_type_2, null, false);
        // Registers this activity as the layout's handler, which is how addMarkerType gets called.
        binding.setHandler(this);
        initFragment();
        return binding.getRoot();
    }

    private void initFragment() {
        // addMarkerType reads both fragment objects directly, so both must be created here before
        // the handler is used.
        markerTypeEditFragment = PolygonTypeEditFragment.newInstance();
        symbolEditFragment = SymbolEditFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(binding.layoutInfo.getId(), markerTypeEditFragment)
                .replace(binding.layoutSybmol.getId(), symbolEditFragment)
                .commit();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AddPolygonTypeActivity2.class);
        context.startActivity(intent);
    }


    @Override
    public void addMarkerType() {
        final String name = markerTypeEditFragment.getName();
        final String desc = markerTypeEditFragment.getDesc();
        // Read as public fields of the fragment rather than through getters; a null icon is
        // rejected below.
        SolrotraIcon icon = symbolEditFragment.selectedIcon;
        int color = symbolEditFragment.selectColor;

        // Checked before the icon, so when both are missing the empty name is reported first.
        if(EmptyUtil.isEmpty(name)) {
            loadError("请输入类型名称");
            return;
        }

        if(icon == null) {
            loadError("请选择图标");
            return;
        }

        // Only the colour goes into the style, converted to a hex string by ColorUtil; the icon is
        // checked for presence but not passed on.
        final SolrotraElementStyle style = SolrotraElementStyleFactory.createPolygonTypeStyle(ColorUtil.intToHexString(color));
        // Each step waits for the previous one: the organisation, then the created EditItem, then
        // polygonUpdate's Boolean. The success message uses the captured final name.
        MyApplication.getInstance().getOrg()
                .flatMap(new Function<SolrotraOrg, ObservableSource<EditItem>>() {
                    @Override
                    public ObservableSource<EditItem> apply(SolrotraOrg solrotraOrg) throws Exception {
                        return solrotraOrg.createPolygonType(name, desc, style);
                    }
                })
                .flatMap(new Function<EditItem, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(EditItem editItem) throws Exception {
                        return vm.polygonUpdate();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<Boolean>(mContext) {
                    @Override
                    public void onNext1(Boolean aBoolean) {
                        loadSuccess("已创建标记类型：" + name);
                        finish();
                    }
                });
    }
}
