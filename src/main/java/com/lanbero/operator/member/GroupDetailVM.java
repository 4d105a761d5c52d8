/*
 * Holds the group read from a bundle and queries that group's members as an Observable, keeping
 * the last result in solrotraMemberList. The bundle carries the group under "solrotraGroup", the
 * key used by both GroupDetailFragment.newInstance and GroupDetailActivity. onCreate and onDestory
 * do nothing.
 */
package com.lanbero.operator.member;

import android.os.Bundle;

import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraMember;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailVM implements IGroupDetailVM {
    SolrotraGroup solrotraGroup;
    List<SolrotraMember> solrotraMemberList;

    public GroupDetailVM(Bundle bundle) throws Exception {
        // A null bundle throws here. A bundle without the key leaves solrotraGroup null, and
        // loadMembers then throws NullPointerException when it calls queryMember.
        solrotraGroup = (SolrotraGroup) bundle.getSerializable("solrotraGroup");
    }

    @Override
    public Observable<List<SolrotraMember>> loadMembers() {
        // Each call queries again; a null result is replaced by an empty list so the adapter shows
        // its placeholder, and the list is kept in solrotraMemberList.
        return solrotraGroup.queryMember().map(new Function<List<SolrotraMember>, List<SolrotraMember>>() {
            @Override
            public List<SolrotraMember> apply(List<SolrotraMember> solrotraMembers) throws Exception {
                solrotraMemberList = solrotraMembers;
                if (solrotraMemberList == null)
                    solrotraMemberList = new ArrayList<>();
                return solrotraMemberList;
            }
        });
    }

    @Override
    public SolrotraGroup getGroup() {
        return solrotraGroup;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }
}
