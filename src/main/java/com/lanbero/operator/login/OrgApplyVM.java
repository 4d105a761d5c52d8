/*
 * Backs the organisation-application screen with RxJava streams built on the shared account from
 * AccountBusiness. check refreshes the account and turns the refreshed user's org status and type
 * into an OrgApplyVO. That object holds a message plus the visibility of the refresh button and of
 * the apply input layout. applyJoinOrg sends a join request through the current user. checkOrgInfo
 * refreshes, stores the account through saveUserInfo inherited from LoginVM, and reports whether
 * it now has an organization. The onApplyAgree subject is handed out to subscribers and completed
 * in onDestory.
 */
package com.lanbero.operator.login;

import android.content.Context;
import android.view.View;

import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.solrotra_rx.util.submit.SubmitItem;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.common.MyApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

public class OrgApplyVM extends LoginVM {
    /**
     * Hot subject with no replay, so subscribers only get values emitted after they subscribe.
     * Nothing in this class emits into it; it is exposed through subcriseOnApplyAgree and
     * completed in onDestory.
     */
    PublishSubject<Boolean> onApplyAgree=PublishSubject.create();

    public OrgApplyVM(Context context) {
        super(context);
    }

    @Override
    public void onDestory() {
        // Completing sends onComplete to current subscribers, and any subscription made afterwards
        // receives only the completion, so the subject cannot carry values after this.
        if (onApplyAgree!=null){
            onApplyAgree.onComplete();
        }
    }

    /**
     * Nothing is prepared at creation; each public method builds its own stream when called.
     */
    @Override
    public void onCreate() {

    }

    /**
     * Gets the user from getUser_2, calls applyJoinOrganization with the given org short name and
     * maps the resulting SubmitItem to true. Emitted values are therefore always true, and any
     * failure can only reach subscribers as onError.
     */
    public Observable<Boolean> applyJoinOrg(String org){
        return MyApplication.getInstance().getUser_2()
                .flatMap(new Function<SolrotraUser, ObservableSource<SubmitItem>>() {
                    @Override
                    public ObservableSource<SubmitItem> apply(SolrotraUser solrotraUser) throws Exception {
                        // org is captured from the enclosing method and passed on unchanged, with
                        // no empty check here.
                        return solrotraUser.applyJoinOrganization(org);
                    }
                })
                .map(new Function<SubmitItem, Boolean>() {
                    @Override
                    public Boolean apply(SubmitItem submitItem) throws Exception {
                        // The SubmitItem's contents are not inspected; any emission counts as
                        // success.
                        return true;
                    }
                });
    }

