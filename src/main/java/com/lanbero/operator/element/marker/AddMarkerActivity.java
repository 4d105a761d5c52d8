/*
 * Lets the user create a marker at a map position that the caller passes in through the launch
 * Intent. Name, radius, type and fence-alert choices are gathered one at a time from data-binding
 * callbacks and dialogs into fields, with no validation here. addMarker sends them all to
 * IMarkerManagerDO in a single call. Results from the RxJava calls are observed on the main
 * thread, and the screen closes only when the save reports success.
 */
package com.lanbero.operator.element.marker;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.databinding.ActivityAddMarkerBinding;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 添加标记
 */
public class AddMarkerActivity extends BaseActivity implements IAddMarkerView{

    /**
     * Created in onCreate after the intent has been read, and used by both selectMarkerType and
     * addMarker.
     */
    IMarkerManagerDO markerManagerDO;

    /**
     * Coordinates come only from the "lat"/"lng" extras that the two startActivityForResult
     * helpers write.
     */
    private double lat;
    private double lng;
    private String markerName;
    private String markerTypeName;
    /**
     * Stays 0 until a type is picked in the dialog, so addMarker sends 0 if the user never chooses
     * one.
     */
    private int markerTypeId;
    private boolean asElecFence = false;
    /**
     * Kept as the raw text-field string and passed through unparsed.
     */
    private String radius;
    private String elceFenceTypeName;
    /**
     * Set to 1, 2 or 3 by the fence-ability dialog; it keeps the int default 0 if that dialog is
     * never used.
     */
    private int elecFenceTypeAbility;

    ActivityAddMarkerBinding binding;

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater layoutInflater) {
        setTitle("新建标记");

        binding = DataBindingUtil.inflate(layoutInflater,R.layout.activity_add_marker,null,false);
        binding.setViewmodel(this);

        // Pushes the initial unchecked state into the binding before any checkbox callback can
        // fire.
        binding.setAsElecFence(asElecFence);

        getIntentData();

        markerManagerDO = new MarkerManagerDO(this);

        return binding.getRoot();
    }

    /**
     * If the Intent has no extras, getExtras returns null and the getDouble call throws; the catch
     * reports the error and finishes the activity. A present bundle that lacks a key yields 0.0
     * from getDouble instead.
     */
    private void getIntentData(){
        try {
            Bundle bundle = getIntent().getExtras();
            lat = bundle.getDouble("lat");
            lng = bundle.getDouble("lng");
        }catch (Exception e){
            loadError("获取bundle异常："+e.getMessage());
            finish();
        }
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    /**
     * The extra keys here must match the keys read in getIntentData.
     */
    public static void startActivityForResult(Activity activity, double lat, double lng, int requestCode){
        Bundle bundle = new Bundle();
        bundle.putDouble("lat",lat);
        bundle.putDouble("lng",lng);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(activity,AddMarkerActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Same as the Activity overload, but the result is delivered back to the fragment.
     */
    public static void startActivityForResult(Fragment fragment, double lat, double lng, int requestCode){
        Bundle bundle = new Bundle();
        bundle.putDouble("lat",lat);
        bundle.putDouble("lng",lng);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(fragment.getContext(), AddMarkerActivity.class);
        fragment.startActivityForResult(intent,requestCode);
    }

    @Override
    public void onMarkerNameChange(CharSequence s, int start, int before, int count) {
        markerName = s.toString();
    }

    @Override
    public void onRadiusChange(CharSequence s, int start, int before, int count) {
        radius = s.toString();
    }

    @Override
    public void onElecCheckBoxChange(boolean isChecked) {
        asElecFence = isChecked;
        // Mirrors the new value into the binding so that layout expressions using asElecFence
        // update.
        binding.setAsElecFence(asElecFence);
    }

    @Override
    public void selectMarkerType() {
        markerManagerDO
                .getMarkerTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<SolrotraMarkerType>>(mContext) {
                    @Override
                    public void onNext1(List<SolrotraMarkerType> fencePointTypeBeans) {
                        // Names are copied in list order, so the dialog index "which" maps
                        // straight back to the same list element below.
                        String[] items = new String[fencePointTypeBeans.size()];
                        for (int i = 0; i < fencePointTypeBeans.size(); i ++){
                            items[i] = fencePointTypeBeans.get(i).getName();
                        }

                        new QMUIDialog.CheckableDialogBuilder(AddMarkerActivity.this.mContext)
                                .addItems(items,new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SolrotraMarkerType fencePointTypeBean = fencePointTypeBeans.get(which);
                                        markerTypeName = fencePointTypeBean.getName();
                                        markerTypeId = fencePointTypeBean.getId();
                                        binding.setTypeName(markerTypeName);
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                });
    }

    public void showSelectFenceAbilityDialog(){
        // The position of each item decides the ability code in the switch below, so reordering
        // this array changes what is saved.
        final String items[] = {"进入提醒", "离开提醒", "停留提醒"};
        new QMUIDialog.CheckableDialogBuilder(AddMarkerActivity.this)
                .addItems(items,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index is shifted by one: picking the second item (index 1) stores
                        // ability 2.
                        switch (which){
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
                        elceFenceTypeName = items[which];
                        binding.setFenceAbilityName(elceFenceTypeName);
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void selectFenceAbility() {
        showSelectFenceAbilityDialog();
    }

    @Override
    public void addMarker() {
        // Sends the current snapshot of every field; values never entered are sent as their
        // defaults (null strings, 0 ids, false).
        markerManagerDO.addMarker(markerName,markerTypeId,lat,lng,asElecFence,radius,elecFenceTypeAbility)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<Boolean>(mContext) {
                    @Override
                    public void onNext1(Boolean success) {
                        // A false result leaves the screen open with the user's input intact.
                        if(success){
                            loadSuccess("新建标记成功");
                            finish();
                        }
                    }
                });
    }
}
