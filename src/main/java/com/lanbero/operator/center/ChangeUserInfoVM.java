/*
 * Runs the profile update as one Rx chain. It takes the user from getUser_2 and calls
 * updateUserInfo with the user's existing mobile number and the new name and email. It then
 * refreshes the account info and emits that refresh's Boolean. The lifecycle hooks are empty.
 */
package com.lanbero.operator.center;

import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.common.MyApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class ChangeUserInfoVM implements IChangeUserInfoVM {
    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public Observable<Boolean> commit(final String name, final String email) {
        // flatMap starts one update for every user emitted, so a source that emits twice produces
        // two updates.
        return MyApplication.getInstance().getUser_2().flatMap(new Function<SolrotraUser, ObservableSource<EditItem>>() {
            @Override
            public ObservableSource<EditItem> apply(SolrotraUser solrotraUser) throws Exception {
                return solrotraUser.updateUserInfo(solrotraUser.getMobile(), name, email,true,true);
            }
        }).flatMap(new Function<EditItem, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(EditItem editItem) throws Exception {
                // The EditItem from the update is discarded, so subscribers see only the Boolean
                // from refreshAccountInfo.
                return AccountBusiness.getSolrotraAccount().refreshAccountInfo(MyApplication.getInstance().getApplicationContext());
            }
        });
    }
}
