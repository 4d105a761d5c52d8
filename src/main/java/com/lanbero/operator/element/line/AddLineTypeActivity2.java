/*
 * Creates a line type from two hosted fragments: LineTypeEditFragment supplies the name and
 * description, and SymbolEditFragment supplies the icon and colour. The layout's handler is this
 * activity, so the layout's button reaches addMarkerType. addMarkerType validates the input and
 * builds a polyline style from the colour. It then chains getOrg, createLineType and
 * vm.lineUpdate, and on the main thread shows a success message and finishes. vm is assigned only
 * in setVM, and the refresh step depends on it.
 */
package com.lanbero.operator.element.line;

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
import com.lanbero.operator.R;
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

public class AddLineTypeActivity2 extends BaseActivity implements IHandlerAddMarkerType {
    ActivityAddMarkerType2Binding binding;
    LineTypeEditFragment markerTypeEditFragment;
    SymbolEditFragment symbolEditFragment;

    OfflineDataVM vm;

    @Override
    public IBaseVM setVM() {
        // Stores the view model as well as returning it, because addMarkerType calls vm.lineUpdate
        // after the type is created.
        return vm = new OfflineDataVM();
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        setTitle("添加路线类型");
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_add_marker_type_2, null, false);
        binding.setHandler(this);
        initFragment();
        return binding.getRoot();
    }

    private void initFragment() {
        markerTypeEditFragment = LineTypeEditFragment.newInstance();
        symbolEditFragment = SymbolEditFragment.newInstance();
        // Both fragments are swapped in with one transaction; commit runs later, so the fields are
        // set at once but the fragments' views appear afterwards.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.layoutInfo.getId(), markerTypeEditFragment)
                .replace(binding.layoutSybmol.getId(), symbolEditFragment)
                .commit();
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AddLineTypeActivity2.class));
    }

    @Override
    public void addMarkerType() {
        String name = markerTypeEditFragment.getName();
        String desc = markerTypeEditFragment.getDesc();
        // The icon is only checked for presence; only the colour goes into the style below.
        SolrotraIcon icon = symbolEditFragment.selectedIcon;
        int color = symbolEditFragment.selectColor;

        // Checks run in order and stop at the first failure, so a missing name is reported before
        // a missing icon.
        if(EmptyUtil.isEmpty(name)) {
            loadError("请输入类型名称");
            return;
        }
        if(icon == null) {
            loadError("请选择图标");
            return;
        }

        // The colour int from the symbol fragment is converted to a hex string, and that string is
        // the only input to the polyline style.
        SolrotraElementStyle style = SolrotraElementStyleFactory.createPolylineTypeStyle(ColorUtil.intToHexString(color));
        MyApplication.getInstance().getOrg()
                .flatMap(new Function<SolrotraOrg, ObservableSource<EditItem>>() {
                    @Override
                    public ObservableSource<EditItem> apply(SolrotraOrg org) throws Exception {
                        return org.createLineType(name, desc, style);
                    }
                })
                .flatMap(new Function<EditItem, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(EditItem editItem) throws Exception {
                        // The created item is not used; this step only refreshes the line data
                        // once the type exists.
                        return vm.lineUpdate();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<Boolean>(mContext) {
                    @Override
                    public void onNext1(Boolean aBoolean) {
                        // Runs for each value lineUpdate emits, whatever the Boolean is, and then
                        // closes the screen.
                        loadSuccess("已创建路线类型：" + name);
                        AddLineTypeActivity2.this.finish();
                    }
                });
    }
}
