/*
 * Form that turns an already chosen list of map coordinates into a new area; the coordinates
 * arrive in the "coordinates" extra set by the static startActivity. The data-bound layout calls
 * back into this activity as its view model. Text and checkbox callbacks store the name, buffer
 * and fence flag in fields, and two selection dialogs store the area type and the fence tip type.
 * addPolygon converts the coordinates to arrays and sends every stored field to
 * FenceManagerDO.createPolygon, closing the screen when it returns true.
 */
package com.lanbero.operator.element.polygon;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.exception.MyException;
import com.lanbero.operator.databinding.ActivityAddPolygonBinding;
import com.amap.api.maps.model.LatLng;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.List;

public class AddPolygonActivity extends BaseActivity implements IAddPolygonView {
    ActivityAddPolygonBinding binding;
    IFenceManagerDO fenceManagerDO;
    /**
     * Null if the extra could not be read; addPolygon then shows an error instead of sending.
     */
    List<LatLng> latLngList;

    /**
     * 是否是电子围栏
     */
    private boolean asElecFence = false;

    /**
     * 电子围栏类型能力
     */
    private int elecFenceTypeAbility;

    private String elceFenceTypeName;

    /**
     * 区域名称
     */
    private String polygonName;

    /**
     * Stays 0 until a type is picked in the selection dialog; addPolygon sends whatever value it
     * holds.
     */
    private int polygonTypeId;
    private String polygonTypeName;

    /**
     * 缓冲区
     */
    private String buffer;

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        setTitle("新建区域");
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_add_polygon, null, false);
        // The activity itself is the binding's view model, so the layout's listeners land in the
        // on... and select... methods below.
        binding.setViewmodel(this);
        binding.setAsElecFence(asElecFence);
        // fenceManagerDO is created after this, and both the type query and the create call need
        // it.
        getIntentData();
        fenceManagerDO = new FenceManagerDO(this);
        return binding.getRoot();
    }

    private void getIntentData() {
        // Any failure reading the extra, such as missing extras or a wrong type, shows an error
        // and finishes. finish only requests closing, so onCreate still continues and returns the
        // view.
        try {
            latLngList = (List<LatLng>) getIntent().getExtras().getSerializable("coordinates");
        }catch (Exception e) {
            loadError("坐标集获取异常");
            finish();
        }
    }

    public static void startActivity(Context context, List<LatLng> latLngList) throws MyException {
        // Rejects fewer than three points before launching, so the screen never opens for, say, a
        // two-point line.
        if(latLngList == null || latLngList.size() < 3) {
            throw new MyException("坐标不可小于3个", "");
        }

        Bundle bundle = new Bundle();
        // The cast throws ClassCastException if the list's runtime class is not Serializable.
        bundle.putSerializable("coordinates", (Serializable) latLngList);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, AddPolygonActivity.class);
        context.startActivity(intent);

    }


    @Override
    public void onNameChange(CharSequence charSequence, int i, int i1, int i2) {
        // Same arguments as TextWatcher.onTextChanged; only the full current text is kept.
        polygonName = charSequence.toString();
    }

    @Override
    public void onBufferChange(CharSequence charSequence, int i, int i1, int i2) {
        // Kept as raw text and passed to createPolygon unparsed; null if the field was never
        // edited.
        buffer = charSequence.toString();
    }

    @Override
    public void onElecCheckBoxChange(boolean asElecFence) {
        this.asElecFence = asElecFence;
        // Pushes the flag to the binding so layout expressions that use asElecFence are
        // re-evaluated.
        binding.setAsElecFence(asElecFence);
    }

    @Override
    public void selectPolygonType() {
        fenceManagerDO.queryPolygonTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<SolrotraPolygonType>>(mContext) {
                    @Override
                    public void onNext1(List<SolrotraPolygonType> polygonTypeBeans) {
                        // Labels are built in the same order as the list, so the clicked index i
                        // selects the matching type object.
                        String[] items = new String[polygonTypeBeans.size()];
                        for(int i=0; i<polygonTypeBeans.size(); i++) {
                            items[i] = polygonTypeBeans.get(i).getName();
                        }
                        new QMUIDialog.CheckableDialogBuilder(mContext)
                                .addItems(items, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        SolrotraPolygonType polygonTypeBean = polygonTypeBeans.get(i);
                                        polygonTypeName = polygonTypeBean.getName();
                                        polygonTypeId = polygonTypeBean.getId();
                                        binding.setTypeName(polygonTypeName);
                                        dialogInterface.dismiss();
                                    }
                                }).show();
                    }
                });

    }

    public void showSelectFenceAbilityDialog() {
        final String[] items = new String[]{"进入提醒", "离开提醒", "停留提醒"};
        new QMUIDialog.CheckableDialogBuilder(this)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Maps the dialog position to the tip type code: index 0 gives 1, 1 gives
                        // 2 and 2 gives 3, so tapping the leave item stores 2.
                        switch (i) {
                            case 0:
                                elecFenceTypeAbility = 1;
                                break;
                            case 1:
                                elecFenceTypeAbility = 2;
                                break;
                            case 2:
                                elecFenceTypeAbility = 3;
                                break;
                        }
                        elceFenceTypeName = items[i];
                        binding.setFenceAbilityName(elceFenceTypeName);
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void selectFenceAbility() {
        showSelectFenceAbilityDialog();
    }

    @Override
    public void addPolygon() {
        // An area without a fence is always sent with tip type 0, even if a type was picked before
        // the box was unchecked.
        if(!asElecFence)
            elecFenceTypeAbility = 0;

        if(latLngList != null) {
            double[] lats = new double[latLngList.size()];
            double[] lngs = new double[latLngList.size()];
            for(int i=0; i<latLngList.size(); i++) {
                lats[i] = latLngList.get(i).latitude;
                lngs[i] = latLngList.get(i).longitude;
            }
            fenceManagerDO.createPolygon(polygonName, polygonTypeId, lats, lngs, asElecFence, buffer, elecFenceTypeAbility)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonViewObserver<Boolean>(mContext) {
                        @Override
                        public void onNext1(Boolean aBoolean) {
                            // A false result leaves the screen open and shows no message.
                            if (aBoolean) {
                                loadSuccess("新建区域成功");
                                finish();
                            }
                        }
                    });
        } else {
            loadError("坐标集获取异常");
        }
    }
}
