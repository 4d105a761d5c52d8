/*
 * Validates and submits the report event form; the base fragment passes the form values into
 * `commit`. `commit` checks location, then type, then title. It then stores the event locally
 * through `ResDataManager` and, when a `BleService` instance exists, sends a summary over
 * Bluetooth to the commander device. The screen closes with a success message only when both the
 * local save and the send succeed. Otherwise a dialog explains what happened and the form stays
 * open.
 */
package com.lanbero.operator.event;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.solrotra_rx.core.SolrotraGeometry;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.service.BleService;
import com.lanbero.util.DateTimeUtil;
import com.lanbero.util.EmptyUtil;
import com.lanbero.util.log.LogUtil;

import java.util.List;

public class ReportEventFragment extends BaseEditEventFragment {

    @Override
    public BaseEditEventVM setBaseEditEventVM() {
        // The `ReportVM` is kept in a field as well as handed to the base class.
        vm = new ReportVM();
        return vm;
    }

    public static ReportEventFragment newInstance(){
        Bundle bundle = new Bundle();
        ReportEventFragment fragment = new ReportEventFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onCommitSuccess(){
        // Finishes the host activity after showing the message, so the user returns to the
        // previous screen.
        loadSuccess("上报事件已缓存到本地");
        getActivity().finish();
    }

    /**
     * 将事件缓存到本地。
     *
     * @param eventName  事件名称
     * @param explain  事件描述
     * @param type       事件类型
     * @param latitude   纬度
     * @param longitude  经度
     * @param imgPathList 图片文件路径
     * @return 缓存是否成功
     */
    private boolean localCommit(String eventName, String explain, SolrotraEventType type, Double latitude,
                             Double longitude,List<String> imgPathList){
        try {
            // Builds the point as (longitude, latitude), the reverse of this method's parameter
            // order. Any exception is logged and reported as false instead of propagating to
            // `commit`.
            ResDataManager.GpEvent.Event.createEventLocal(type,null,eventName,explain,
                    new SolrotraGeometry(new GeoPoint(longitude,latitude)),imgPathList);
            return true;
        }catch (Exception e){
            LogUtil.e("Operator.Event.Report", "localCommit() got a exception:" + e.getMessage());
            return false;
        }
    }

    private boolean internetCommit(String eventName, String explain, SolrotraEventType type, Double latitude,
                                Double longitude,List<String> imgPathList){

        return false;
    }
    /**
     * 使用蓝牙将事件汇报至指挥机
     */
    private boolean sendToCommander(String eventName, String explain, SolrotraEventType type, Double latitude,
                                    Double longitude,List<String> imgPathList){
        // The Bluetooth message carries only the user id, type, coordinates and current time in
        // seconds. The title, description and images are not sent this way.
        SolrotraUser solrotraUser = AccountBusiness.getSolrotraAccount().getSolrotraUser();
        // With a service instance, the send counts as successful without waiting for any reply.
        // With none, a dialog asks the user to check the device connection, and the method returns
        // false.
        if(BleService.getInstance() != null){
            BleService.getInstance().sendTransferEvent(solrotraUser.getId(),type,latitude,longitude, DateTimeUtil.getCurrentSecondTimeStamp());
            return true;
        }else {
            new AlertDialog.Builder(getContext())
                    .setTitle("无法将事件汇报到指挥机")
                    .setMessage("失败原因:设备连接状态异常。请检查您的设备连接状态，尝试重连。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();
            return false;
        }
    }
    @Override
    public void commit(String eventName, String explain, SolrotraEventType type, Double latitude, Double longitude, List<String> imgPathList) {
        // Location is checked first. For example, a form with no fix and no title reports only the
        // missing location.
        if(latitude == null || longitude == null) {
            confirmTipDialog("提交失败","无法获取定位，您可以移动到遮挡较少的地带，以确保设备能获取到定位。");
            return;
        }
        if(type == null){
            loadFailDialog("请选择事件类型");
            return;
        }
        if(EmptyUtil.isEmpty(eventName)){
            loadError("请填写标题");
            return;
        }
        // The local save runs before any Bluetooth send, so the event stays cached even when the
        // send cannot happen.
        if(localCommit(eventName, explain, type, latitude, longitude, imgPathList)) {
            // Because this check has already passed, the failure dialog in `sendToCommander` is
            // reached only if the instance disappears between the two calls.
            if(BleService.getInstance() != null) {
                if(sendToCommander(eventName, explain, type, latitude, longitude, imgPathList)) {
                    onCommitSuccess();
                }
            }else {
                // The event remains cached, but `onCommitSuccess` is not called, so the screen
                // stays open.
                confirmTipDialog(null,"事件已成功缓存到本地。但手机没有连接Cell盒子，因此没法发给指挥机。");
            }
        }else {
            loadFailDialog("提交失败：缓存数据到本地异常");
        }
    }

    private void confirmTipDialog(String title,String message){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        // A null or empty title leaves the dialog untitled, as in the cached-only notice.
        if(title != null && !title.isEmpty()){
            builder.setTitle(title);
        }
        builder.setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }
    /**
     * Assigned in `setBaseEditEventVM`.
     */
    ReportVM vm;
    /**
     * Stores the id under "typeId", the same key `ReportEventActivity` uses in its intent.
     */
    public static ReportEventFragment newInstance(int id){
        Bundle bundle = new Bundle();
        bundle.putInt("typeId",id);
        ReportEventFragment fragment = new ReportEventFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
