/*
 * Supplies LoginActivity's login streams. Password login checks that both fields are non-empty,
 * then asks AccountBusiness for the account. WeChat login asks Cellsystem about the code and wraps
 * the answer in an IWechatLogin. Both account paths end in saveUserInfo, which turns the account
 * into a LoginResult.
 */
package com.lanbero.operator.login;

import android.content.Context;
import android.text.TextUtils;

import com.lanbero.solrotra_rx.core.SolrotraAccount;
import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.solrotra_rx.system.ThirdAppLoginResult;
import com.lanbero.operator.business.AccountBusiness;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class LoginVM implements ILoginVM {

    Context context;

    public LoginVM(Context context) {
        this.context = context;
    }

    @Override
    public Observable<LoginResult> login(String name, String password) {
        // The checks run on subscription and end the stream with an error, so AccountBusiness is
        // never called with an empty name or password. The name is checked first: if both are
        // empty, only the name error is sent.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                if (TextUtils.isEmpty(name)) {
                    emitter.onError(new Exception("用户名不能为空"));
                } else if (TextUtils.isEmpty(password)) {
                    emitter.onError(new Exception("密码不能为空"));
                } else {
                    // The true value is only a signal to continue; the next step ignores it.
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            }
        }).flatMap(new Function<Boolean, ObservableSource<SolrotraAccount>>() {
            @Override
            public ObservableSource<SolrotraAccount> apply(Boolean aBoolean) throws Exception {
                // Uses the captured method arguments name and password, not the emitted Boolean.
                return AccountBusiness.getInstance().login(name,password);
            }
        }).flatMap(new Function<SolrotraAccount, ObservableSource<LoginResult>>() {
            @Override
            public ObservableSource<LoginResult> apply(SolrotraAccount solrotraAccount) throws Exception {
                return saveUserInfo(solrotraAccount);
            }
        });
    }

    @Override
    public Observable<IWechatLogin> checkWechatBindState(String wechatCode) {
        // Each ThirdAppLoginResult is wrapped so the activity sees only IWechatLogin; every
        // wrapper method delegates to it.
        return Cellsystem.wechatLogin(wechatCode).map(new Function<ThirdAppLoginResult, IWechatLogin>() {
            @Override
            public IWechatLogin apply(ThirdAppLoginResult thirdAppLoginResult) throws Exception {
                return new IWechatLogin() {
                    @Override
                    public boolean hasBindAccount() {
                        return thirdAppLoginResult.hasBindAcoount();
                    }

                    @Override
                    public Observable<LoginResult> login() throws SolrotraAnalysisException {
                        // The bound account's login also goes through saveUserInfo, so both login
                        // paths build LoginResult by the same rule.
                        return thirdAppLoginResult.login()
                                .flatMap(new Function<SolrotraAccount, ObservableSource<LoginResult>>() {
                                    @Override
                                    public ObservableSource<LoginResult> apply(SolrotraAccount account) throws Exception {
                                        return saveUserInfo(account);
                                    }
                                });
                    }

                    @Override
                    public Observable<String> getAuthIdToRegeist() {
                        return thirdAppLoginResult.getAuthIdToRegeist();
                    }
                };
            }
        });
    }

    /**
     * Calls Cellsystem.saveAutoLoginInfo with the stored context, then returns isSuccess true in
     * every case. hasOrganization is true only when getSolrotraOrg() is non-null. This runs inside
     * map, so it happens on subscription, and an exception from it becomes a stream error.
     */
    protected Observable<LoginResult> saveUserInfo(SolrotraAccount solrotraAccount) {
        return Observable.just(solrotraAccount).map(new Function<SolrotraAccount, LoginResult>() {
            @Override
            public LoginResult apply(SolrotraAccount solrotraAccount) throws Exception {
                Cellsystem.saveAutoLoginInfo(context);
                if (solrotraAccount.getSolrotraOrg() != null) {
                    return new LoginResult(true, true);
                } else {
                    return new LoginResult(true, false);
                }
            }
        });
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }
}
