/*
 * Builds the second registration screen. It inflates a data-binding layout, attaches a new
 * RegisterViewModel and this activity to the binding, and wires the agreement checkbox, the two
 * password checkboxes, the login link and the register button to listener objects that are told
 * apart by an index. The launching intent must carry an authId extra, and without it the screen
 * shows a toast and finishes. A register call sends the form fields plus authId to the presenter,
 * observes the result on the main thread and hands it to a ResultObserver.
 */
package com.lanbero.operator.login;

import android.os.BaseBundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;

import com.lanbero.operator.R;

import base.BaseMvpActivity;
import base.BasePresenter;
import databinding.ActivityRegister2Binding;
import databinding.ActivityRegister2BindingImpl;
import schedulers.UiSchedulers;
import span.LinkClickSpan;

public class RegisterActivity2 extends BaseMvpActivity implements RegisterView {

    /**
     * Set only by createPresenter, and register calls it directly, so it must exist before the
     * first register request.
     */
    public RegisterPresenter presenter;
    public ActivityRegister2Binding binding;
    /**
     * Read from the "authId" intent extra in createView and passed along with every register
     * request.
     */
    public String authId;

    @Override
    public final View createView(LayoutInflater inflater) {
        setTitleText("注册");
        DataBinderMapperImpl mapper = androidx.databinding.e_2.a;
        binding = (ActivityRegister2Binding) androidx.databinding.e_2.a(
                inflater.inflate(R.layout.activity_register2, null, false), R.layout.activity_register2);
        // 绑定ViewModel
        ActivityRegister2BindingImpl bindingImpl = (ActivityRegister2BindingImpl) binding;
        bindingImpl.vm = new RegisterViewModel();
        // The dirty bit is set under the binding's own lock before notifying and requesting a
        // rebind, so the pending rebind sees the new vm value.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(28);
        bindingImpl.requestRebind();
        // 绑定当前页面
        bindingImpl.view = this;
        // The same lock-mark-notify-rebind sequence as above, this time for the view variable,
        // which then points at this activity.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(14);
        bindingImpl.requestRebind();
        // A missing extras bundle and a missing authId end the same way: a toast, then finish.
        BaseBundle data = getIntent().getExtras();
        if (data != null) {
            authId = data.getString("authId");
            if (authId == null) {
                showToast("无法注册，需要关联微信");
                finish();
            }
        } else {
            showToast("无法注册，需要关联微信");
            finish();
        }
        binding.agreeCheckBox.setOnCheckedChangeListener(new RegisterCheckedListener(this, 0));
        SpannableString ss = new SpannableString("我已阅读并同意《APP用户协议》");
        //APP用户协议在字符串里的index是7-16
        ss.setSpan(new LinkClickSpan("https://docs.vendor.example/doc/other/agreement.html", 3), 7, 16, 18);
        binding.agreementText.setText(ss);
        // Without LinkMovementMethod the span is drawn but taps never reach LinkClickSpan.
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.toLoginText.setOnClickListener(new RegisterClickListener(this, 0));
        binding.registerButton.setOnClickListener(new RegisterClickListener(this, 1));
        binding.passwordCheckBox.setOnCheckedChangeListener(new RegisterCheckedListener(this, 1));
        binding.confirmPasswordCheckBox.setOnCheckedChangeListener(new RegisterCheckedListener(this, 2));
        return binding.getRoot();
    }

    //确认注册
    @Override
    public final void register(String authCode, String username, String nickname, String password, String confirmPassword) {
        //注册
        presenter.register(username, nickname, password, authCode, confirmPassword, authId)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new ResultObserver(this, context, authCode, nickname, 2));
    }

    //初始化presenter
    @Override
    public final BasePresenter createPresenter() {
        // The presenter is kept in the field as well as returned, because register uses the field.
        return presenter = new RegisterPresenter(context);
    }

    @Override
    public final void onBackPressed() {
        // Back just finishes this screen, with no confirmation or result.
        finish();
    }
}
