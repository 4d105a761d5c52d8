/*
 * Holds the app's process-wide session state in static fields and exposes account, version,
 * feedback and push operations as RxJava Observables. Password login, auto-login and a bound
 * WeChat login each set the shared account first and then call loginSuccess, which replaces
 * tokenBridge with one built from that account's token; logout resets both. Password login also
 * runs the account's init and then persists the account through SaveHelper so autoLogin can
 * restore it. Push-client state listeners live in a lazily created static map keyed by broker
 * type.
 */
package com.lanbero.solrotra_rx.system;

import android.content.Context;

import com.lanbero.solrotra_rx.core.SolrotraAccount;
import com.lanbero.solrotra_rx.core.SolrotraAppVerson;
import com.lanbero.solrotra_rx.core.SolrotraObjBuilder;
import com.lanbero.solrotra_rx.core.SolrotraType;
import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.inner.exception.SolrotraException;
import com.lanbero.solrotra_rx.inner.okhttp.SolrotraInterceptor;
import com.lanbero.solrotra_rx.inner.save.SaveHelper;
import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.push.BrokerType;
import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.solrotra_rx.push.PushClientStateListener;
import com.lanbero.solrotra_rx.push.PushMsgListener;
import com.lanbero.solrotra_rx.push.PushTask;
import com.lanbero.solrotra_rx.push.TopicType;
import com.lanbero.solrotra_rx.push.message.SysMessage;
import com.lanbero.solrotra_rx.push.topic.SystemMessageTopic;
import com.lanbero.solrotra_rx.push.topic.TopicFactory;
import com.lanbero.solrotra_rx.util.other.OtherItem;
import com.lanbero.solrotra_rx.util.other.OtherTask;
import com.lanbero.solrotra_rx.util.other.OtherType;
import com.lanbero.solrotra_rx.util.query.Query;
import com.lanbero.solrotra_rx.util.query.QueryTask;
import com.lanbero.solrotra_rx.util.query.QueryType;
import com.lanbero.solrotra_rx.util.submit.SubmitItem;
import com.lanbero.solrotra_rx.util.submit.SubmitTask;
import com.lanbero.solrotra_rx.util.submit.SubmitType;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.WeakHashMap;

public class Cellsystem {

    /**
     * Null until a login path or getSolrotraAccount(Context) fills it; logout sets it back to
     * null.
     */
    private static SolrotraAccount solrotraAccount;

    /**
     * Stays null until setPushClientStateListener first runs, so readers must check for null; as
     * in any WeakHashMap, keys are held weakly.
     */
    public static WeakHashMap<BrokerType, PushClientStateListener> pushClientStateListenerMap;

    /**
     * Returns the cached account without touching storage, so it is null before any login and
     * after logout.
     */
    public static SolrotraAccount getSolrotraAccount3(){
        return solrotraAccount;
    }

    /**
     * Reads storage only when nothing is cached; a loaded account then stays cached for later
     * calls. Unlike autoLogin, it leaves tokenBridge unchanged.
     */
    public static SolrotraAccount getSolrotraAccount(Context context) throws Exception {
        if(solrotraAccount == null){
            solrotraAccount = new SaveHelper(context).loadAutoLoginInfo();

            if(solrotraAccount == null)
                throw new Exception("账号异常，需重新登录");
            return solrotraAccount;
        }
        return solrotraAccount;
    }



