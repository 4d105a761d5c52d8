/*
 * Supplies CenterFragment with a CenterVO built from the application's current user and
 * organization streams; logout hands off to LogoutHelper, and the lifecycle hooks do nothing.
 */
package com.lanbero.operator.center;

import android.app.Activity;

import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.operator.common.LogoutHelper;
import com.lanbero.operator.common.MyApplication;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

public class CenterVM implements ICenterVM {
    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public Observable<CenterVO> loadInfo() {
        // combineLatest emits nothing until both the user and the organization streams have
        // emitted; after that it builds a fresh CenterVO whenever either of them emits again.
        return Observable.combineLatest(MyApplication.getInstance().getUser_2(), MyApplication.getInstance().getOrg(), new BiFunction<SolrotraUser, SolrotraOrg, CenterVO>() {
            @Override
            public CenterVO apply(SolrotraUser solrotraUser, SolrotraOrg solrotraOrg) throws Exception {
                return new CenterVO(solrotraUser, solrotraOrg);
            }
        });

    }

    @Override
    public void logout(Activity activity) {
        LogoutHelper.logout(activity);

    }

}
