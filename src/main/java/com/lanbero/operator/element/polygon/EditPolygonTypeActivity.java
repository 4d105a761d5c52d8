/*
 * Edits or deletes one polygon type that arrives in the intent extras under "polygonType". On
 * creation it reads that object and places three child fragments, each built from the same object,
 * into the layout's info, symbol and other containers. Saving takes the name and description from
 * the info fragment and the colour from the symbol fragment. It applies them to the type, then
 * chains vm.polygonUpdate and finishes the screen on success. Deleting asks for confirmation and
 * then removes the type with the same follow-up step. Both actions rely on the type object and the
 * fragments set up in initFragment.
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
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.operator.R;
import com.lanbero.operator.center.system_data.OfflineDataVM;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.databinding.ActivityEditMarkerTypeBinding;
import com.lanbero.operator.element.marker.IHandlerEditMarkerType;
import com.lanbero.util.ColorUtil;
import com.lanbero.util.EmptyUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

public class EditPolygonTypeActivity extends BaseActivity implements IHandlerEditMarkerType {

    ActivityEditMarkerTypeBinding binding;
    OfflineDataVM vm;

    //视图分离
    PolygonTypeEditFragment polygonTypeEditFragment;
    PolygonSymbolEditFragment symbolEditFragment;
    PolygonTypeOtherFragment polygonTypeOtherFragment;

    //数据
    SolrotraPolygonType solrotraPolygonType;

    @Override
    public IBaseVM setVM() {
        // The view model is kept so that the edit and delete chains can call polygonUpdate after
        // changing the type.
        vm = new OfflineDataVM();
        return vm;
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        setTitle("区域类型");

        // The layout is shared with the marker-type screen, and setHandler(this) gives it this
        // activity as its IHandlerEditMarkerType.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_edit_marker_type, null, false);
        binding.setHandler(this);

        initFragment();

        return binding.getRoot();
    }

    private void initFragment() {
        try {
            // A missing extras bundle or an object of another class throws here, so the catch
            // shows an error. Any fields not reached before the throw stay null.
            solrotraPolygonType = (SolrotraPolygonType) getIntent().getExtras().getSerializable("polygonType");
            polygonTypeEditFragment = PolygonTypeEditFragment.newInstance(solrotraPolygonType);
            symbolEditFragment = PolygonSymbolEditFragment.newInstance(solrotraPolygonType);
            polygonTypeOtherFragment = PolygonTypeOtherFragment.newInstance(solrotraPolygonType);

            // replace swaps out any fragment already in each container, so each container ends up
            // holding only its new fragment.
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.layoutInfo.getId(), polygonTypeEditFragment)
                    .replace(binding.layoutSybmol.getId(), symbolEditFragment)
                    .replace(binding.layoutOther.getId(), polygonTypeOtherFragment)
                    .commit();
        } catch (Exception e) {
            loadError("获取标记类型异常");
        }
    }

    @Override
    public void editMarkerType() {
        String name = polygonTypeEditFragment.getName();
        String desc = polygonTypeEditFragment.getDesc();
        // An empty name stops the save before the type or the view model is touched.
        if (EmptyUtil.isEmpty(name)) {
            loadError("请输入类型名称");
            return;
        }

        // The symbol fragment's selected colour int is turned into a hex string and wrapped in a
        // polygon-type style.
        SolrotraElementStyle solrotraElementStyle = SolrotraElementStyleFactory.createPolygonTypeStyle(ColorUtil.intToHexString(symbolEditFragment.selectColor));

        // The EditItem from update is ignored and the chain switches to vm.polygonUpdate. The
        // success message therefore appears only after both steps emit, and it is observed on the
        // main thread because it shows a toast and finishes the activity.
        solrotraPolygonType.update(name, desc, solrotraElementStyle).flatMap(new Function<EditItem, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(EditItem editItem) throws Exception {
                return vm.polygonUpdate();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(mContext) {
            @Override
            public void onNext1(Boolean aBoolean) {
                loadSuccess("修改成功");
                finish();
            }
        });
    }

    @Override
    public void deleteMarkerType() {
        // The confirmation names the type, and the cancel action only closes the dialog.
        new QMUIDialog.MessageDialogBuilder(mContext).setMessage("是否确定删除标记类型:" + solrotraPolygonType.getName())
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // This is the same chain as the save, but it removes the type instead of updating
                // it.
                solrotraPolygonType.remove().flatMap(new Function<EditItem, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(EditItem editItem) throws Exception {
                        return vm.polygonUpdate();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(mContext) {
                    @Override
                    public void onNext1(Boolean aBoolean) {
                        loadSuccess("删除成功");
                        finish();
                    }
                });

                // The dialog closes right after the delete is subscribed and does not wait for its
                // result.
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Serializes the type under "polygonType", the key that initFragment reads back.
     */
    public static void startActivity(Context context, SolrotraPolygonType solrotraPolygonType) {
        Intent intent = new Intent(context, EditPolygonTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("polygonType", solrotraPolygonType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