    /**
     * 查询用户组织信息状态
     */
    public Observable<OrgApplyVO> check(){
        // The Boolean emitted by refreshAccountInfo is ignored. Whatever it emits, the user is
        // reread from the shared account, so the result depends on the refresh having updated that
        // account object.
        return AccountBusiness.getSolrotraAccount()
                                .refreshAccountInfo(context)
                                .map(new Function<Boolean, SolrotraUser>() {
                                    @Override
                                    public SolrotraUser apply(Boolean aBoolean) throws Exception {
                                        return AccountBusiness.getSolrotraAccount().getSolrotraUser();
                                    }
                                })
                                .map(new Function<SolrotraUser, OrgApplyVO>() {
                                    @Override
                                    public OrgApplyVO apply(SolrotraUser solrotraUser) throws Exception {
                                        // Only status 1 looks at org type; any other status falls
                                        // to the final else, which shows the input layout and
                                        // hides the refresh button. For example, status 1 with
                                        // type 7 shows the pending-join message with the refresh
                                        // button visible and the input hidden.
                                        if (solrotraUser.getUser_org_status()== 1){
                                            if (solrotraUser.getUser_org_type()== 1){
                                                OrgApplyVO o=new OrgApplyVO();
                                                o.requestInfo="您当前没有申请记录，请输入组织简称并提交申请。";
                                                o.refreshBtnVisible= View.GONE;
                                                o.requestLayoutVisible= View.VISIBLE;
                                                return o;
                                            }else if (solrotraUser.getUser_org_type() == 2){//已退出组织
                                                OrgApplyVO o=new OrgApplyVO();
                                                o.requestInfo="您已退出组织。请输入组织简称并提交申请已加入新的组织。";
                                                o.refreshBtnVisible= View.GONE;
                                                o.requestLayoutVisible= View.VISIBLE;
                                                return o;
                                            }else if (solrotraUser.getUser_org_type() == 3){//被移除出组织
                                                OrgApplyVO o=new OrgApplyVO();
                                                o.requestInfo="您已被移除出组织。请输入组织简称并提交申请已加入新的组织。";
                                                o.refreshBtnVisible= View.GONE;
                                                o.requestLayoutVisible= View.VISIBLE;
                                                return o;
                                            }else if (solrotraUser.getUser_org_type() == 3){
                                                OrgApplyVO o=new OrgApplyVO();
                                                o.requestInfo="您已被移除出组织。请输入组织简称并提交申请已加入新的组织。";
                                                o.refreshBtnVisible= View.GONE;
                                                o.requestLayoutVisible= View.VISIBLE;
                                                return o;
                                            }else if (solrotraUser.getUser_org_type() == 4){//创建组织申请中
                                                OrgApplyVO o=new OrgApplyVO();
                                                o.requestInfo="您申请创建的组织正在审核中...";
                                                // Types 4 and 7 are the only pending states here.
                                                // They show the refresh button and hide the input,
                                                // so the user rechecks instead of reapplying.
                                                o.refreshBtnVisible= View.VISIBLE;
                                                o.requestLayoutVisible= View.GONE;
                                                return o;
                                            }else if (solrotraUser.getUser_org_type() == 5){//创建组织申请被拒绝
                                                // A rejected create request (type 5) and a rejected
                                                // join (type 8) both reopen the input, like the
                                                // no-record states 1, 6 and 9.
                                                OrgApplyVO o=new OrgApplyVO();
                                                o.requestInfo="您申请创建的组织已被拒绝";
                                                o.refreshBtnVisible= View.GONE;
                                                o.requestLayoutVisible= View.VISIBLE;
                                                return o;
                                            }else if (solrotraUser.getUser_org_type() == 6){
                                                OrgApplyVO o=new OrgApplyVO();
                                                o.requestInfo="您当前没有申请记录，请输入组织简称并提交申请。";
                                                o.refreshBtnVisible= View.GONE;
                                                o.requestLayoutVisible= View.VISIBLE;
                                                return o;
                                            }else if (solrotraUser.getUser_org_type() == 7){//加入组织申请中
                                                OrgApplyVO o=new OrgApplyVO();
                                                o.requestInfo="您加入组织的申请正在等待审核中...";
                                                o.refreshBtnVisible= View.VISIBLE;
                                                o.requestLayoutVisible= View.GONE;
                                                return o;
                                            }else if (solrotraUser.getUser_org_type() == 8){//加入组织申请被拒绝
                                                OrgApplyVO o=new OrgApplyVO();
                                                o.requestInfo="您加入组织的申请被拒绝。请输入组织简称重新提交申请";
                                                o.refreshBtnVisible= View.GONE;
                                                o.requestLayoutVisible= View.VISIBLE;
                                                return o;
                                            }else if (solrotraUser.getUser_org_type() == 9){
                                                OrgApplyVO o=new OrgApplyVO();
                                                o.requestInfo="您当前没有申请记录，请输入组织简称并提交申请。";
                                                o.refreshBtnVisible= View.GONE;
                                                o.requestLayoutVisible= View.VISIBLE;
                                                return o;
                                            }else if (solrotraUser.getUser_org_type() == 10){
                                                OrgApplyVO o=new OrgApplyVO();
                                                o.requestInfo="";
                                                o.refreshBtnVisible= View.GONE;
                                                o.requestLayoutVisible= View.VISIBLE;
                                                return o;
                                            }else if (solrotraUser.getUser_org_type() == 11){
                                                OrgApplyVO o=new OrgApplyVO();
                                                o.requestInfo="";
                                                o.refreshBtnVisible= View.GONE;
                                                o.requestLayoutVisible= View.VISIBLE;
                                                return o;
                                            }else {//其他情况
                                                OrgApplyVO o=new OrgApplyVO();
                                                o.requestInfo="";
                                                o.refreshBtnVisible= View.GONE;
                                                o.requestLayoutVisible= View.VISIBLE;
                                                return o;
                                            }
                                        }else{
                                            // Any status other than 1 gets the same input-visible,
                                            // refresh-hidden view as an unknown type.
                                            OrgApplyVO o=new OrgApplyVO();
                                            o.requestInfo="";
                                            o.refreshBtnVisible= View.GONE;
                                            o.requestLayoutVisible= View.VISIBLE;
                                            return o;
                                        }
                                    }
                                });
    }

    /**
     * Refreshes the account, then stores it through saveUserInfo and reduces the LoginResult to
     * one Boolean.
     */
    public Observable<Boolean> checkOrgInfo(){
        return AccountBusiness.getSolrotraAccount()
                .refreshAccountInfo(context)
                .flatMap(new Function<Boolean, ObservableSource<LoginResult>>() {
                    @Override
                    public ObservableSource<LoginResult> apply(Boolean aBoolean) throws Exception {
                        // saveUserInfo from LoginVM is given the shared account only after the
                        // refresh, so it works on the refreshed data.
                        return saveUserInfo(AccountBusiness.getSolrotraAccount());
                    }
                })
                .map(new Function<LoginResult, Boolean>() {
                    @Override
                    public Boolean apply(LoginResult loginResult) throws Exception {
                        // True needs both flags. A failed save and a successful save without an
                        // organization both give false, so callers cannot tell them apart from
                        // this value.
                        if (loginResult.isSuccess&&loginResult.hasOrganization){
                            return true;
                        }else {
                            return false;
                        }
                    }
                });
    }

    /**
     * Returns the subject itself rather than an Observable view, so callers can also emit into it.
     */
    public PublishSubject<Boolean> subcriseOnApplyAgree(){
        return onApplyAgree;
    }
}
