/*
 * Builds roll-call list items from the user's local database. loadMyOriginate reads the rows the
 * user started; for each one, queryRollCallDetail combines the current user with all known members
 * to fill in who received the roll call and who was in it. It then converts each result to a
 * Style2VO. loadMyReceive converts the received rows directly. myRollCallMpas caches one
 * MyOriginateRollCall per roll-call id across all calls, so a later detail query refills the same
 * object.
 */
package com.lanbero.operator.coorperation;

import android.content.Context;
import android.util.SparseArray;

import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.adapter.Style2VO;
import com.lanbero.operator.common.adapter.Style2VOFactory;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.other.OtherSqliteOpenHelper;
import com.lanbero.operator.common.data.other.RollCallAssoicatedTableHelper;
import com.lanbero.operator.common.data.other.RollCallTableHelper;
import com.lanbero.operator.coorperation.bean.MyOriginateRollCall;
import com.lanbero.operator.coorperation.bean.RollCallTableBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RollCallVM implements IBaseVM {
    /**
     * Keyed by roll-call id; entries are only added, never removed, so the cache lives as long as
     * this object.
     */
    Map<Integer, MyOriginateRollCall> myRollCallMpas;
    OtherSqliteOpenHelper otherSqliteOpenHelper;

    /**
     * The helper is created once for the user signed in at the first call and then reused. The
     * declared NullPointerException is unchecked and comes from the account or user lookup
     * returning null.
     */
    public OtherSqliteOpenHelper getDBHelper() throws NullPointerException {
        if (otherSqliteOpenHelper == null) {
            int userId = AccountBusiness.getSolrotraAccount().getSolrotraUser().getId();
            otherSqliteOpenHelper = new OtherSqliteOpenHelper(context, userId);
        }
        return otherSqliteOpenHelper;
    }

    Context context;

    public RollCallVM(Context context) {
        this.context = context;
        this.myRollCallMpas = new HashMap<>();
    }

    public Observable<Style2VO> loadMyOriginate() {
        int userId = AccountBusiness.getSolrotraAccount().getSolrotraUser().getId();
        // The database query runs right away on the caller's thread when this method is called,
        // not on subscribe. fromIterable receives the finished list.
        return Observable.fromIterable(RollCallTableHelper.queryMyOriginate(new OtherSqliteOpenHelper(context, userId), userId))
                .flatMap(new Function<RollCallTableBean, ObservableSource<MyOriginateRollCall>>() {
                    @Override
                    public ObservableSource<MyOriginateRollCall> apply(RollCallTableBean bean) throws Exception {
                        return queryRollCallDetail(bean.rollCallId);
                    }
                })
                .map(new Function<MyOriginateRollCall, Style2VO>() {
                    @Override
                    public Style2VO apply(MyOriginateRollCall myOriginateRollCall) throws Exception {

                        return Style2VOFactory.createForMyRollCall(myOriginateRollCall);
                    }
                });
    }

    public Observable<List<Style2VO>> loadMyReceive() {
        // Unlike loadMyOriginate, the query here runs inside map on each user emission, on the
        // subscriber's thread.
        return MyApplication.getInstance().getUser_2()
                .map(new Function<SolrotraUser, List<Style2VO>>() {
                    @Override
                    public List<Style2VO> apply(SolrotraUser solrotraUser) throws Exception {
                        OtherSqliteOpenHelper helper = new OtherSqliteOpenHelper(context, solrotraUser.getId());
                        List<RollCallTableBean> s = RollCallTableHelper.queryMyReceive(helper, solrotraUser.getId());
                        List<Style2VO> list = new ArrayList<>();
                        for (RollCallTableBean bean : s) {
                            list.add(Style2VOFactory.createForRollCall(bean));
                        }
                        return list;
                    }
                });
    }

    public Observable<MyOriginateRollCall> queryRollCallDetail(final int rollcallId) {
        // combineLatest waits until both the user and the member list have emitted once. After
        // that it rebuilds the detail each time either source emits.
        return Observable.combineLatest(MyApplication.getInstance().getUser_2(),
                ResDataManager.GpPerson.Member.load()
                        .map(new Function<List<SolrotraMember>, SparseArray<SolrotraMember>>() {
                            @Override
                            public SparseArray<SolrotraMember> apply(List<SolrotraMember> solrotraMembers) throws Exception {
                                // Members are indexed by user id for lookup below; if two members
                                // share an id, the later one wins.
                                SparseArray<SolrotraMember> array = new SparseArray<>();
                                for (SolrotraMember member : solrotraMembers) {
                                    array.put(member.getUser_id(), member);
                                }
                                return array;
                            }
                        }),
                new BiFunction<SolrotraUser, SparseArray<SolrotraMember>, MyOriginateRollCall>() {
                    @Override
                    public MyOriginateRollCall apply(SolrotraUser solrotraUser, SparseArray<SolrotraMember> array) throws Exception {

                        // The cached instance is reused, so every emission for this id updates and
                        // returns the same object.
                        MyOriginateRollCall rollCall = myRollCallMpas.get(rollcallId);
                        if (rollCall == null) {
                            rollCall = new MyOriginateRollCall(rollcallId);
                            myRollCallMpas.put(rollcallId, rollCall);
                        }
                        OtherSqliteOpenHelper helper = new OtherSqliteOpenHelper(context, solrotraUser.getId());

                        List<RollCallTableBean> receiveList = RollCallTableHelper.queryReceiveWithRollCallId(helper, rollcallId);
                        List<Integer> allMemberIds = RollCallAssoicatedTableHelper.queryUserIdsByRollCallId(helper, rollcallId);

                        // Clearing before refilling keeps entries from piling up across repeated
                        // emissions.
                        rollCall.receiveMembers.clear();
                        rollCall.allMembers.clear();

                        for (RollCallTableBean bean : receiveList) {
                            // SparseArray.get returns null for an id with no loaded member, so
                            // both lists can contain null entries.
                            rollCall.receiveMembers.add(array.get(bean.userId));
                        }
                        for (Integer id : allMemberIds) {
                            rollCall.allMembers.add(array.get(id));
                        }
                        return rollCall;
                    }
                });
    }

    /**
     * Both lifecycle hooks are empty, so the cache and the helper are never released here.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }
}
