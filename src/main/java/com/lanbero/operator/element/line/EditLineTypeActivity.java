/*
 * Edits or deletes one line type passed in through the launching Intent. startActivity stores the
 * type under the "lineType" key. onCreate inflates the layout, registers this class as the handler
 * and fills three containers with fragments for name and description, symbol colour and other
 * settings, all built from that same type. Saving reads those fragments, applies the update to the
 * type and then refreshes line data through the view model. Deleting asks for confirmation first,
 * then removes the type and refreshes the same way. Both close the screen once the refresh emits.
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
import com.lanbero.solrotra_rx.core.SolrotraLineType;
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

public class EditLineTypeActivity extends BaseActivity implements IHandlerEditMarkerType {

    ActivityEditMarkerTypeBinding binding;
    SolrotraLineType solrotraLineType;
    LineTypeEditFragment lineTypeEditFragment;
    LineSymbolEditFragment symbolEditFragment;
    LineTypeOtherFragment lineTypeOtherFragment;
    /**
     * Created in setVM; both editMarkerType and deleteMarkerType chain its lineUpdate after
     * changing the type.
     */
    OfflineDataVM vm;

    @Override
    public IBaseVM setVM() {
        vm=new OfflineDataVM();
        return vm;
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        setTitle("路线类型");
        binding=DataBindingUtil.inflate(inflater, R.layout.activity_edit_marker_type,null,false);
        binding.setHandler(this);
        initFragment();
        return binding.getRoot();
    }


    private void initFragment() {
        try {
            // A missing extras bundle or an extra that is not a SolrotraLineType throws here and
            // lands in the catch, which shows an error without committing the fragment
            // transaction.
            solrotraLineType= (SolrotraLineType) getIntent().getExtras().getSerializable("lineType");
            lineTypeEditFragment=LineTypeEditFragment.newInstance(solrotraLineType);
            symbolEditFragment=LineSymbolEditFragment.newInstance(solrotraLineType);
            lineTypeOtherFragment=LineTypeOtherFragment.newInstance(solrotraLineType);
            // Each container receives a fragment built from the same solrotraLineType instance, so
            // all three start from the same values.
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.layoutInfo.getId(),lineTypeEditFragment)
                    .replace(binding.layoutSybmol.getId(),symbolEditFragment)
                    .replace(binding.layoutOther.getId(),lineTypeOtherFragment)
                    .commit();
        }catch (Exception e){
            loadError("获取标记类型异常");
        }
    }

    @Override
    public void editMarkerType() {
        // Name and description come from the edit fragment at the moment of saving, not from
        // values cached in this activity.
        String name=lineTypeEditFragment.getName();
        String desc=lineTypeEditFragment.getDesc();
        // An empty name stops the save before update is called.
        if (EmptyUtil.isEmpty(name)){
            loadError("请输入类型名称");
            return;
        }
        // The colour is read straight from the symbol fragment's selectColor field and converted
        // to a hex string for the polyline style.
        SolrotraElementStyle style= SolrotraElementStyleFactory.createPolylineTypeStyle(ColorUtil.intToHexString(symbolEditFragment.selectColor));
        // flatMap starts lineUpdate only after update emits, and observeOn moves the result to the
        // main thread, so the success message and finish run on the UI thread.
        solrotraLineType.update(name,desc,style)
                .flatMap(new Function<EditItem, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(EditItem editItem) throws Exception {

                        return vm.lineUpdate();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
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
        // The confirmation message includes the type's current name so the user can see what will
        // be removed.
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage("是否确定删除标记类型:"+solrotraLineType.getName())
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Uses the same chain as saving: remove first, then lineUpdate, with the result
                // handled on the main thread.
                solrotraLineType.remove().flatMap(new Function<EditItem, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(EditItem editItem) throws Exception {
                        return vm.lineUpdate();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommonViewObserver<Boolean>(mContext) {
                    @Override
                    public void onNext1(Boolean aBoolean) {
                        loadSuccess("删除成功");
                        finish();
                    }
                });
                // The dialog is dismissed right after subscribing, without waiting for the delete
                // to finish.
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * The "lineType" key must match the one initFragment reads.
     */
    public static void startActivity(Context context, SolrotraLineType lineType){
        Intent intent=new Intent(context,EditLineTypeActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("lineType",lineType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
