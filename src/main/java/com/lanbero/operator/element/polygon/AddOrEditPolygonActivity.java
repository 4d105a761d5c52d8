/*
 * Screen that creates a new area polygon or edits an existing one, depending on whether a polygon
 * arrives in the launch intent. Three fragments split the form: one holds name and description,
 * one the vertex list and area type, and one the electronic fence options. initFragments runs from
 * onCreate and sets solrotraPolygon and all three fragments, which commit later reads. commit
 * validates the inputs and then calls either the organisation's createPolygon or the polygon's own
 * update. It chains OfflineDataVM.polygonUpdate and, on the main thread, reports success and
 * closes the screen.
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
import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.operator.center.system_data.OfflineDataVM;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.databinding.ActivityAddOrEditMarkerBinding;
import com.lanbero.util.EmptyUtil;
import com.amap.api.maps.model.LatLng;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 创建或编辑区域
 */
public class AddOrEditPolygonActivity extends BaseActivity {
    ActivityAddOrEditMarkerBinding binding;
    /**
     * Despite the field name, this holds a PolygonTypeEditFragment, which supplies the name and
     * description read in commit.
     */
    PolygonTypeEditFragment markerEditFragment;
    PolygonPositionAndTypeFragment positionAndTypeSelectFragment;
    PolygonEditOtherFragment markerEditOtherFragment;
    /**
     * Created in setVM; commit runs its polygonUpdate after every successful create or update.
     */
    OfflineDataVM vm;

    /**
     * Null means create mode and non-null means edit mode; it is set only from the launch extras
     * in initFragments.
     */
    SolrotraPolygon solrotraPolygon;

