/*
 * Runs the account profile screen: it shows the current user's data and handles WeChat bind and
 * unbind, password-checked account deregistration, logout, password change and profile edit.
 * loadData asks the CenterVM for a CenterVO on every onStart and puts it on the data binding,
 * which also sets the bind or unbind label. Binding takes two steps: goWechatToGetCode starts
 * WeChat authorization, and when the fragment is created through newInstance(code), onCreateView
 * uses that code once to call wechatBind. Bind and unbind each call the server first, then refresh
 * the cached account info, and reload the screen only after the refresh emits. The deregistration
 * dialog is built on first use and kept in fields for reuse.
 */
package com.lanbero.operator.center.userinfo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.util.other.OtherItem;
import com.lanbero.solrotra_rx.util.submit.SubmitItem;
import com.lanbero.operator.R;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.center.CenterVM;
import com.lanbero.operator.center.CenterVO;
import com.lanbero.operator.center.ChangePasswordActivity;
import com.lanbero.operator.center.ChangeUserInfoActivity;
import com.lanbero.operator.center.ICenterVM;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.LogoutHelper;
import com.lanbero.operator.databinding.DialogUnsubcribeBinding;
import com.lanbero.operator.databinding.FragmentUserinfoBinding;
import com.lanbero.operator.wxapi.WXEntryActivity;
import com.lanbero.util.EmptyUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserInfoFragment extends BaseFragment implements IHandlerUserInfo {
    /**
     * Set in onCreateView. Every click handler and stream callback reads the current CenterVO from
     * it, so none of them can work before the view is inflated.
     */
    FragmentUserinfoBinding binding;
    /**
     * The same instance that setVM returns, so loadInfo and logout here run on that VM.
     */
    ICenterVM vm;
    /**
     * Created on the first showUnsubcribeDialog call and reused afterwards. Because the views are
     * never rebuilt, the password field and error text keep their last contents between openings.
     */
    DialogUnsubcribeBinding unsubcribeBinding;
    String wechatCode; //微信绑定凭证
    Dialog unsubcribeDialog;


    @Override
    public IBaseVM setVM() {
        vm = new CenterVM();
        return vm;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        // Inflated with no parent and without attaching; the root is handed back at the end of
        // this method.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_userinfo, null, false);
        binding.layoutThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks the action from the bound CenterVO: a bound account gets a confirmation
                // before unbinding, otherwise the bind flow starts. This relies on loadData having
                // already set a vo on the binding; taps before that are ignored.
                if (binding.getVo() == null) {
                    return;
                }
                if (binding.getVo().hasBindWeChat) {
                    // Only the positive button calls doUnBind; both buttons dismiss the dialog
                    // themselves.
                    new AlertDialog.Builder(getContext()).setTitle("解绑微信").setMessage("解绑微信后，您将无法使用微信快捷登录。但您仍可通过账号密码进行登录。").setPositiveButton("解绑", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            doUnBind();
                            dialogInterface.dismiss();

                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();
                } else {
                    goWechatToGetCode();
                }
            }
        });
        binding.setHandler(this);
        // Opened by WXEntryActivity with WeChat's code: bind it.
        wechatCode = getArguments().getString("code");
        if (!EmptyUtil.isEmpty(wechatCode)) {
            // The arguments outlive the view, so removing the key stops a later onCreateView on
            // the same fragment from submitting the same code again.
            getArguments().remove("code");
            wechatBind(wechatCode);
        }
        return binding.getRoot();
    }

    /**
     * Unbinds in two stages: the server unbind, then, from its result, a refresh of the cached
     * account info. The screen reloads only when the refresh emits, and the success message shows
     * whichever Boolean it carries.
     */
    private void doUnBind() {
        // This catch only sees exceptions thrown while building or subscribing the stream;
        // failures inside the stream arrive in onError.
        try {
            AccountBusiness.getSolrotraAccount().wechatUnbind()//解绑微信
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OtherItem>() {
                @Override
                public void onSubscribe(Disposable d) {
                    loading();
                }

                @Override
                public void onNext(OtherItem item) {
                    try {
                        AccountBusiness.getSolrotraAccount().refreshAccountInfo(getContext()).subscribe(new Observer<Boolean>() {


                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                loadSuccess("解绑成功");
                                loadData();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                loadFinish();
                            }

                            @Override
                            public void onComplete() {
                                loadFinish();
                            }
                        });
                    } catch (Exception e) {
                        // Reached when starting the refresh throws. The unbind has already gone
                        // through, so the user chooses between logging in again and keeping a
                        // locally patched screen.
                        new AlertDialog.Builder(getContext()).setTitle("解绑成功，但数据刷新失败").setMessage("微信解绑成功，但数据刷新失败，可能会影响部分功能的使用。\n建议重新登录").setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //重新登录
                                LogoutHelper.logout(getActivity());
                            }
                        }).setNegativeButton("暂不", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Patches the bound VO in place instead of reloading, so the label
                                // changes to bind without another request.
                                CenterVO vo = binding.getVo();
                                vo.hasBindWeChat = false;
                                binding.setVo(vo);
                                binding.txtGo.setText(vo.hasBindWeChat ? "解绑" : "绑定");

                            }
                        }).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // loadFinish runs before loadError, so the loading state is ended before the
                    // failure message is shown.
                    loadFinish();
                    loadError("解绑失败，请重试");
                }

                @Override
                public void onComplete() {
                    loadFinish();
                }
            });
        } catch (Exception e) {
            loadError("解绑失败，请重试");
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so the screen shows fresh data after returning from the password
        // or profile activity, or after any bind change.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        vm.loadInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<CenterVO>(getContext(), false) {
            @Override
            public void onNext1(CenterVO vo) {
                // onNext1 runs on the main thread because of observeOn. The label text is set
                // directly here, next to the binding update.
                binding.setVo(vo);
                binding.txtGo.setText(vo.hasBindWeChat ? "解绑" : "绑定");
            }
        });
    }

    /**
     * An empty Bundle is still set, so onCreateView's getArguments() has something to read even
     * when there is no code.
     */
    public static UserInfoFragment newInstance() {
        Bundle args = new Bundle();
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The code stored here is read once by onCreateView, removed, and passed to wechatBind.
     */
    public static UserInfoFragment newInstance(String code) {
        Bundle args = new Bundle();
        args.putString("code", code);
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void unsubscribe() {
        // The handler interface's deregister action only opens the dialog; the request is sent
        // from the dialog's button.
        showUnsubcribeDialog();
    }

    private void showUnsubcribeDialog() {
        // The dialog, its binding, its listeners and its window layout are set up once, inside
        // this null check; later calls skip straight to show().
        if (unsubcribeDialog == null) {
            //如果弹框不存在，需要先初始化弹框的内容
            //首先是弹框本身
            unsubcribeDialog = new Dialog(getContext());
            // Back presses and outside taps don't close it, so the cancel button is its only
            // dismiss path in this code.
            unsubcribeDialog.setCancelable(false);
            unsubcribeDialog.show();
            //弹框内容
            unsubcribeBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_unsubcribe, null, false);
            unsubcribeBinding.btnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (unsubcribeDialog != null) {
                        unsubcribeDialog.dismiss();
                    }
                }
            });
            unsubcribeBinding.btnUnsubcrise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String pssword = unsubcribeBinding.inputPassword.getText().toString();
                    // An empty password stops here with an inline error, and no request is sent.
                    if (EmptyUtil.isEmpty(pssword)) {
                        unsubcribeBinding.errorTips.setText("账户注销失败：您没有输入账户密码");
                        unsubcribeBinding.errorTips.setVisibility(View.VISIBLE);
                    } else {
                        try {
                            unsubcribeBinding.errorTips.setVisibility(View.GONE);
                            // This chain sets subscribeOn(io) itself and observes on the main
                            // thread, so the callbacks below can touch the dialog views.
                            AccountBusiness.getSolrotraAccount().unsubcriseAccount(pssword).subscribeOn(Schedulers.io()).
                                    observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SubmitItem>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    loading();
                                }

                                @Override
                                public void onNext(SubmitItem item) {
                                    // Logout runs before the success message, on the first emitted
                                    // item.
                                    LogoutHelper.logout(getActivity());
                                    loadSuccess("账户注销成功");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The server's message is shown inside the dialog, which stays
                                    // open so the user can correct the password and retry.
                                    unsubcribeBinding.errorTips.setText("账户注销失败：" + e.getMessage());
                                    unsubcribeBinding.errorTips.setVisibility(View.VISIBLE);
                                    loadFinish();
                                }

                                @Override
                                public void onComplete() {
                                    loadFinish();
                                }
                            });
                        } catch (Exception e) {
                            unsubcribeBinding.errorTips.setText("很抱歉,注销账户出现异常。请稍后重试");
                            unsubcribeBinding.errorTips.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            Window window = unsubcribeDialog.getWindow();
            WindowManager.LayoutParams mAttributes = window.getAttributes();
            // Width comes from a dimension resource, height wraps the content, and the window is
            // centered; these settings are applied once, on creation.
            mAttributes.width = getResources().getDimensionPixelOffset(R.dimen.dialog_width);
            mAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mAttributes.gravity = Gravity.CENTER;
            window.setAttributes(mAttributes);
            window.setContentView(unsubcribeBinding.getRoot());
            window.setBackgroundDrawable(this.getActivity().getDrawable(R.drawable.bg_round_rect_pravacy_polocy));
        }
        // Reopens the cached dialog on later calls. On the first call show() has already run once
        // above.
        unsubcribeDialog.show();
    }

    @Override
    public void logoutAccount() {
        // Logout goes through the VM with the hosting activity.
        vm.logout(getActivity());
    }

    @Override
    public void resetPasswrod() {
        ChangePasswordActivity.startActivity(getContext());
    }

    @Override
    public void changeUserInfo() {
        ChangeUserInfoActivity.startActivity(getContext());
    }

    private void goWechatToGetCode() {
        // Returns straight away after starting authorization with STATE_BIND; the bind itself
        // happens only in wechatBind once a code is supplied.
        WXEntryActivity.sendAuth(getContext(), WXEntryActivity.STATE_BIND);
    }

    /**
     * Works like doUnBind with the opposite flag. Here the refresh is also observed on the main
     * thread before its callbacks update the view.
     */
    public void wechatBind(String code) {
        try {
            AccountBusiness.getSolrotraAccount().wechatBind(code)//微信绑定
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OtherItem>() {
                @Override
                public void onSubscribe(Disposable d) {
                    loading();
                }

                @Override
                public void onNext(OtherItem item) {
                    // This catch only covers exceptions thrown while starting the refresh; refresh
                    // failures go to its onError, which ends loading with no message.
                    try {
                        AccountBusiness.getSolrotraAccount().refreshAccountInfo(getContext()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                loadSuccess("微信绑定成功");
                                loadData();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                loadFinish();
                            }

                            @Override
                            public void onComplete() {
                                loadFinish();
                            }
                        });
                    } catch (Exception e) {
                        new AlertDialog.Builder(getContext()).setTitle("绑定成功，但数据刷新失败").setMessage("微信绑定成功，但数据刷新失败，可能会影响部分功能的使用。\n建议重新登陆").setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //重新登录
                                LogoutHelper.logout(getActivity());
                            }
                        }).setNegativeButton("暂不", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                CenterVO vo = binding.getVo();
                                // Marks the account as bound locally, so the label changes to
                                // unbind without reloading from the VM.
                                vo.hasBindWeChat = true;
                                binding.setVo(vo);
                                binding.txtGo.setText(vo.hasBindWeChat ? "解绑" : "绑定");
                            }
                        }).show();
                    }
                }

                // Errors end the loading state with a failure message.
                @Override
                public void onError(Throwable e) {
                    loadFinish();
                    loadError("绑定失败，请重试");
                }

                @Override
                public void onComplete() {
                    loadFinish();
                }
            });
        } catch (Exception e) {
            loadError("绑定失败，请重试");
        }

    }

}
