/*
 * Shows two lists for the signed-in user: roll calls they started and roll calls they received.
 * Each onStart reloads both lists from the user's local database on an io thread and passes the
 * rows, converted to Style2VO items, to the adapters on the main thread. The bound layout calls
 * rollCall. That loads the groups, shows a picker dialog and, once a group is chosen, loads its
 * members and stores a new roll call with those members. The groups field links the group-loading
 * step to the dialog's click handler.
 */
package com.lanbero.operator.coorperation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.CommunicateManager;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.adapter.Style2Adapter;
import com.lanbero.operator.common.adapter.Style2VO;
import com.lanbero.operator.common.adapter.Style2VOFactory;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.other.OtherSqliteOpenHelper;
import com.lanbero.operator.common.data.other.RollCallAssoicatedTableHelper;
import com.lanbero.operator.common.data.other.RollCallTableHelper;
import com.lanbero.operator.common.utils.MyTimeUtil;
import com.lanbero.operator.coorperation.bean.RollCallTableBean;
import com.lanbero.operator.databinding.FragmentRollcallMainBinding;
import com.lanbero.operator.service.BleService;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RollCallMainActivity extends BaseActivity implements IHandlerRollCall {
    FragmentRollcallMainBinding binding;
    Style2Adapter originateAdapter;
    Style2Adapter responseAdapter;

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        setTitle("点名");
        binding = DataBindingUtil.inflate(inflater, com.lanbero.operator.R.layout.fragment_rollcall_main, null, false);
        binding.setHandler(this);
        initRecycleView();
        return binding.getRoot();
    }

    private void initRecycleView() {
        // Each list needs its own layout manager and adapter. Originate items go to
        // recycleviewOriginate and received items go to recycleviewReceive.
        binding.recycleviewOriginate.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycleviewReceive.setLayoutManager(new LinearLayoutManager(mContext));
        originateAdapter = new Style2Adapter(mContext);
        responseAdapter = new Style2Adapter(mContext);
        binding.recycleviewOriginate.setAdapter(originateAdapter);
        binding.recycleviewReceive.setAdapter(responseAdapter);
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in onCreate refreshes both lists every time the screen becomes
        // visible again, for example after returning from another screen.
        loadData();
    }

    /**
     * The two chains below run independently, so either list may fill first. Each re-queries
     * whenever getUser_2 emits a user.
     */
    private void loadData() {
        //加载我的发起
        MyApplication.getInstance().getUser_2()
                .map(new Function<SolrotraUser, List<Style2VO>>() {
                    @Override
                    public List<Style2VO> apply(SolrotraUser solrotraUser) throws Exception {
                        // The current user's id is passed both to build the database helper and to
                        // filter the query.
                        OtherSqliteOpenHelper helper = new OtherSqliteOpenHelper(mContext, solrotraUser.getId());
                        List<RollCallTableBean> s = RollCallTableHelper.queryMyOriginate(helper, solrotraUser.getId());
                        List<Style2VO> list = new ArrayList<>();
                        for (RollCallTableBean bean : s) {
                            // Each database row becomes exactly one list item, so an empty query
                            // yields an empty list.
                            list.add(Style2VOFactory.createForRollCall(bean));
                        }
                        return list;
                    }

                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<Style2VO>>(mContext) {
                    @Override
                    public void onNext1(List<Style2VO> vos) {
                        originateAdapter.onRefreshData(vos);
                    }
                });

        //加载我的收到的点名
        MyApplication.getInstance().getUser_2()
                .map(new Function<SolrotraUser, List<Style2VO>>() {
                    @Override
                    public List<Style2VO> apply(SolrotraUser solrotraUser) throws Exception {
                        OtherSqliteOpenHelper helper = new OtherSqliteOpenHelper(mContext, solrotraUser.getId());
                        List<RollCallTableBean> s = RollCallTableHelper.queryMyReceive(helper, solrotraUser.getId());
                        List<Style2VO> list = new ArrayList<>();
                        for (RollCallTableBean bean : s) {
                            list.add(Style2VOFactory.createForRollCall(bean));
                        }
                        return list;
                    }

                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<Style2VO>>(mContext) {
                    @Override
                    public void onNext1(List<Style2VO> vos) {
                        responseAdapter.onRefreshData(vos);
                    }
                });

    }

    //启动点名主界面
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RollCallMainActivity.class));
    }

    @Override
    public void rollCall() {
        showDialogToSelectGroup();
    }

    List<SolrotraGroup> groups;

    private void showDialogToSelectGroup() {
        // No subscribeOn is set here, so the map step runs on whatever thread the group load emits
        // on.
        ResDataManager.GpPerson.Group.load()
                .map(new Function<List<SolrotraGroup>, List<String>>() {
                    @Override
                    public List<String> apply(List<SolrotraGroup> otherGroups) throws Exception {
                        // Stored so the dialog click can turn a selected position back into a
                        // group. Names are added in the same order, so position i in the dialog is
                        // groups.get(i).
                        groups = otherGroups;
                        List<String> strings = new ArrayList<>();
                        for (SolrotraGroup group : groups) {
                            strings.add(group.getName());
                        }
                        return strings;

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<String>>(mContext) {
                    @Override
                    public void onNext1(List<String> groupNames) {
                        // toArray fills the pre-sized array; with no groups the dialog shows no
                        // items.
                        String[] items = new String[groupNames.size()];
                        items = groupNames.toArray(items);
                        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(mContext)
                                .addItems(items, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // which is the clicked position in items, which matches
                                        // the order of groups.
                                        SolrotraGroup group = groups.get(which);
                                        rollCallGroup(group);
                                        dialog.dismiss();
                                    }
                                });
                        builder.show();
                    }
                });
    }

    private void rollCallGroup(SolrotraGroup group) {
        // Members are loaded for just the one chosen group by wrapping its id in a single-element
        // list.
        ResDataManager.GpPerson.Member.loaclLoadInGroupId(Collections.singletonList(group.getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<SolrotraMember>>(mContext) {
                    @Override
                    public void onNext1(List<SolrotraMember> solrotraMembers) {
                        // Only communication mode 2 stores a roll call. Any other mode shows an
                        // error. In mode 2 with no BleService instance, nothing is stored and no
                        // message appears.
                        if (CommunicateManager.getCommMode() == 2) {
                            if (BleService.getInstance() != null) {
                                // The user comes from the account here, not from getUser_2 as in
                                // loadData.
                                SolrotraUser user = AccountBusiness.getSolrotraAccount().getSolrotraUser();
                                OtherSqliteOpenHelper helper = new OtherSqliteOpenHelper(mContext, user.getId());
                                // The same second-level timestamp is passed to both inserts, so a
                                // roll call started at second t is written as t in the roll-call
                                // table and in every associated member row. Two roll calls started
                                // within the same second would pass the same value.
                                int currentTime = MyTimeUtil.getCurrentSecondTimeStamp();
                                RollCallTableHelper.insert(helper, currentTime, user.getId(), 0);
                                RollCallAssoicatedTableHelper.insertArray(helper, currentTime, solrotraMembers);

                                // The success message appears after both inserts; nothing here
                                // refreshes the lists, so the new row shows on the next onStart.
                                loadSuccess("点名功能尚未完成,敬请期待...");
                            }

                        } else {
                            loadError("当前场景模式暂不支持");
                        }
                    }
                });
    }

}