    @Override
    public IBaseVM setVM() {
        vm = new OfflineDataVM();
        return vm;
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, com.lanbero.operator.R.layout.activity_add_or_edit_marker, null, false);
        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
        initFragments();
        return binding.getRoot();
    }

    /**
     * Collects every form value first, then rejects in a fixed order: empty name, missing type
     * when creating, null coordinates, fewer than three coordinates, and fence on with tip type
     * -1. The first failure shows a message and returns, so nothing is sent.
     */
    private void commit() {
        String name = markerEditFragment.getName();
        String desc = markerEditFragment.getDesc();
        List<LatLng> latLngList = positionAndTypeSelectFragment.getLatLngList();
        SolrotraPolygonType solrotraPolygonType = positionAndTypeSelectFragment.getSelectedType();
        boolean useElecFence = markerEditOtherFragment.isElecFence();
        double bufferDistance = markerEditOtherFragment.getDistance();
        int elceFenceTypeAbility = markerEditOtherFragment.getTipsType();
        int polygonTypeId;
        if(EmptyUtil.isEmpty(name)) {
            loadError("请输入标记名称");
            return;
        }
        if(solrotraPolygonType == null && isCreateLine()) {
            loadError("请选择路线类型");
            return;
        }

        // In create mode the check above guarantees a selected type. So solrotraPolygon.getType()
        // is only reached while editing, when solrotraPolygon is non-null.
        if(isCreateLine() || solrotraPolygonType != null) {
            polygonTypeId = solrotraPolygonType != null ? solrotraPolygonType.getId() : solrotraPolygon.getType();
        } else {
            polygonTypeId = solrotraPolygon.getType();
        }

        // Only a null list gets this location message; an empty list falls through to the size
        // check instead.
        if(latLngList == null) {
            loadError("获取不到您当前位置，请移动到开阔地带或打开流量/wifi开关");
            return;
        }

        // Exactly three points passes; a two-point list, for example, is rejected here.
        if(latLngList.size() < 3) {
            loadError("需要三个以上的坐标");
            return;
        }

        // -1 means no tip type was chosen, and it is only checked with the fence on, so an area
        // without a fence can be sent with -1.
        if(useElecFence && elceFenceTypeAbility == -1) {
            loadError("请选择提示类型");
            return;
        }

        // Splits the points into two parallel arrays with the same index per vertex: for a
        // four-point list, lats[2] and lngs[2] both come from the third point. Only the create
        // branch passes them on, since update takes no coordinates.
        final double[] lats = new double[latLngList.size()];
        final double[] lngs = new double[latLngList.size()];
        for(int i=0; i<latLngList.size(); i++) {
            LatLng latLng = latLngList.get(i);
            lats[i] = latLng.latitude;
            lngs[i] = latLng.longitude;
        }

        if(solrotraPolygon == null) {
            // Each flatMap starts only after the previous step emits: first the organisation, then
            // createPolygon's EditItem, then polygonUpdate's Boolean.
            MyApplication.getInstance().getOrg()
                    .flatMap(new Function<SolrotraOrg, ObservableSource<EditItem>>() {
                        @Override
                        public ObservableSource<EditItem> apply(SolrotraOrg solrotraOrg) throws Exception {
                            return solrotraOrg.createPolygon(name, desc, lats, lngs, bufferDistance, polygonTypeId, elceFenceTypeAbility);
                        }
                    })
                    .flatMap(new Function<EditItem, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(EditItem editItem) throws Exception {
                            return vm.polygonUpdate();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonViewObserver<Boolean>(mContext) {
                        // Runs on the main thread because of observeOn above, which is where the
                        // success message and finish must run.
                        @Override
                        public void onNext1(Boolean aBoolean) {
                            loadSuccess("创建标记成功");
                            finish();
                        }
                    });
        } else {
            // Edit path: the polygon's current status is passed back unchanged, so only name,
            // description, buffer, type and tip type are written.
            solrotraPolygon.update(name, desc, bufferDistance, polygonTypeId, solrotraPolygon.getStatus(), elceFenceTypeAbility)
                    .flatMap(new Function<EditItem, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(EditItem editItem) throws Exception {
                            return vm.polygonUpdate();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonViewObserver<Boolean>(mContext) {
                        @Override
                        public void onNext1(Boolean aBoolean) {
                            loadSuccess("编辑标记成功");
                            finish();
                        }
                    });
        }

    }

    private boolean isCreateLine() {
        return solrotraPolygon == null;
    }

    /**
     * Launch modes: no extras gives a blank create. A "solrotraPolygon" extra gives edit. A
     * "polygonType" extra gives create with that type preselected. The keys must match the static
     * starters below. Every branch assigns all three fragments before the transaction uses them.
     */
    private void initFragments() {
        // Null when launched through the no-argument starter, since that starter adds no extras.
        Bundle extras = getIntent().getExtras();
        if(extras == null) {
            initFragmentsByCreate();
        } else {
            // getSerializable returns null when the key is absent, which sends the flow on to the
            // type check.
            solrotraPolygon = (SolrotraPolygon) extras.getSerializable("solrotraPolygon");
            if(solrotraPolygon != null) {
                initFragmentsByEdit();
            } else {
                SolrotraPolygonType polygonType =  (SolrotraPolygonType) extras.getSerializable("polygonType");
                if(polygonType != null) {
                    initFragmentsByCreate(polygonType);
                } else {
                    initFragmentsByCreate();
                }
            }
        }
        // replace swaps out any fragment already in each container. commit schedules the
        // transaction rather than running it at once, so the fragments attach after onCreate
        // returns.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(binding.layoutInfo.getId(), markerEditFragment)
                .replace(binding.layoutPositonAndType.getId(), positionAndTypeSelectFragment)
                .replace(binding.layoutOther.getId(), markerEditOtherFragment)
                .commit();
    }

    /**
     * Create mode with the given type handed to the position-and-type fragment; the other two
     * fragments start empty.
     */
    private void initFragmentsByCreate(SolrotraPolygonType polygonType) {
        setTitle("创建区域");
        markerEditFragment = PolygonTypeEditFragment.newInstance();
        positionAndTypeSelectFragment = PolygonPositionAndTypeFragment.newInstance(polygonType);
        markerEditOtherFragment = PolygonEditOtherFragment.newInstance();
    }

    private void initFragmentsByCreate() {
        setTitle("创建区域");
        markerEditFragment = PolygonTypeEditFragment.newInstance();
        positionAndTypeSelectFragment = PolygonPositionAndTypeFragment.newInstance();
        markerEditOtherFragment = PolygonEditOtherFragment.newInstance();
    }

    /**
     * Hands the same polygon to all three fragments so each can show its current values.
     */
    private void initFragmentsByEdit() {
        setTitle("编辑区域");
        markerEditFragment = PolygonTypeEditFragment.newInstance(solrotraPolygon);
        positionAndTypeSelectFragment = PolygonPositionAndTypeFragment.newInstance(solrotraPolygon);
        markerEditOtherFragment = PolygonEditOtherFragment.newInstance(solrotraPolygon);
    }

    public static void startActivityToCreateMarker(Context context) {
        Intent intent = new Intent(context, AddOrEditPolygonActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses the "polygonType" key that initFragments reads to preselect the type.
     */
    public static void startActivityToCreateMarker(Context context, SolrotraPolygonType polygonType) {
        Intent intent = new Intent(context, AddOrEditPolygonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("polygonType", polygonType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Uses the "solrotraPolygon" key that initFragments reads to enter edit mode.
     */
    public static void startActivityToEditPolygon(Context context, SolrotraPolygon polygon) {
        Intent intent = new Intent(context, AddOrEditPolygonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("solrotraPolygon", polygon);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }



}
