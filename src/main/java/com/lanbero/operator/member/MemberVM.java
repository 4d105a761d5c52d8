/*
 * Loads the member screen's data and caches each latest result in a field exposed by a getter.
 * Groups and members come from ResDataManager.GpPerson. loadSystemMembers builds a one-item list
 * holding the system manager entry. The group and member getters return null until the matching
 * load has emitted.
 */
package com.lanbero.operator.member;

import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.operator.common.data.ResDataManager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MemberVM implements IMemberVM {

    /**
     * Returns whatever the last loadGroups emission stored, or null before one.
     */
    public List<SolrotraGroup> getSolrotraGroupList() {
        return mSolrotraGroupList;
    }

    List<SolrotraGroup> mSolrotraGroupList;

    public List<SolrotraMember> getSolrotraMemberList() {
        return mSolrotraMemberList;
    }

    List<SolrotraMember> mSolrotraMemberList;

    public List<SystemMemberItemVO> getmSolrotraSystemMemberList() {
        return mSolrotraSystemMemberList;
    }

    List<SystemMemberItemVO> mSolrotraSystemMemberList;


    @Override
    public void onCreate() {

    }



    @Override
    public Observable<List<SolrotraMember>> loadMembers() {
        // The map step stores each emitted list as a side effect and passes it through unchanged.
        // The cache is therefore only filled when someone subscribes.
        return ResDataManager.GpPerson.Member.load()
                .map(new Function<List<SolrotraMember>, List<SolrotraMember>>() {
                    @Override
                    public List<SolrotraMember> apply(List<SolrotraMember> solrotraMembers) throws Exception {

                        mSolrotraMemberList = solrotraMembers;

                        return mSolrotraMemberList;
                    }
                });
    }

    @Override
    public Observable<List<SolrotraGroup>> loadGroups() {

        // Same caching pattern as loadMembers, applied to groups.
        return ResDataManager.GpPerson.Group.load()
                .map(new Function<List<SolrotraGroup>, List<SolrotraGroup>>() {
                    @Override
                    public List<SolrotraGroup> apply(List<SolrotraGroup> solrotraGroups) throws Exception {
                        mSolrotraGroupList = solrotraGroups;
                        return mSolrotraGroupList;
                    }
                });
    }

    @Override
    public Observable<List<SystemMemberItemVO>> loadSystemMembers() {
        //目前只有一条系统管理员
        mSolrotraSystemMemberList = new ArrayList<>();

        SystemMemberItemVO systemMemberItemVO = SystemMemberItemVOFactory.buildSystemManager();

        mSolrotraSystemMemberList.add(systemMemberItemVO);

        // The list is built when loadSystemMembers is called, not on subscription. The getter
        // therefore reflects it even if the returned Observable is never subscribed.
        return Observable.just(mSolrotraSystemMemberList);

    }



    @Override
    public void onDestory() {

    }


}
