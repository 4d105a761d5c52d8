package com.lanbero.operator.common;

import android.app.Application;

import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.solrotra_rx.system.Cellsystem;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The app's Application: the shared context, the saved account's user and organisation, and the
 * services' state changes.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * States reported by the services (CellServiceState.serviceType / state).
     */
    public PublishSubject<CellServiceState> serviceStatePublishSubject = PublishSubject.create();

    /**
     * Whether this phone relays the positions of the other members (BleService).
     */
    public boolean isCommondMachine;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The logged-in account's user, loaded from the saved account when not in memory; an error
     * when there is no account.
     */
    public Observable<SolrotraUser> getUser_2() {
        return Observable.fromCallable(new Callable<SolrotraUser>() {
            @Override
            public SolrotraUser call() throws Exception {
                return Cellsystem.getSolrotraAccount(MyApplication.this).getSolrotraUser();
            }
        });
    }

    /**
     * The logged-in account's organisation; an error when there is no account or it has no
     * organisation.
     */
    public Observable<SolrotraOrg> getOrg() {
        return Observable.fromCallable(new Callable<SolrotraOrg>() {
            @Override
            public SolrotraOrg call() throws Exception {
                return Cellsystem.getSolrotraAccount(MyApplication.this).getSolrotraOrg();
            }
        });
    }
}
