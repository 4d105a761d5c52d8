/*
 * Builds the member tab, which shows three lists (members, groups and system members) bound to one
 * data-binding layout, where taps open a chat, a group's detail or the offline sync screen. When
 * the view is created it subscribes to routing-table updates and uses them to refresh the members'
 * online state. If the BLE service is not running yet, it first waits for the app-wide
 * service-state stream to report that service ready. Each onStart reloads all three lists from the
 * view model and applies the last cached routing table to the member rows. The single routing
 * subscription is kept in routingDisposable, which is disposed when the view is rebuilt and in
 * onDestroy.
 */
package com.lanbero.operator.member;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.operator.R;
import com.lanbero.operator.business.PositionBusiness;
import com.lanbero.operator.center.system_data.OfflineDataActivity2;
import com.lanbero.operator.chat.ChatActivity;
import com.lanbero.operator.common.CellServiceState;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.databinding.FragmentMemberBinding;
import com.lanbero.operator.service.BleService;
import com.lanbero.operator.service.RoutingTableBean;
import com.lanbero.util.log.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public class MemberFragment extends BaseFragment {
    /**
     * Created in setVM and used by onStart to load the three lists.
     */
    IMemberVM memberVM;
    FragmentMemberBinding memberBinding;
    MemberAdapter memberAdapter;
    GroupAdapter groupAdapter;
    SystemAdapter systemAdapter;
    /**
     * The routing-table subscription; it is replaced on every onCreateView.
     */
    private Disposable routingDisposable;

    @Override
    public IBaseVM setVM() {
        return memberVM = new MemberVM();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        // The layout is inflated without a parent, and its root is what this method returns.
        memberBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_member, null, false);
        // The adapters must exist before the binding is given them on the next lines.
        initAdapter(); //初始化适配器

        memberBinding.setGroupAdapter(groupAdapter);
        memberBinding.setMemberAdapter(memberAdapter);
        memberBinding.setSystemAdapter(systemAdapter);

        // Disposes the earlier subscription so that a rebuilt view does not leave two observers
        // both refreshing memberAdapter.
        if (routingDisposable != null) {
            routingDisposable.dispose();
        }
        // Results are moved to the main thread because onNext touches the adapter.
        subcriseBleServiceState().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<RoutingTableBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is kept so that onDestroy and the next onCreateView can cancel
                // it.
                routingDisposable = d;
                LogUtil.i("Operator.ble.002F","开始订阅路由表信息");
            }

            /**
             * 根据路由表刷新用户在线状态信息
             */
            @Override
            public void onNext(List<RoutingTableBean> routingTableBeans) {
                LogUtil.i("Operator.ble.002F","路由表信息");
                memberAdapter.refreshOnlineState(routingTableBeans);
            }

            @Override
            public void onError(Throwable e) {
                // By the Rx contract the stream ends after an error, so online state stops
                // updating until the view is created again.
                LogUtil.e("Operator.ble.002F","订阅路由表信息异常:"+e.getMessage());
            }

            @Override
            public void onComplete() {
                LogUtil.i("Operator.ble.002F","订阅路由表结束");
            }
        });

        return memberBinding.getRoot();
    }

    /**
     * The choice is made once, at subscribe time, based on whether a BleService instance exists at
     * that moment.
     */
    private Observable<List<RoutingTableBean>> subcriseBleServiceState(){
        LogUtil.i("Operator.ble.002F","MemberFragmentSubcrise");
        if(BleService.getInstance() != null){
            return PositionBusiness.getInstance().getRoutingTableBeanPublishSubject();
        }else{
            // 等待蓝牙服务启动后再订阅路由表
            return MyApplication.getInstance().serviceStatePublishSubject.filter(new Predicate<CellServiceState>() {
                @Override
                public boolean test(CellServiceState cellServiceState) throws Exception {
                    return cellServiceState.serviceType == CellServiceState.BLE_SERVICE &&
                            cellServiceState.state == CellServiceState.STATE_READY;
                }
            }).flatMap(new Function<CellServiceState, ObservableSource<List<RoutingTableBean>>>() {
                @Override
                public ObservableSource<List<RoutingTableBean>> apply(CellServiceState cellServiceState) throws Exception {
                    return PositionBusiness.getInstance().getRoutingTableBeanPublishSubject();
                }
            });
        }
    }

    public TextView getSectionTextView(String text){
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(text);
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid a
        // second density scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_m));
        textView.setTextColor(getContext().getColor(R.color.common_title));

        return textView;
    }

    private void initAdapter(){
        memberAdapter = new MemberAdapter(getContext(), new MyItemClickListener<SolrotraMember>() {
            @Override
            public void onItemClick(SolrotraMember data, int position) {
                // Opens a chat for the tapped member's user id.
                ChatActivity.startActivity(getContext(), data.getUser_id(), 0);
            }
        }); //初始化成员列表适配器
        // The empty view's action sends the user to the offline data sync screen.
        memberAdapter.setEmptyViewClick(new MemberAdapter.EmptyViewClick() {
            @Override
            public void goToSyncData() {
                OfflineDataActivity2.startActivity(getContext());
            }
        });

        groupAdapter = new GroupAdapter(getContext(), new MyItemClickListener<SolrotraGroup>() {
            @Override
            public void onItemClick(SolrotraGroup data, int position) {
                GroupDetailActivity.startActivity(getContext(), data);
            }
        });

        systemAdapter = new SystemAdapter(getContext(), new MyItemClickListener<SystemMemberItemVO>() {
            @Override
            public void onItemClick(SystemMemberItemVO data, int position) {
                // Passes 0 where member rows pass the user id.
                ChatActivity.startActivity(getContext(), 0, 0);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, so the lists reload each time the fragment becomes visible
        // again.
        memberVM.loadMembers().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<List<SolrotraMember>>(getContext(), false) {
            @Override
            public void onNext1(List<SolrotraMember> solrotraMembers) {
                // The new rows are set first so that the online state applied below refers to
                // them.
                memberAdapter.onRefreshData(solrotraMembers);

                try {
                    //结合路由表信息显示在线状态
                    if(BleService.getInstance() != null){
                        // Uses the last cached routing table, so rows show online state before the
                        // next routing update arrives; a null or empty table is skipped.
                        List<RoutingTableBean> routingTableBeans = PositionBusiness.getInstance().getLastRoutingTableList();
                        if(routingTableBeans != null && routingTableBeans != null && routingTableBeans.size() > 0){
                            memberAdapter.refreshOnlineState(routingTableBeans);
                        }
                    }
                }catch (Exception e){
                    // Any exception here is only printed, so the member list stays displayed
                    // without online state.
                    e.printStackTrace();
                }

            }
        });

        memberVM.loadGroups().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<List<SolrotraGroup>>(getContext(), false) {
            @Override
            public void onNext1(List<SolrotraGroup> solrotraGroups) {
                groupAdapter.onRefreshData(solrotraGroups); //刷新数据
            }
        });

        memberVM.loadSystemMembers().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<List<SystemMemberItemVO>>(getContext(), false) {
            @Override
            public void onNext1(List<SystemMemberItemVO> systemMemberItemVOS) {
                systemAdapter.onRefreshData(systemMemberItemVOS);
            }
        });
    }

    public static MemberFragment newInstance() {
        // Arguments are an empty bundle; the fragment needs no inputs.
        Bundle args = new Bundle();
        MemberFragment fragment = new MemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        // The routing subscription is cancelled before the fragment is torn down.
        if (routingDisposable != null) {
            routingDisposable.dispose();
        }
        super.onDestroy();
    }
}
