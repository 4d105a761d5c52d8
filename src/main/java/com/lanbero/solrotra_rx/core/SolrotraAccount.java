/*
 * Holds an account's token and, once loaded, the user record and that user's organisation. init()
 * and refreshAccountInfo() each chain a user-info request into an org query keyed by the user's
 * org_id, and store both results on the instance. getSolrotraUser and getSolrotraOrg therefore
 * return null until one of those streams has been subscribed and reached that step. The other
 * public methods each wrap one server request in an Observable, and nothing is sent until the
 * caller subscribes.
 */
package com.lanbero.solrotra_rx.core;

import android.content.Context;
import android.text.TextUtils;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.solrotra_rx.util.other.OtherItem;
import com.lanbero.solrotra_rx.util.other.OtherTask;
import com.lanbero.solrotra_rx.util.other.OtherType;
import com.lanbero.solrotra_rx.util.query.Query;
import com.lanbero.solrotra_rx.util.query.QueryResult;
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

import java.io.Serializable;

public class SolrotraAccount extends SolrotraObj implements Serializable {
    private static final long serialVersionUID = -4414619968791562949L;
    /**
     * Read from the "token" field of the JSON the instance was built from, and not changed
     * afterwards.
     */
    private String token;
    private SolrotraUser solrotraUser;
    /**
     * Set to null when the user has no org or the org query fails, so a null here doesn't only
     * mean not loaded yet.
     */
    private SolrotraOrg solrotraOrg;

    /**
     * Both constructors take the account fields from the item's JSON. They are package-private, so
     * instances come from code in this package.
     */
    SolrotraAccount(SubmitItem item) {
        super(item, SolrotraType.Account);
        JSONObject jsonObject = item.getJsonObject();
        init(jsonObject);
    }

    SolrotraAccount(OtherItem item) {
        super(item, SolrotraType.Account);
        JSONObject jsonObject = item.getJsonObject();
        init(jsonObject);
    }

    private void init(JSONObject jsonObject) {
        this.token = FastJsonUtil.getString(jsonObject, "token");
    }

