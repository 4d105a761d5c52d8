/*
 * Change-password screen: the top bar gets a styled submit button, and the data-bound form fills a
 * ChangePasswordVO. On submit the three current field values go to
 * ChangePasswordVM.updatePassword. A successful result shows a success message and closes the
 * activity; errors, validation ones included, go to the CommonViewObserver.
 */
package com.lanbero.operator.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.databinding.ActivityChangePasswordBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChangePasswordActivity extends BaseActivity implements IHandlerChangePassword {

    /**
     * Assigned in setVM; changePassword calls it, so setVM must run before any submit.
     */
    ChangePasswordVM vm;
    ActivityChangePasswordBinding binding;

    @Override
    public IBaseVM setVM() {
        vm = new ChangePasswordVM();
        return vm;
    }

    private int getDimen(int id) {
        return getResources().getDimensionPixelOffset(id);
    }

    /**
     * Must run after the activity's top bar exists, because it looks the new button up by
     * R.id.topbar_right_btn.
     */
    private void initTopBar() {
        setTitle(getString(R.string.center_change_password_title));
        getTopBarLayout().addRightTextButton("提交", R.id.topbar_right_btn);
        Button button = findViewById(R.id.topbar_right_btn);
        button.setBackgroundColor(getColor(R.color.common_darkgreen));
        button.setTextColor(getColor(R.color.common_white));
        findViewById(R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击，提交
                        changePassword(binding.getVo().oldPassword, binding.getVo().newPassword, binding.getVo().confirmPassword);
                    }
                });
        // Horizontal padding comes from a dimension resource; vertical padding is a raw 5 pixels.
        button.setPadding(getDimen(R.dimen.interval_m), 5, getDimen(R.dimen.interval_m), 5);

        // The cast assumes the top bar places its right button in a RelativeLayout; a different
        // parent type would throw here. The parameters are changed in place on the button's own
        // LayoutParams.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) button.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.button_height_s);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_BASELINE, R.id.qmui_topbar_item_left_back);
        layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.interval_m);
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater mInflater) {
        initTopBar();
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_change_password, null, false);
        binding.setVo(new ChangePasswordVO());
        binding.setHandler(this);
        return binding.getRoot();
    }

    @Override
    public void changePassword(String oldPwd, String newPwd, String confirmPwd) {
        vm.updatePassword(oldPwd, newPwd, confirmPwd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<Boolean>(mContext) {
                    @Override
                    public void onNext1(Boolean update) {
                        loadSuccess("修改成功");
                        // The activity only closes after the password update reports success.
                        finish();
                    }
                });

    }

    /**
     * Needs no extras; the form starts with an empty ChangePasswordVO.
     */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, ChangePasswordActivity.class));
    }

}
