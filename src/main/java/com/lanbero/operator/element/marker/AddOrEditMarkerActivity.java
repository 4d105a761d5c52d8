/*
 * Lets the user create a map marker at the device's current position, or edit or delete an
 * existing one. onCreate wires the commit and delete buttons, then initFragments picks a mode from
 * the intent extras. It sets solrotraMarker, where null means create, and places the three
 * fragments whose getters commit() reads. Creating saves the marker locally through ResDataManager
 * and then reports it to the command unit over BleService. Editing changes the fields of
 * solrotraMarker in place and saves it locally. The static start methods build the extras that
 * initFragments reads.
 */
package com.lanbero.operator.element.marker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.operator.R;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.business.PersonalBusiness;
import com.lanbero.operator.center.system_data.OfflineDataVM;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.databinding.ActivityAddOrEditMarkerBinding;
import com.lanbero.operator.model.Position;
import com.lanbero.operator.service.BleService;
import com.lanbero.util.DateTimeUtil;
import com.lanbero.util.EmptyUtil;
import com.amap.api.maps.model.LatLng;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddOrEditMarkerActivity extends BaseActivity {

    ActivityAddOrEditMarkerBinding binding;

    /**
     * Supplies the name and description that commit reads; one of the initFragmentsBy* methods
     * creates it.
     */
    MarkerTypeEditFragment markerEditFragment;

    /**
     * Supplies the selected SolrotraMarkerType; getSelectedType may return null, which only create
     * mode rejects.
     */
    PositionAndTypeSelectFragment positionAndTypeSelectFragment;

    /**
     * Supplies the fence flag, the buffer radius and the tips type for both create and update.
     */
    MarkerEditOtherFragment markerEditOtherFragment;

    OfflineDataVM vm;

    /**
     * The marker under edit, read from the "marker" extra. Null means create mode, which
     * isCreateMarker, checkDeleteAble and commit all test.
     */
    SolrotraMarker solrotraMarker;

    @Override
    public IBaseVM setVM() {
        vm = new OfflineDataVM();
        return vm;
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {

        // Inflated without a parent; its root is returned from onCreate.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_add_or_edit_marker, null, false);
        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });

        // Runs after inflation because initFragments needs the binding's container ids and the
        // delete button.
        initFragments();
        return binding.getRoot();
    }

    boolean isCreateMarker(){
        return solrotraMarker == null;
    }

    /**
     * Returns true only in edit mode, when the current user created the marker or is an admin. For
     * example, create_by 7 with user id 7 gives true. Create mode always gives false, which hides
     * the delete button.
     */
    private boolean checkDeleteAble() {
        if (solrotraMarker != null) {
            if (solrotraMarker.getCreate_by() == AccountBusiness.getSolrotraAccount().getSolrotraUser().getId()) {
                return true;
            }
            if (AccountBusiness.getSolrotraAccount().getSolrotraUser().isAdmin()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the permission again, so a click is ignored when deletion is not allowed. Any
     * exception from removeMarkerLocal is shown as a message and the screen stays open.
     */
    private void delete() {
        if (!checkDeleteAble()) {
            return;
        }
        try {
            ResDataManager.GpElement.Marker.removeMarkerLocal(solrotraMarker);
            loadSuccess("删除标记成功");
            finish();
        } catch (Exception e) {
            loadFailDialog("删除标记异常:" + e.getMessage());
        }
    }

    /**
     * Checks run in a fixed order: position, then name, then type (create mode only). The first
     * failure shows a dialog and stops.
     */
    private void commit(){
        String name = markerEditFragment.getName();
        String desc = markerEditFragment.getDesc();
        SolrotraMarkerType solrotraMarkerType = positionAndTypeSelectFragment.getSelectedType();
        // The latest known device position, not a point picked on the map. It is null until a fix
        // arrives.
        final Position position = PersonalBusiness.getInstance().positionMutableLiveData.getValue();
        final LatLng latLng = (position != null  ? new LatLng(position.latitude, position.longitude) : null);

        boolean isElec = markerEditOtherFragment.isElecFence();
        double radius = markerEditOtherFragment.getDistance();
        int tipsType = markerEditOtherFragment.getTipsType();


        if (latLng == null) {
            confirmTipDialog("提交失败", "无法获取定位，您可以移动到遮挡较少的地带，以确保设备能获取到定位。");
            return;
        }

        if(EmptyUtil.isEmpty(name)){
            loadFailDialog("请输入标记名称");
            return;
        }
        // In edit mode an empty type selection is accepted, and the marker keeps its stored type.
        if(solrotraMarkerType == null && isCreateMarker()){
            loadFailDialog("请选择坐标类型");
            return;
        }

        // A selected type wins. Otherwise the existing marker's type is used; the checks above
        // ensure solrotraMarker is non-null in those branches.
        final int typeId;
        if (isCreateMarker() == false && solrotraMarkerType == null) {
            typeId = solrotraMarker.getType();
        } else if (solrotraMarkerType != null) {
            typeId = solrotraMarkerType.getId();
        } else {
            typeId = solrotraMarker.getType();
        }

        // Create branch. A local save comes first, and the report to the command unit is attempted
        // only if that save succeeds.
        if (solrotraMarker == null) {
            try {
                // The type object is looked up synchronously by id. GeoPoint takes longitude
                // first, so a latLng of (30.5, 114.3) becomes GeoPoint(114.3, 30.5).
                ResDataManager.GpElement.Marker.createMarkerLocal(ResDataManager.GpElement.MarkerType.syncLocalLoadById(typeId), name,
                        new GeoPoint(latLng.longitude, latLng.latitude), radius,
                        isElec, tipsType, desc);
                loadSuccess("创建标记成功");
                finish();

            } catch (Exception e) {
                // Returning here means a marker that failed to save is never reported.
                loadFailDialog("创建标记失败:" + e.getMessage());
                return;
            }

            //发送标记给指挥机
            MyApplication.getInstance().getUser_2().subscribe(new Observer<SolrotraUser>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                // Receives the user from getUser_2 and sends the new marker under that user's id,
                // together with the selected type and the position.
                @Override
                public void onNext(@io.reactivex.annotations.NonNull SolrotraUser solrotraUser) {
                    final BleService bleService = BleService.getInstance();
                    // A null BleService instance means there is no device link, so a dialog
                    // explains the failure instead of sending. The local marker stays saved.
                    if (bleService != null) {
                        // In create mode solrotraMarkerType is non-null, because the check above
                        // enforces it. The time comes from getCurrentSecondTimeStamp.
                        bleService.sendTransferMarker(solrotraUser.getId(), solrotraMarkerType, latLng.latitude, latLng.longitude, DateTimeUtil.getCurrentSecondTimeStamp());
                       loadSuccess("创建的标记已缓存到本地");
                        finish();
                    } else {
                        new AlertDialog.Builder(mContext)
                                .setTitle("无法将标记汇报到指挥机")
                                .setMessage("失败原因:设备连接状态异常。请检查您的设备连接状态，尝试重连。")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }

                }

                // Only a titled dialog is shown. The locally saved marker is not rolled back.
                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("新标记汇报指挥机异常")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }

                @Override
                public void onComplete() {

                }
            });
        }else{
            // Edit branch. The fields are set on the shared solrotraMarker before saving, so if
            // updateMarkerLocal throws, the in-memory object already holds the new values.
            try {
                solrotraMarker.setName(name);
                solrotraMarker.setDescription(desc);
                solrotraMarker.setBuffer_distance(radius);
                // The fence flag is stored as an int, 1 for true and 0 for false.
                solrotraMarker.setIs_dynamic(isElec ? 1 : 0);
                solrotraMarker.setType(typeId);
                solrotraMarker.setFunction(tipsType);
                ResDataManager.GpElement.Marker.updateMarkerLocal(solrotraMarker);
                loadSuccess("更新标记成功");
                finish();

            } catch (Exception e) {
                loadFailDialog("更新标记失败:" + e.getMessage());
            }
        }

    }

    /**
     * Plain create: every fragment starts with no preset values.
     */
    private void initFragmentsByCreate() {
        setTitle("创建标记");
        markerEditFragment = MarkerTypeEditFragment.newInstance();
        positionAndTypeSelectFragment = PositionAndTypeSelectFragment.newInstance();
        markerEditOtherFragment = MarkerEditOtherFragment.newInstance();
    }

    /**
     * Create with a preset type: the name fragment and the type selector are both built from it.
     */
    private void initFragmentsByCreate(SolrotraMarkerType solrotraMarkerType) {
        setTitle("创建标记");
        markerEditFragment = MarkerTypeEditFragment.newInstance(solrotraMarkerType);
        positionAndTypeSelectFragment = PositionAndTypeSelectFragment.newInstance(solrotraMarkerType);
        markerEditOtherFragment = MarkerEditOtherFragment.newInstance();
    }

    /**
     * Reads the "marker" extra again and builds all three fragments from it.
     */
    private void initFragmentsByEdit() {
        solrotraMarker = (SolrotraMarker) getIntent().getExtras().getSerializable("marker");
        setTitle("编辑标记");
        markerEditFragment = MarkerTypeEditFragment.newInstance(solrotraMarker);
        positionAndTypeSelectFragment = PositionAndTypeSelectFragment.newInstance(solrotraMarker);
        markerEditOtherFragment = MarkerEditOtherFragment.newInstance(solrotraMarker);
    }

    /**
     * Mode comes from the extras. "marker" means edit; otherwise "markerType" means create with a
     * preset type; otherwise it is a plain create. This must run before the delete-button check,
     * which depends on solrotraMarker.
     */
    private void initFragments() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            solrotraMarker = (SolrotraMarker) bundle.getSerializable("marker");
            if (solrotraMarker != null) {
                initFragmentsByEdit();
            } else {
                final SolrotraMarkerType solrotraMarkerType = (SolrotraMarkerType) bundle.getSerializable("markerType");
                if (solrotraMarkerType != null) {
                    initFragmentsByCreate(solrotraMarkerType);
                } else {
                    initFragmentsByCreate();
                }
            }
        } else {
            initFragmentsByCreate();
        }


        // Visibility follows checkDeleteAble, so it depends on solrotraMarker having been set just
        // above.
        if (checkDeleteAble()) {
            binding.btnDelete.setVisibility(View.VISIBLE);
        } else {
            binding.btnDelete.setVisibility(View.GONE);
        }

        // All three containers are filled in one transaction.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.layoutInfo.getId(), markerEditFragment)
                .replace(binding.layoutPositonAndType.getId(), positionAndTypeSelectFragment)
                .replace(binding.layoutOther.getId(), markerEditOtherFragment)
                .commit();
    }

    /**
     * No extras, so initFragments chooses plain create.
     */
    public static void startActivityToCreateMarker(Context context) {
        context.startActivity(new Intent(context, AddOrEditMarkerActivity.class));
    }

    /**
     * Passes the type as the "markerType" extra, which initFragments uses only when no "marker"
     * extra is present.
     */
    public static void startActivityToCreateMarker(Context context, SolrotraMarkerType markerType) {
        Intent intent = new Intent(context, AddOrEditMarkerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("markerType", markerType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Passes the marker as the "marker" extra, which puts the screen in edit mode.
     */
    public static void startActivityToEditMarker(Context context, SolrotraMarker solrotraMarker) {
        Intent intent = new Intent(context, AddOrEditMarkerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("marker", solrotraMarker);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The title is set only when it is non-null and non-empty; the message is always set.
     */
    private void confirmTipDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        if (title != null && title.isEmpty() == false) {
            builder.setTitle(title);
        }
        builder.setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
