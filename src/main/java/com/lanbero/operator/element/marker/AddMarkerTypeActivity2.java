/*
 * Screen for creating a marker type, split across two child fragments: one for the name and
 * description, one for the icon and colour. When the handler is triggered, addMarkerType reads
 * both fragments, requires a name and an icon, and builds a marker-type style from the icon and a
 * hex colour string. It then chains RxJava calls: get the org, create the marker type on it, then
 * refresh markers through OfflineDataVM. On the main thread, it shows a message and closes.
 */
package com.lanbero.operator.element.marker;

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
import com.lanbero.util.ColorUtil;
import com.lanbero.util.EmptyUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

public class AddMarkerTypeActivity2 extends BaseActivity implements IHandlerAddMarkerType{

    ActivityAddMarkerType2Binding binding;

    /**
     * Assigned only in setVM; addMarkerType calls vm.markerUpdate, so it depends on setVM having
     * run first.
     */
    OfflineDataVM vm;

    MarkerTypeEditFragment markerTypeEditFragment;
    SymbolEditFragment symbolEditFragment;

    @Override
    public IBaseVM setVM() {
        vm = new OfflineDataVM();
        return vm;
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater layoutInflater) {
        setTitle(getString(R.string.marker_type_create_title));

        binding = DataBindingUtil.inflate(layoutInflater,R.layout.activity_add_marker_type_2,null,false);
        binding.setHandler(this);

        initFragment();

        return binding.getRoot();
    }

    /**
     * Both fragments go into their containers in one transaction. addMarkerType reads their state
     * directly, so they must be created here before the handler is used.
     */
    private void initFragment(){
        markerTypeEditFragment = MarkerTypeEditFragment.newInstance();
        symbolEditFragment = SymbolEditFragment.newInstance();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(binding.layoutInfo.getId(),markerTypeEditFragment)
                .replace(binding.layoutSybmol.getId(),symbolEditFragment)
                .commit();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AddMarkerTypeActivity2.class);
        context.startActivity(intent);
    }

    @Override
    public void addMarkerType() {
        String name = markerTypeEditFragment.getName();
        String desc = markerTypeEditFragment.getDesc();
        SolrotraIcon icon = symbolEditFragment.selectedIcon;
        // An int colour; it is converted to a hex string with ColorUtil before the style is built.
        int colorInt = symbolEditFragment.selectColor;

        // Name is checked before the icon, so when both are missing only the name error is shown.
        if(EmptyUtil.isEmpty(name)){
            loadError("请输入类型名称");
            return;
        }
        if(icon == null){
            loadError("请选择图标");
            return;
        }

        // The style is built once, outside the Rx chain, and captured by the lambda below along
        // with name and desc.
        SolrotraElementStyle style = SolrotraElementStyleFactory.createMarkerTypeStyle(icon, ColorUtil.intToHexString(colorInt),1.0F);

        MyApplication.getInstance()
                .getOrg()
                .flatMap(new Function<SolrotraOrg, ObservableSource<EditItem>>() {
                    @Override
                    public ObservableSource<EditItem> apply(SolrotraOrg solrotraOrg) throws Exception {
                        return solrotraOrg.createMarkerType(name,desc,style);
                    }
                })
                .flatMap(new Function<EditItem, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(EditItem editItem) throws Exception {
                        return vm.markerUpdate();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<Boolean>(mContext) {
                    @Override
                    public void onNext1(Boolean aBoolean) {
                        // Runs for any emitted Boolean, including false, so the screen closes once
                        // markerUpdate emits whatever its value.
                        loadSuccess("已创建标记类型："+name);
                        finish();
                    }
                });

    }


}
