/*
 * Lazily created singleton that wraps the account calls of Cellsystem. It passes the application
 * context and returns account results unchanged as Rx observables, and getSolrotraAccount is
 * static, so it works without the instance.
 */
package com.lanbero.operator.business;

import com.lanbero.solrotra_rx.core.SolrotraAccount;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.util.log.LogUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class AccountBusiness {

    private static AccountBusiness instance;

    private AccountBusiness() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static AccountBusiness getInstance() {
        if (instance == null) {
            instance = new AccountBusiness();
        }
        return instance;
    }

    /**
     * Returns null instead of throwing when Cellsystem fails, after logging the exception message.
     * Callers such as PositionBusiness treat null as no logged-in user.
     */
    public static SolrotraAccount getSolrotraAccount(){
        SolrotraAccount account = null;
        try{
            account = Cellsystem.getSolrotraAccount(MyApplication.getInstance().getApplicationContext());
        }catch (Exception e){
            LogUtil.e("AccountBusiness",e.getMessage());
        }
        return account;
    }

    public Observable<SolrotraAccount> login(String accountName, String password) {
       // The map is an identity function, so subscribers get exactly the account that Cellsystem
       // emits, errors included.
       return Cellsystem.login(MyApplication.getInstance(),accountName,password).map(new Function<SolrotraAccount, SolrotraAccount>() {
           @Override
           public SolrotraAccount apply(SolrotraAccount solrotraAccount) throws Exception {
               return solrotraAccount;
           }
       });
    }

    public Observable<SolrotraAccount> autoLogin() {
        return Cellsystem.autoLogin(MyApplication.getInstance().getApplicationContext()).map(new Function<SolrotraAccount, SolrotraAccount>() {
            @Override
            public SolrotraAccount apply(SolrotraAccount solrotraAccount) throws Exception {
                return solrotraAccount;
            }
        });
    }

    public void destoryAccount() {
    }

    public void logout() {
    }

    public void changePassword() {
    }
}
