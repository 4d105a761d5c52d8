/*
 * Edits or deletes the marker type passed in the "markerType" extra. onCreate binds this activity
 * as the layout's handler, so the layout's actions reach editMarkerType and deleteMarkerType.
 * initFragment builds three fragments from the same type. Each action first changes the type
 * through its own update or remove Observable, then chains vm.markerUpdate, and finally shows
 * success and closes on the main thread. The static startActivity supplies the required extra.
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
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.operator.R;
import com.lanbero.operator.center.system_data.OfflineDataVM;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.databinding.ActivityEditMarkerTypeBinding;
import com.lanbero.util.ColorUtil;
import com.lanbero.util.EmptyUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

public class EditMarkerTypeActivity extends BaseActivity implements IHandlerEditMarkerType {

    ActivityEditMarkerTypeBinding binding;

    OfflineDataVM vm;

    MarkerTypeEditFragment markerTypeEditFragment;

    SymbolEditFragment symbolEditFragment;

    MarkerTypeOtherFragment markerTypeOtherFragment;

    /**
     * The type under edit, shared by both actions. It must be set by initFragment before either
     * action runs.
     */
    SolrotraMarkerType solrotraMarkerType;

    @Override
    public IBaseVM setVM() {
        vm = new OfflineDataVM();
        return vm;
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        setTitle("标记类型");
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_edit_marker_type, null, false);
        // Binding this handler lets the layout call editMarkerType and deleteMarkerType.
        binding.setHandler(this);
        initFragment();
        return binding.getRoot();
    }

    /**
     * If the intent has no extras or the cast fails, the exception is caught and only an error
     * message is shown, and the fragments stay unset.
     */
    private void initFragment() {
        try {
            final Bundle bundle = getIntent().getExtras();
            solrotraMarkerType = (SolrotraMarkerType) bundle.getSerializable("markerType");
            markerTypeEditFragment = MarkerTypeEditFragment.newInstance(solrotraMarkerType);
            symbolEditFragment = SymbolEditFragment.newInstance(solrotraMarkerType);
            markerTypeOtherFragment = MarkerTypeOtherFragment.newInstance(solrotraMarkerType);

            getSupportFragmentManager().beginTransaction()
                    .replace(binding.layoutInfo.getId(), markerTypeEditFragment)
                    .replace(binding.layoutSybmol.getId(), symbolEditFragment)
                    .replace(binding.layoutOther.getId(), markerTypeOtherFragment)
                    .commit();
        } catch (Exception e) {
            loadError("获取标记类型异常");
        }
    }

    @Override
    public void editMarkerType() {
        String name = markerTypeEditFragment.getName();
        String desc = markerTypeEditFragment.getDesc();
        // An empty name stops the update before any style is built.
        if (EmptyUtil.isEmpty(name)) {
            loadError("请输入类型名称");
            return;
        }
        // The style comes from the icon and colour picked in symbolEditFragment. The int colour is
        // converted to a hex string, and 1.0F is passed as the third argument.
        final SolrotraElementStyle style = SolrotraElementStyleFactory.createMarkerTypeStyle(symbolEditFragment.selectedIcon, ColorUtil.intToHexString(symbolEditFragment.selectColor), 1.0F);
        // The type's update emits an EditItem, which flatMap turns into the Boolean from
        // vm.markerUpdate. Only onNext1 reacts here; errors are left to CommonViewObserver.
        solrotraMarkerType.update( name, desc, style)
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
                        loadSuccess("修改成功");
                        finish();
                    }
                });
    }

    @Override
    public void deleteMarkerType() {
        // Deletion runs only after confirmation. The cancel action just closes the dialog.
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage("是否确定删除标记类型:" + solrotraMarkerType.getName())
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        solrotraMarkerType.remove()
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
                                        loadSuccess("删除成功");
                                        finish();
                                    }
                                });
                        // The dialog closes right after subscribing, without waiting for the
                        // remove chain to finish.
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Puts the type under the "markerType" key, which initFragment reads.
     */
    public static void startActivity(Context context, SolrotraMarkerType solrotraMarkerType) {
        Intent intent = new Intent(context, EditMarkerTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("markerType", solrotraMarkerType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
