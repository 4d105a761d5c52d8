/*
 * Hosts three fragments, for name and description, for points and type, and for buffer and alert
 * options. It picks its mode from the intent extras: edit an existing line, create with a preset
 * type, or create blank. In edit mode the line is first fetched by id, and the fragments are built
 * only after it arrives; the query's Disposable is kept so onDestroy can cancel it. commit gathers
 * the fragment values and validates them. It then either creates a line through the org or updates
 * the loaded line, refreshes through vm.lineUpdate and finishes.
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
import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.SolrotraLineType;
import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.solrotra_rx.util.query.QueryResult;
import com.lanbero.operator.R;
import com.lanbero.operator.center.system_data.OfflineDataVM;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.databinding.ActivityAddOrEditMarkerBinding;
import com.lanbero.util.EmptyUtil;
import com.amap.api.maps.model.LatLng;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * One screen both creates and edits lines. solrotraLine is null in create mode and holds the loaded
 * line in edit mode.
 */
public class AddOrEditLineActivity extends BaseActivity {
    /**
     * Reuses the marker add/edit layout, whose three containers receive the line fragments.
     */
    ActivityAddOrEditMarkerBinding binding;

    OfflineDataVM vm;

    /**
     * These stay null until fragments are created; in edit mode that waits for the query, so
     * commit guards against them.
     */
    LinePositionAndTypeFragment positionAndTypeSelectFragment;
    LineEditOtherFragment markerEditOtherFragment;
    LineTypeEditFragment markerEditFragment;

    SolrotraLine solrotraLine;

    /**
     * Set only in edit mode, when the query subscribes; onDestroy disposes it.
     */
    Disposable lineQueryDisposable;

    @Override
    public IBaseVM setVM() {
        return vm = new OfflineDataVM();
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_add_or_edit_marker, null, false);
        binding.btnCommit.setOnClickListener(v -> commit());

        initFragments2();

