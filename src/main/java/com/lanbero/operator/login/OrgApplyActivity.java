/*
 * Screen reached after login when the account has no organization. It shows the current
 * join-request record, sends a join request by organization short name after a confirmation
 * dialog, cancels a pending request, and logs out. refreshApplyRecordInfo reloads the record on
 * each start and after each successful join or cancel. A subscription made in onCreate sends the
 * user back to LoginActivity when an agreement is emitted, and a 401 error during refresh is also
 * handled as approval, leading to logout. Back press logs out.
 */
package com.lanbero.operator.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.inner.exception.SolrotraException;
import com.lanbero.solrotra_rx.util.submit.SubmitItem;
import com.lanbero.operator.R;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.LogoutHelper;
import com.lanbero.operator.databinding.ActivityOrgApplyBinding;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrgApplyActivity extends BaseActivity implements IHandlerOrgApply {

    OrgApplyVM vm;

    OrgApplyVO vo;

    /**
     * Kept as a field so each refresh can rebind a new view object.
     */
    ActivityOrgApplyBinding binding;

    /**
     * The most recent approval dialog, kept so onDestroy can dismiss it; earlier ones are not
     * tracked.
     */
    QMUIDialog tipsDialog;

    @Override
    public IBaseVM setVM() {
        vm = new OrgApplyVM(mContext);
        return vm;
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        hideTooleBars(true);
        setStatusBarMode(1);
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_org_apply, null, false);
        vo = new OrgApplyVO();
        binding.setVo(vo);
        binding.setHandler(this);
        return binding.getRoot();
    }

    /**
     * super.onCreate must run first: the subscription below uses vm, so it relies on vm being
     * assigned by the time super.onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vm.subcriseOnApplyAgree()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<Boolean>(mContext, false) {
                    @Override
                    public void onNext1(Boolean aBoolean) {
                        // Every emission shows a dialog; confirming opens LoginActivity, whose
                        // flags clear the task, and finishes this screen.
                        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
                        builder.setMessage(R.string.org_apply_was_agree);
                        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                LoginActivity.startActivity(mContext);
                                finish();
                            }
                        });
                        tipsDialog = builder.show();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every start, including when the user comes back from another screen.
        refreshApplyRecordInfo();
    }

    @Override
    public void refreshApplyRecordInfo() {
        // onSubscribe shows loading and writes placeholder values into the current view object
        // before any result arrives. onNext swaps in the emitted object and rebinds it. Loading
        // ends in onComplete or onError.
        vm.check()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrgApplyVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loading();
                        vo.requestInfo = "刷新中...";
                        vo.requestLayoutVisible = View.GONE;
                        vo.refreshBtnVisible = View.GONE;
                    }

                    @Override
                    public void onNext(OrgApplyVO orgApplyVO) {
                        // The field is replaced, not copied into, so the next refresh's
                        // placeholders are written to this new object.
                        vo = orgApplyVO;
                        binding.setVo(vo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadFinish();
                        boolean isSuccessLogin = false;
                        // Only a SolrotraException whose error code is 401 is handled as approval;
                        // every other error, including other exception types, shows the refresh
                        // failure message.
                        if (e instanceof SolrotraException) {
                            SolrotraException mException = (SolrotraException) e;
                            if (mException.getSolrotraErrorMsg().getCode() == 401) {
                                isSuccessLogin = true;
                            }
                        }

                        if (isSuccessLogin) {
                            new AlertDialog.Builder(mContext)
                                    .setTitle("申请通过")
                                    .setMessage("您的申请已通过，需要重新登录以刷新用户信息")
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Logs out through LogoutHelper, as the dialog says,
                                            // so the user signs in again.
                                            LogoutHelper.logout(OrgApplyActivity.this);
                                        }
                                    }).show();
                        } else {
                            loadError("刷新失败");
                        }
                    }

                    @Override
                    public void onComplete() {
                        loadFinish();
                    }
                });
    }

    @Override
    public void reqeustJoinOrg(String orgName) {
        // Nothing is sent until the user confirms the name in this dialog; cancel only dismisses
        // it.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
        builder.setMessage("请确认要申请的组织简称：" + orgName);
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                // orgName is passed on as given; on success the record is reloaded.
                vm.applyJoinOrg(orgName)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommonViewObserver<Boolean>(mContext, false) {
                            @Override
                            public void onNext1(Boolean aBoolean) {
                                refreshApplyRecordInfo();
                            }
                        });
            }
        });
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void logout() {
        LogoutHelper.logout(this);
    }

    @Override
    public void cancleReq() {
        // The try covers only building the stream, such as getting the account; failures after
        // subscribing arrive in onError instead.
        try {
            AccountBusiness.getSolrotraAccount().cancleApplyOrg()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SubmitItem>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            loading();
                        }

                        @Override
                        public void onNext(SubmitItem submitItem) {
                            // A successful cancel reloads the record, and that refresh shows its
                            // own loading state.
                            refreshApplyRecordInfo();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors end the loading state and show a failure message.
                            loadFinish();
                            loadError("取消失败");
                        }

                        @Override
                        public void onComplete() {
                            loadFinish();
                        }
                    });
        } catch (Exception e) {
            // Reached when getting the account or building the cancel stream throws.
            loadError("获取账号信息异常，请尝试重新登录");
            e.printStackTrace();
        }
    }

    /**
     * Plain launch with no task flags, so this screen stacks on the current task.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, OrgApplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the approval dialog if one was shown, because it belongs to this activity's
        // window.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the screen; it logs out, the same as logout().
        logout();
    }
}