    //region 基础信息
    public static Observable<SolrotraAccount> login(Context context, String account, String passwrod) {
        // Runs submit, then account build and token refresh, then the account's init, then
        // persistence; the account is emitted only after all succeed, and an error at any step
        // skips the later ones, including the save.
        return new SubmitTask(SubmitType.Login)
                .addParam("_username", account)
                .addParam("_password", passwrod)
                .execute()
                .flatMap(new Function<SubmitItem, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(SubmitItem submitItem) throws Exception {
                        // The shared account is replaced before init completes, so
                        // getSolrotraAccount3 returns it even if init later fails.
                        solrotraAccount = (SolrotraAccount) new SolrotraObjBuilder().build(submitItem, SolrotraType.Account);
                        loginSuccess();
                        // init's Boolean is not inspected, so a false value still leads to the
                        // save and the emitted account.
                        return solrotraAccount.init();
                    }
                })
                .map(new Function<Boolean, SolrotraAccount>() {
                    @Override
                    public SolrotraAccount apply(Boolean aBoolean) throws Exception {
                        // The boolean result is dropped, so a failed save does not fail the login.
                        saveAutoLoginInfo(context);
                        return solrotraAccount;
                    }
                });
    }

    private static void loginSuccess() {
        // Builds a new bridge rather than changing the old one; it dereferences solrotraAccount,
        // so a null account makes it throw.
        tokenBridge = new SolrotraInterceptor.TokenBridge(solrotraAccount.getToken());
    }

    public static boolean logout(Context context) {
        // Memory state is cleared before storage, so the in-memory session is gone even if
        // clearing storage throws.
        solrotraAccount = null;
        tokenBridge = new SolrotraInterceptor.TokenBridge(null);

        SaveHelper saveHelper = new SaveHelper(context);
        saveHelper.clearAutoLoginInfo();
        return true;
    }




    public static Observable<SolrotraAccount> autoLogin(final Context context) {
        // Nothing is read until subscription, and each subscription reloads from storage.
        return Observable.create(new ObservableOnSubscribe<SolrotraAccount>() {
            @Override
            public void subscribe(ObservableEmitter<SolrotraAccount> emitter) throws Exception {
                SaveHelper saveHelper = new SaveHelper(context);
                try {
                    solrotraAccount = saveHelper.loadAutoLoginInfo();
                    loginSuccess();
                    emitter.onNext(solrotraAccount);
                    emitter.onComplete();
                } catch (Exception ex) {

                    // Every failure becomes error code 19 with the localized message, and the
                    // cause is dropped. A stored null ends here too: it is assigned to
                    // solrotraAccount, then loginSuccess throws on it.
                    emitter.onError(new SolrotraException(new SolrotraErrorMsg(19
                            , context.getResources().getString(com.lanbero.solrotra_rx.R.string.auto_login_fail))));
                }
            }
        });

    }

    public static boolean saveAutoLoginInfo(Context context) {
        try {
            SaveHelper saveHelper = new SaveHelper(context);
            // Saves whatever account is cached; any exception becomes a false return.
            saveHelper.saveAutoLoginInfo(solrotraAccount);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean clearAutoLoginInfo(Context context) {
        try {
            SaveHelper saveHelper = new SaveHelper(context);
            saveHelper.clearAutoLoginInfo();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    //endregion

    //region 第三方应用登录
    public static Observable<ThirdAppLoginResult> wechatLogin(final String code) {
        // The response picks the branch: a JSON body with an auth_id key means the WeChat identity
        // has no bound account, and any other body is built as account data.
        return new OtherTask(OtherType.ThirdAppLogin)
                .addParam("_identity_type","wechat_app")
                .addParam("_code",code)
                .execute()
                .map(new Function<OtherItem, ThirdAppLoginResult>() {
                    @Override
                    public ThirdAppLoginResult apply(final OtherItem otherItem) throws Exception {
                        JSONObject jsonObject = otherItem.getJsonObject();
                        if(jsonObject.containsKey("auth_id")){
                            final String auth_id = FastJsonUtil.getString(jsonObject,"auth_id");
                            // Unbound result: login always errors, while regeist and
                            // getAuthIdToRegeist carry the auth_id into registration.
                            return new ThirdAppLoginResult() {
                                @Override
                                public boolean hasBindAcoount() {
                                    return false;
                                }

                                @Override
                                public Observable<SolrotraAccount> login() {
                                    return Observable.create(new ObservableOnSubscribe<SolrotraAccount>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<SolrotraAccount> emitter) throws Exception {
                                            emitter.onError(new Exception("您当前没有绑定账号,请使用密码登录账号进行绑定或注册一个新账号。"));
                                        }
                                    });
                                }

                                @Override
                                public Observable<SubmitItem> regeist(String username, String password, String mobile, String realname, String email) {
                                    return register(username,password,mobile,realname,email,auth_id);
                                }

                                @Override
                                public Observable<String> getAuthIdToRegeist() {
                                    return Observable.just(auth_id);
                                }
                            };
                        }else {
                            // Bound result: only login succeeds; both registration methods emit an
                            // error.
                            return new ThirdAppLoginResult() {
                                @Override
                                public boolean hasBindAcoount() {
                                    return true;
                                }

                                @Override
                                public Observable<SolrotraAccount> login() throws SolrotraAnalysisException {
                                    // Runs when login() is called, not on subscription, so a build
                                    // failure is thrown from login() itself and the shared account
                                    // and token change at once. Unlike password login, this path
                                    // does not save auto-login info.
                                    solrotraAccount = (SolrotraAccount) new SolrotraObjBuilder().build(otherItem, SolrotraType.Account);
                                    loginSuccess();
                                    return solrotraAccount.init()
                                            .map(new Function<Boolean, SolrotraAccount>() {
                                                @Override
                                                public SolrotraAccount apply(Boolean aBoolean) throws Exception {
                                                    return solrotraAccount;
                                                }
                                            });

                                }

                                @Override
                                public Observable<SubmitItem> regeist(String username, String password, String mobile, String realname, String email) {
                                    return Observable.create(new ObservableOnSubscribe<SubmitItem>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<SubmitItem> emitter) throws Exception {
                                            emitter.onError(new Exception("该账号已有绑定账号，无法使用该账号注册。"));
                                        }
                                    });
                                }
                                @Override
                                public Observable<String> getAuthIdToRegeist() {
                                    return Observable.create(new ObservableOnSubscribe<String>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                            emitter.onError(new Exception("该账号已有绑定账号，无法使用该账号注册。"));
                                        }
                                    });
                                }
                            };
                        }
                    }
                });



    }
    //endregion

    public static Observable<SubmitItem> register(String _username, String _password, String _mobile, String _realname, String _email, String auth_id) {
        return new SubmitTask(SubmitType.Register)
                .addParam("_username",_username)
                .addParam("_password",_password)
                .addParam("_mobile",_mobile)
                .addParam("_realname",_realname)
                .addParam("_email",_email)
                .addParam("_auth_id",auth_id)
                .execute();
    }

    public static Observable<SolrotraAppVerson> queryLastestVersion() {
        // Sorting by version descending with one item per page requests just the newest entry.
        Query query = new Query.Builder().order("version", "desc").page(1).pageSize(1).build();

        return new QueryTask<SolrotraAppVerson>(QueryType.AppVeron)
                .execute(query)
                .map(new Function<List<SolrotraAppVerson>, SolrotraAppVerson>() {
                    @Override
                    public SolrotraAppVerson apply(List<SolrotraAppVerson> solrotraAppVersons) throws Exception {
                        // A null or empty result becomes error 18 instead of an empty stream.
                        if (solrotraAppVersons != null && solrotraAppVersons.size() > 0)
                            return solrotraAppVersons.get(0);
                        throw new SolrotraException(new SolrotraErrorMsg(18, "当前无最新版本信息"));
                    }
                });
    }

    public static void subcriseSystemAnnouncent(Context context, PushMsgListener<SysMessage> pushMsgListener, PushCallBack pushCallBack) {
        // Nothing is returned; results reach the caller only through the listener and callback
        // handed to PushTask.
        SystemMessageTopic topic = TopicFactory.buildSystemMessageTopic();
        PushTask pushTask = new PushTask(TopicType.SysMsg);
        pushTask.subcrise(context, topic, pushMsgListener, pushCallBack);
    }

    public static void setPushClientStateListener(BrokerType brokerType, PushClientStateListener pushClientStateListener) {
        // Created on first use; a later call with the same broker type replaces the earlier
        // listener.
        if (pushClientStateListenerMap == null)
            pushClientStateListenerMap = new WeakHashMap<>();

        pushClientStateListenerMap.put(brokerType, pushClientStateListener);
    }


    //用于cellsys_rx内部，外接无需理会
    private static SolrotraInterceptor.TokenBridge tokenBridge = new SolrotraInterceptor.TokenBridge(null);

    /**
     * The bridge starts with a null token and is replaced, never mutated, by loginSuccess and
     * logout, so an instance kept from before a login still holds the old token; fetch it each
     * time it is used.
     */
    public static SolrotraInterceptor.TokenBridge getTokenBridge() {
        return tokenBridge;
    }

    public static Observable<SubmitItem> feedBack(String title,String description,int contact_way,String contact_account){
        // A blank title or description fails without any network call, with the error delivered
        // through the returned Observable.
        if(title == null || title.isEmpty())
            return Observable.error(new Exception("反馈标题不能为空"));
        if(description == null || description.isEmpty())
            return Observable.error(new Exception("反馈内容不能为空"));

        SubmitTask task = new SubmitTask(SubmitType.FeedBack);
        task.addParam("_title",title)
                .addParam("_description",description);
        // Contact details are sent together or not at all: contact_way 2 with an empty account
        // sends neither, and contact_way 0 drops a filled account.
        if(contact_way != 0 && contact_account != null && !contact_account.isEmpty()){
            task.addParam("_contact_way",contact_way);
            task.addParam("_contact_account",contact_account);
        }
        return task.execute();
    }
}
