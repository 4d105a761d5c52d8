/*
 * Collects the name, buffer, type and alert settings for a new line whose coordinates arrive in
 * the launching intent, then submits them through the line manager. startActivity rejects fewer
 * than three points and packs the list as a serializable extra, which onCreate reads back before
 * it builds the manager. The data-bound layout calls the text and checkbox callbacks, which store
 * input in fields. The two selection dialogs fill in the type id and the alert code. addLine
 * splits the points into latitude and longitude arrays, calls createLine and closes the screen
 * only on a true result.
 */
package com.lanbero.operator.element.line;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraLineType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.exception.MyException;
import com.lanbero.operator.databinding.ActivityAddLineBinding;
import com.amap.api.maps.model.LatLng;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.List;

public class AddLineActivity extends BaseActivity implements IAddLineView {
    ActivityAddLineBinding binding;
    /**
     * Set only from the intent extra; it stays null if reading the extra threw, and addLine checks
     * for that.
     */
    List<LatLng> latLngList;

    ILineManagerDO fenceManagerDO;

    private String polygonName;
    private String buffer;
    /**
     * Starts false so the layout's fence section matches the unchecked box; onElecCheckBoxChange
     * keeps this field and the binding in step.
     */
    private boolean asElecLine = false;
    /**
     * Stays 0 until a type is picked in selectLineType; if the user never picks one, addLine sends
     * 0.
     */
    private int polygonTypeId;
    private String polygonTypeName;
    /**
     * Holds 1, 2 or 3 from the ability dialog; addLine forces it to 0 when the line is not
     * electronic.
     */
    private int elecLineTypeAbility;
    private String elceLineTypeName;

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        setTitle("新建路线");
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_add_line, null, false);
        binding.setViewmodel(this);
        binding.setAsElecFence(asElecLine);
        // On failure this shows an error and calls finish, but onCreate still goes on to build the
        // manager and return the view.
        getIntentData();
        fenceManagerDO = new LineManagerDO(this);
        return binding.getRoot();
    }

    private void getIntentData() {
        try {
            // Reaches the catch when the intent has no extras or the value is not a List; a
            // missing key gives null instead, which addLine reports later.
            latLngList = (List<LatLng>) this.getIntent().getExtras().getSerializable("coordinates");
        } catch (Exception e) {
            loadError("坐标集获取异常");
            finish();
        }
    }

    static public void startActivity(Context context, List<LatLng> latLngList) throws MyException {
        // Null or fewer than three points is rejected before anything is launched, so callers must
        // handle MyException.
        if(latLngList == null || latLngList.size() < 3)
            throw new MyException("坐标不可小于3个", "");
        Bundle bundle = new Bundle();
        // The cast requires the caller's list to implement Serializable (ArrayList does); any
        // other list throws ClassCastException here.
        bundle.putSerializable("coordinates", (Serializable) latLngList);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, AddLineActivity.class);
        context.startActivity(intent);
    }

    @Override
    public IBaseVM setVM() {
        // No separate view model; onCreate binds the activity itself as the layout's view model.
        return null;
    }

    @Override
    public void onNameChange(CharSequence s, int start, int before, int count) {
        // Holds the latest text; it stays null until the first edit and is passed to createLine
        // unchecked.
        polygonName = s.toString();
    }

    @Override
    public void onBufferChange(CharSequence s, int start, int before, int count) {
        buffer = s.toString();
    }

    @Override
    public void onElecCheckBoxChange(boolean isChecked) {
        asElecLine = isChecked;
        binding.setAsElecFence(isChecked);
    }

    @Override
    public void selectLineType() {
        // Results are observed on the main thread because the dialog and the binding are touched
        // in onNext1.
        fenceManagerDO.queryLineTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<SolrotraLineType>>(mContext){
                    @Override
                    public void onNext1(List<SolrotraLineType> polygonTypeBeans) {
                        // Names are copied in list order, so the dialog's index points back to the
                        // same bean in polygonTypeBeans.
                        String[] items = new String[polygonTypeBeans.size()];
                        for(int i = 0; i < polygonTypeBeans.size(); i++){
                            items[i] = polygonTypeBeans.get(i).getName();
                        }
                        new QMUIDialog.CheckableDialogBuilder(AddLineActivity.this.mContext)
                                .addItems(items, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SolrotraLineType polygonTypeBean = polygonTypeBeans.get(which);
                                        polygonTypeName = polygonTypeBean.getName();
                                        polygonTypeId = polygonTypeBean.getId();
                                        binding.setTypeName(polygonTypeName);
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                });
    }

    public void showSelectFenceAbilityDialog(){
        final String[] items = new String[]{"进入提醒","离开提醒","停留提醒"};
        new QMUIDialog.CheckableDialogBuilder(this)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Maps dialog positions 0, 1 and 2 to ability codes 1, 2 and 3; for
                        // example, picking the second item stores 2.
                        switch (which){
                            case 0:
                                elecLineTypeAbility = 1;
                                break;
                            case 1:
                                elecLineTypeAbility = 2;
                                break;
                            case 2:
                                elecLineTypeAbility = 3;
                                break;
                        }
                        elceLineTypeName = items[which];
                        binding.setFenceAbilityName(elceLineTypeName);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void selectFenceAbility() {
        showSelectFenceAbilityDialog();
    }

    @Override
    public void addLine() {
        // A non-fence line always sends 0, even if an ability was chosen before the box was
        // unchecked.
        if(!asElecLine){
            elecLineTypeAbility = 0;
        }
        if(latLngList != null) {
            // Parallel arrays, where index i is point i: points (30.1,120.2) and (30.3,120.4) give
            // axs {30.1,30.3} and ays {120.2,120.4}.
            double[] axs = new double[latLngList.size()];
            double[] ays = new double[latLngList.size()];
            for (int i = 0; i < latLngList.size(); i++) {
                axs[i] = latLngList.get(i).latitude;
                ays[i] = latLngList.get(i).longitude;
            }
            fenceManagerDO.createLine(polygonName, polygonTypeId, axs, ays, asElecLine, buffer, elecLineTypeAbility)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonViewObserver<Boolean>(mContext) {
                        @Override
                        public void onNext1(Boolean aBoolean) {
                            // Only true closes the screen; false leaves the form open with no
                            // message from this observer.
                            if (aBoolean) {
                                AddLineActivity.this.loadSuccess("新建区域成功");
                                AddLineActivity.this.finish();
                            }
                        }
                    });
        }else{
            loadError("坐标集获取异常");
        }
    }
}