        return binding.getRoot();
    }

    private void commit() {
        // Returns without a message if the button is pressed before the edit-mode fragments exist.
        if (markerEditFragment == null || positionAndTypeSelectFragment == null || markerEditOtherFragment == null) {
            return;
        }
        //name
        String name = markerEditFragment.getName();

        //desc
        String desc = markerEditFragment.getDesc();

        //axs
        List<LatLng> latLngList = positionAndTypeSelectFragment.getLatLngList();

        //lineType
        SolrotraLineType polelineTypeBean = positionAndTypeSelectFragment.getSelectedType();
        markerEditOtherFragment.isElecFence();
        //buffer
        double buffer = markerEditOtherFragment.getDistance();
        //tips
        int tipsType = markerEditOtherFragment.getTipsType();

        if(EmptyUtil.isEmpty(name)){
            loadError("请输入路线名称");
            return;
        }
        // A type is required only in create mode; in edit mode a missing choice falls back to the
        // line's own type below.
        if(polelineTypeBean == null && isCreateLine()){
            loadError("请选择路线类型");
            return;
        }

        //判断类型
        // 可能处于编辑状态
        int typeId;
        // Example: editing with no new choice keeps solrotraLine.getType(). In the else branch
        // polelineTypeBean is non-null in both modes, so the chosen id is used.
        if(!isCreateLine() && polelineTypeBean == null){
            typeId = solrotraLine.getType();
        }else{
            typeId = polelineTypeBean != null ? polelineTypeBean.getId() : solrotraLine.getType();
        }

        // A null list is reported as a location problem.
        if (latLngList == null) {
            loadError("获取不到您当前位置，请移动到开阔地带或打开流量/wifi开关");
            return;
        }

        // Two points is the minimum; an empty or single-point list stops here.
        if(latLngList.size() < 2){
            loadError("需要两个以上的坐标");
            return;
        }

        // axs receives latitudes and ays longitudes, with index i matching point i of the
        // fragment's list.
        double axs[] = new double[latLngList.size()];
        double ays[] = new double[latLngList.size()];
        for (int i = 0; i < latLngList.size(); i ++) {
            LatLng latLng = latLngList.get(i);
            axs[i] = latLng.latitude;
            ays[i] = latLng.longitude;
        }

        // A null solrotraLine means create mode; otherwise the loaded line is updated in place.
        if(solrotraLine == null){
            MyApplication.getInstance().getOrg()
                    .flatMap(new Function<SolrotraOrg, ObservableSource<EditItem>>() {
                        @Override
                        public ObservableSource<EditItem> apply(SolrotraOrg solrotraOrg) throws Exception {
                            return solrotraOrg.createLine(name, desc, axs, ays, buffer,
                                    typeId, tipsType);
                        }
                    })
                    .flatMap(new Function<EditItem, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(EditItem solrotraLineEditItem) throws Exception {
                            // After creation the line data is refreshed before the success
                            // message.
                            return vm.lineUpdate();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonViewObserver<Boolean>(mContext) {
                        @Override
                        public void onNext1(Boolean aBoolean) {
                            loadSuccess("创建标记成功");
                            finish();
                        }
                    });
        }else{
            // Edit sends the name, description, buffer, type and tips with the line's current
            // status; the coordinate arrays are used only by the create branch.
            solrotraLine.update(name, desc, buffer, typeId, solrotraLine.getStatus(), tipsType)
                    .flatMap(new Function<EditItem, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(EditItem solrotraLineEditItem) throws Exception {
                            // Refreshes line data after the update, as in create mode.
                            return vm.lineUpdate();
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
        // Also true in edit mode until the query has loaded the line.
        return solrotraLine == null;
    }

    @Override
    protected void onDestroy() {
        // Disposing stops delivery of a pending query, so its callbacks cannot build fragments or
        // call finish after destruction.
        if (lineQueryDisposable != null) {
            lineQueryDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initFragments2() {
        // The key "solrotraLine" holds an int id. getInt returns 0 when the key is absent, so 0
        // means not editing. An id takes priority over a preset type. With no extras, a blank
        // create form is shown.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            int lineId = bundle.getInt("solrotraLine");
            SolrotraLineType solrotraLineType = (SolrotraLineType) bundle.getSerializable("lineType");

            if(lineId != 0){
                initFragmentWithEditSolrotraLine(lineId);
            }else if(solrotraLineType != null){
                initFragmentWithEditSolrotraLineType(solrotraLineType);
            }else{
                initFragmentDefault();
            }
        }else{
            initFragmentDefault();
        }
    }

    /**
     * 新建
     */
    void initFragmentDefault(){
        initFragmentsByCreate();
    }

    /**
     * 设定类型创建
     */
    void initFragmentWithEditSolrotraLineType(SolrotraLineType type) {
        initFragmentsByCreate(type);
    }

    /**
     * 编辑（init）
     */
    void initFragmentWithEditSolrotraLine(int solrotraLineId) {
        // Edit mode: the fragments are built only in onNext, once the line is loaded.
        MyApplication.getInstance().getOrg()
                .flatMap(new Function<SolrotraOrg, ObservableSource<QueryResult<SolrotraLine>>>() {
                    @Override
                    public ObservableSource<QueryResult<SolrotraLine>> apply(SolrotraOrg solrotraOrg) throws Exception {
                        return solrotraOrg.queryLineById(solrotraLineId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryResult<SolrotraLine>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel the query if the screen closes first.
                        lineQueryDisposable = d;
                    }

                    @Override
                    public void onNext(QueryResult<SolrotraLine> solrotraLineQueryResult) {
                        if(solrotraLineQueryResult.isSuccess()){
                            // Takes the first item of the result data as the line to edit.
                            solrotraLine = solrotraLineQueryResult.data.get(0);

                            initFragmentsByEdit();
                        }else{
                            // A failed result and a stream error both show the same message and
                            // close the screen.
                            loadError("获取路线数据失败");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadError("获取路线数据失败");
                        finish();
                    }

                    // Nothing to do here; a query that completes without a value leaves the screen
                    // with no fragments.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Blank create: all three fragments start empty.
     */
    private void initFragmentsByCreate(){
        setTitle("创建路线");
        markerEditFragment = LineTypeEditFragment.newInstance();
        positionAndTypeSelectFragment = LinePositionAndTypeFragment.newInstance();
        markerEditOtherFragment = LineEditOtherFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(binding.layoutInfo.getId(), markerEditFragment)
                .replace(binding.layoutPositonAndType.getId(), positionAndTypeSelectFragment)
                .replace(binding.layoutOther.getId(), markerEditOtherFragment)
                .commit();
    }

    /**
     * Same as the blank create, except the points-and-type fragment receives the preset type.
     */
    private void initFragmentsByCreate(SolrotraLineType type){
        setTitle("创建路线");
        markerEditFragment = LineTypeEditFragment.newInstance();
        positionAndTypeSelectFragment = LinePositionAndTypeFragment.newInstance(type);
        markerEditOtherFragment = LineEditOtherFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(binding.layoutInfo.getId(), markerEditFragment)
                .replace(binding.layoutPositonAndType.getId(), positionAndTypeSelectFragment)
                .replace(binding.layoutOther.getId(), markerEditOtherFragment)
                .commit();
    }

    /**
     * Each fragment receives the loaded line so it can show its current values.
     */
    private void initFragmentsByEdit(){
        setTitle("编辑路线");
        markerEditFragment = LineTypeEditFragment.newInstance(solrotraLine);
        positionAndTypeSelectFragment = LinePositionAndTypeFragment.newInstance(solrotraLine);
        markerEditOtherFragment = LineEditOtherFragment.newInstance(solrotraLine);
        getSupportFragmentManager().beginTransaction()
                .replace(binding.layoutInfo.getId(), markerEditFragment)
                .replace(binding.layoutPositonAndType.getId(), positionAndTypeSelectFragment)
                .replace(binding.layoutOther.getId(), markerEditOtherFragment)
                .commit();
    }

    /**
     * No extras, so initFragments2 falls through to a blank create form.
     */
    public static void startActivityToCreateLine(Context context){
        context.startActivity(new Intent(context, AddOrEditLineActivity.class));
    }

    /**
     * 根据路线类型创造路线
     */
    public static void startActivityToCreateLine(Context context, SolrotraLineType lineType){
        Intent intent = new Intent(context, AddOrEditLineActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("lineType", lineType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * An id of 0 would open a create form, since initFragments2 treats 0 as not editing.
     */
    public static void startActivityToEditLine(Context context, int solrotraLineId){
        Intent intent = new Intent(context, AddOrEditLineActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("solrotraLine", solrotraLineId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