    public Observable<Boolean> init() {
        // An empty or null token fails the stream on subscription without sending any request.
        if (TextUtils.isEmpty(token)) {
            return Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    emitter.onError(new Exception("登录异常：token为空"));
                }
            });
        }
        // The user is fetched first because its org_id drives the org query. solrotraUser is stored
        // before the org result arrives.
        return queryUser()
                .map(new Function<SolrotraUser, Integer>() {
                    @Override
                    public Integer apply(SolrotraUser solrotraUser) throws Exception {
                        SolrotraAccount.this.solrotraUser = solrotraUser;
                        // The Integer is unboxed when passed to queryOrg, where a value of 0 or
                        // less short-circuits to a failed result.
                        return solrotraUser.getOrg_id();
                    }
                })
                .flatMap(new Function<Integer, ObservableSource<QueryResult<SolrotraOrg>>>() {
                    @Override
                    public ObservableSource<QueryResult<SolrotraOrg>> apply(Integer orgId) throws Exception {
                        return queryOrg(orgId);
                    }
                })
                .map(new Function<QueryResult<SolrotraOrg>, Boolean>() {
                    @Override
                    public Boolean apply(QueryResult<SolrotraOrg> solrotraOrgQueryResult) throws Exception {
                        // On success data is assumed non-empty. On failure, including a user with
                        // no org, solrotraOrg becomes null and the stream still emits true.
                        if (solrotraOrgQueryResult.isSuccess()) {
                            SolrotraOrg org = solrotraOrgQueryResult.data.get(0);
                            SolrotraAccount.this.solrotraOrg = org;
                        } else {
                            SolrotraAccount.this.solrotraOrg = null;
                        }
                        return true;
                    }
                });
    }

    public Observable<Boolean> refreshAccountInfo(final Context activity) {
        // Runs the same user-then-org chain as init(), without the token check. It then emits what
        // Cellsystem.saveAutoLoginInfo returns rather than always true, and the context is used
        // only in that save step.
        return queryUser()
                .map(new Function<SolrotraUser, Integer>() {
                    @Override
                    public Integer apply(SolrotraUser solrotraUser) throws Exception {
                        SolrotraAccount.this.solrotraUser = solrotraUser;
                        return solrotraUser.getOrg_id();
                    }
                })
                .flatMap(new Function<Integer, ObservableSource<QueryResult<SolrotraOrg>>>() {
                    @Override
                    public ObservableSource<QueryResult<SolrotraOrg>> apply(Integer orgId) throws Exception {
                        return queryOrg(orgId);
                    }
                })
                .map(new Function<QueryResult<SolrotraOrg>, Boolean>() {
                    @Override
                    public Boolean apply(QueryResult<SolrotraOrg> solrotraOrgQueryResult) throws Exception {
                        if (solrotraOrgQueryResult.isSuccess()) {
                            SolrotraOrg org = solrotraOrgQueryResult.data.get(0);
                            SolrotraAccount.this.solrotraOrg = org;
                        } else {
                            SolrotraAccount.this.solrotraOrg = null;
                        }
                        return true;
                    }
                })
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean aBoolean) throws Exception {
                        // Saving runs only after solrotraUser and solrotraOrg have both been
                        // replaced, including when solrotraOrg was set to null.
                        return Cellsystem.saveAutoLoginInfo(activity);
                    }
                });
    }

    private Observable<SolrotraUser> queryUser() {
        // Sends the UserInfo submit task and builds the returned item through SolrotraObjBuilder
        // with the User type. The cast expects that builder to return a SolrotraUser for this
        // type.
        return new SubmitTask(SubmitType.UserInfo)
                .execute()
                .map(new Function<SubmitItem, SolrotraUser>() {
                    @Override
                    public SolrotraUser apply(SubmitItem submitItem) throws Exception {
                        return (SolrotraUser) new SolrotraObjBuilder().build(submitItem, SolrotraType.User);
                    }
                });
    }

    private Observable<QueryResult<SolrotraOrg>> queryOrg(int orgId) {
        // An org id of 0 or less builds a failed result locally (code -1) and emits it with
        // Observable.just. No request is made, and the caller sees the same result shape as a
        // server failure.
        if (orgId <= 0) {
            QueryResult result = new QueryResult();
            result.code = -1;
            result.msg = "获取CellsysOrg失败,用户当前没有加入组织（如已加入组织请通过refreshAccountInfo（）刷新)";
            return Observable.just(result);
        } else {
            // Otherwise the org is looked up with an equality filter on id, passed as a string. On
            // success the caller takes the first element of data.
            Query query = new Query.Builder()
                    .filterEq("id", Integer.toString(orgId))
                    .build();
            return new QueryTask(QueryType.Org).execute2(query);
        }
    }


    public String getToken() {
        return token;
    }

    public SolrotraUser getSolrotraUser() {
        return solrotraUser;
    }

    public SolrotraOrg getSolrotraOrg() {
        return solrotraOrg;
    }


    /**
     * Binds a WeChat identity by sending the supplied code as "_code" with identity type
     * "wechat_app".
     */
    public Observable<OtherItem> wechatBind(String code) {
        return new OtherTask(OtherType.thirdAppBind)
                .addParam("_identity_type", "wechat_app")
                .addParam("_code", code)
                .execute();
    }

    /**
     * Unbinding sends identity type "wechat" with no code.
     */
    public Observable<OtherItem> wechatUnbind() {
        return new OtherTask(OtherType.thirdAppUnBind)
                .addParam("_identity_type", "wechat")
                .execute();
    }

    /**
     * Requests account deletion through the UserDelete task, sending the given password as
     * "_password".
     */
    public Observable<SubmitItem> unsubcriseAccount(String password) {
        return new SubmitTask(SubmitType.UserDelete)
                .addParam("_password", password)
                .execute();
    }

    /**
     * Sends the OrgApplyCancle task without adding any parameters of its own.
     */
    public Observable<SubmitItem> cancleApplyOrg() {
        return new SubmitTask(SubmitType.OrgApplyCancle)
                .execute();
    }


    /**
     * Sends the platform as an int under "_platform" with the CheckAppAccess task.
     */
    public Observable<SubmitItem> checkAppAccess(int platform){
        return new SubmitTask(SubmitType.CheckAppAccess)
                .addParam("_platform",platform)
                .execute();
    }
}
