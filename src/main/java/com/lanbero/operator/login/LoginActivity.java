/*
 * Login screen that offers username and password login and WeChat sign-in, and routes the user to
 * the next screen from the result. The binding gets a LoginVO for input and this activity as
 * handler. login() runs LoginVM's stream, then opens CheckActivity when the account has an
 * organization or OrgApplyActivity when it has none. startActivityByWeChatCode relaunches this
 * screen with a code under "wechat"; onStart picks that code up and either logs in with the bound
 * account or opens RegisterActivity with an auth id.
 */
package com.lanbero.operator.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.CheckActivity;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.databinding.ActivityLoginBinding;
import com.lanbero.operator.wxapi.WXEntryActivity;
import com.lanbero.util.EmptyUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

public class LoginActivity extends BaseActivity implements ILoginHandler {

    ILoginVM loginVM;

    LoginVO loginVO;

    /**
     * Last WeChat code read from the launch extras.
     */
    String wechatCode;

    /**
     * Creates the view model and returns it to BaseActivity; login() and the WeChat flow both
     * reach it through loginVM.
     */
    @Override
    public IBaseVM setVM() {
        loginVM = new LoginVM(mContext);
        return loginVM;
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        hideTooleBars(true);
        setStatusBarMode(1);

        // The layout gets the LoginVO that holds typed input, and this activity receives its
        // actions through ILoginHandler.
        ActivityLoginBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.activity_login, null, false);
        loginVO = new LoginVO();
        binding.setVo(loginVO);
        binding.setHandler(this);
        return binding.getRoot();
    }

    /**
     * Reads a WeChat code from the launch extras and resolves it to one string: "success", "noOrg"
     * or "fail" from a bound-account login, or any other string, which is an auth id for
     * registration. With no extras or an empty code, it does nothing.
     */
    private void wechatLoginOrRegeist() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null && !EmptyUtil.isEmpty(bundle.getString("wechat"))) {
            wechatCode = bundle.getString("wechat");
            Log.d("Operator.WeChat","get the code,ready to wechat login...");
            if (!EmptyUtil.isEmpty(wechatCode)) {
                loginVM.checkWechatBindState(wechatCode)
                        .flatMap(new Function<IWechatLogin, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(IWechatLogin iWechatLogin) throws Exception {
                                if (iWechatLogin.hasBindAccount()) {
                                    // A bound account logs in, and its LoginResult is mapped to a
                                    // marker string: success with an organization gives "success",
                                    // success without one gives "noOrg", anything else gives
                                    // "fail".
                                    return iWechatLogin.login().map(new Function<LoginResult, String>() {
                                        @Override
                                        public String apply(LoginResult loginResult) throws Exception {
                                            if (loginResult.isSuccess) {
                                                if (loginResult.hasOrganization) {
                                                    return "success";
                                                } else {
                                                    return "noOrg";
                                                }
                                            } else {
                                                return "fail";
                                            }
                                        }
                                    });
                                } else {
                                    // An unbound code yields the auth id, which the observer
                                    // passes to RegisterActivity.
                                    return iWechatLogin.getAuthIdToRegeist();
                                }
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommonViewObserver<String>(mContext) {
                            // Set in onNext1 and read in onComplete, so the activity finishes only
                            // after the stream ends and only when another screen was opened. On
                            // "fail", or on a stream error (which skips onComplete), it stays
                            // open.
                            boolean isNeedFinish = false;
                            @Override
                            public void onNext1(String authIdOrToast) {
                                if (authIdOrToast.equals("success")) {
                                    CheckActivity.startActivity(mContext);
                                    isNeedFinish = true;
                                } else if (authIdOrToast.equals("noOrg")) {
                                    OrgApplyActivity.startActivity(mContext);
                                    isNeedFinish = true;
                                } else if (authIdOrToast.equals("fail")) {
                                    loadError("微信登录异常");
                                    isNeedFinish = false;
                                } else {
                                    // Any value other than the three markers is taken as the auth
                                    // id.
                                    RegisterActivity.startActivity(mContext, authIdOrToast);
                                    isNeedFinish = true;
                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                if (isNeedFinish) {
                                    finish();
                                }
                            }
                        });
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity starts, checking the launch intent for a WeChat code.
        wechatLoginOrRegeist();
    }

    /**
     * NEW_TASK with CLEAR_TASK clears the current task so this login screen becomes its only
     * activity; NEW_TASK also lets a non-activity context start it.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(mContext, LoginActivity.class);
        mContext.startActivity(intent);
    }

    public static void startActivity(Context mContext, String toast) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(mContext, LoginActivity.class);
        intent.putExtra("toast", toast);
        mContext.startActivity(intent);
    }

    /**
     * The code goes under the "wechat" key, which wechatLoginOrRegeist reads in onStart.
     */
    public static void startActivityByWeChatCode(Context mContext, String wechatCode) {
        Bundle bundle = new Bundle();
        bundle.putString("wechat", wechatCode);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(mContext, LoginActivity.class);
        intent.putExtras(bundle);

        mContext.startActivity(intent);
    }

    @Override
    public void login(String username, String password) {
        // Empty-field checks and the account request happen in LoginVM. A successful result opens
        // CheckActivity when the account has an organization and OrgApplyActivity when it has
        // none.
        loginVM.login(username, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<LoginResult>(mContext) {
                    @Override
                    public void onNext1(LoginResult loginResult) {
                        // When isSuccess is false, no screen is opened here.
                        if (loginResult.isSuccess) {
                            if (loginResult.hasOrganization) {
                                CheckActivity.startActivity(mContext);
                            } else {
                                OrgApplyActivity.startActivity(mContext);
                            }
                        }
                    }
                });
    }

    /**
     * Registering starts at WeChat too: a code that no account holds gets an auth id, and
     * RegisterActivity opens with it.
     */
    @Override
    public void register() {
        WXEntryActivity.sendAuth(mContext, WXEntryActivity.STATE_LOGIN);
    }

    @Override
    public void wechatLogin() {
        // Sends the same WeChat auth request, with STATE_LOGIN, as register().
        WXEntryActivity.sendAuth(mContext, WXEntryActivity.STATE_LOGIN);
    }

}
