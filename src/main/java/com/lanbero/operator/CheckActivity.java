/*
 * Shown right after login, this screen checks whether the account may use the app before
 * continuing. Half a second after each onStart it calls checkAppAccess(6) on an IO thread and
 * handles the result on the main thread. Completion stores true in SpHelper, opens MainActivity
 * and finishes. An error stores false and shows a message with two tappable ranges, one to check
 * again and one to log out. The same empty-state layout shows both the progress text and the
 * denial text.
 */
package com.lanbero.operator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.util.submit.SubmitItem;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.center.FeedBackActivity;
import com.lanbero.operator.common.LogoutHelper;
import com.lanbero.operator.common.save.SpHelper;
import com.lanbero.operator.databinding.LayoutEmptyBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CheckActivity extends BaseActivity {

    LayoutEmptyBinding binding;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CheckActivity.class));
    }

    @Override
    public IBaseVM setVM() {
        // This screen has no view model.
        return null;
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        setTitle("登录成功");
        // Inflated without a parent; the root is returned to BaseActivity to display.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_empty, null, false);
        ready();
        binding.setEmptyVisible(true);
        return binding.getRoot();
    }

    private void ready() {
        binding.txtEmpty.setText("账号登录成功，正在检查App的使用权限...");
        binding.iconEmpty.setImageResource(R.drawable.ic_empty_data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to this screen starts a new check. The Handler uses
        // the looper of the main thread that calls onStart.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkAppAccess();
            }
        }, 500);
    }


    private void checkPass() {
        new SpHelper(mContext).saveAppCheckResult(true);
        MainActivity.startActivity(mContext);
        finish();
    }

    private void checkFail() {
        new SpHelper(mContext).saveAppCheckResult(false);
        noAccessTip();
    }


    private void checkAppAccess() {
        try {
            // Only terminal events decide the result: onComplete means access is granted and
            // onError means it is denied, while emitted items are ignored. The Disposable is not
            // kept.
            AccountBusiness.getSolrotraAccount().checkAppAccess(6).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SubmitItem>() {
                @Override
                public void onSubscribe(Disposable d) {
                    checkingTips();
                }

                @Override
                public void onNext(SubmitItem submitItem) {

                }

                @Override
                public void onError(Throwable e) {
                    checkFail();
                }

                @Override
                public void onComplete() {
                    checkPass();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void logout() {
        LogoutHelper.logout(this);
    }

    private void refreshCheck() {
        checkAppAccess();
    }

    private void goToFeedBackActivity() {
        FeedBackActivity.startActivity(mContext);
    }

    private void noAccessTip() {
        SpannableString span = new SpannableString("很抱歉，您当前没有权限使用本App，请联系管理员。如您已联系管理员获得了使用权限，可点击刷新重新检查权限。或者您也可以选择切换账号登录。");
        //单击事件
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Replaces the denial text right away. onSubscribe sets the same text again when
                // the new check starts.
                checkingTips();
                refreshCheck();
            }
        }, 42, 46, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //单击事件
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                logout();
            }
        }, 61, 67, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.txtEmpty.setText(span);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        binding.txtEmpty.setMovementMethod(LinkMovementMethod.getInstance());

        binding.iconEmpty.setImageResource(R.drawable.ic_can_not_find);
    }

    private void checkingTips() {
        binding.txtEmpty.setText("正在检查App的使用权限...");
        binding.iconEmpty.setImageResource(R.drawable.ic_empty_data);
    }
}
