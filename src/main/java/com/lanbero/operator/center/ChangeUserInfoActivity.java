/*
 * Lets the user edit their real name and email and save them. onCreate adds an update button to
 * the top bar, inflates the bound layout and fills a ChangeUserInfoVO from each user emitted by
 * getUser_2. The button sends whatever name and email that vo holds at click time to commit.
 * commit delegates to the view model, then shows a success tip and closes the screen when a result
 * arrives.
 */
package com.lanbero.operator.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.DimenRes;
import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.databinding.ActivityChangeUserinfoBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChangeUserInfoActivity extends BaseActivity implements IHandlerChangeUserInfo {
    ActivityChangeUserinfoBinding binding;
    IChangeUserInfoVM vm;
    /**
     * Stays null until the first user emission arrives, so a tap on the update button before then
     * does nothing.
     */
    ChangeUserInfoVO vo;
    @Override
    public IBaseVM setVM() {
        // commit calls through vm, so it relies on vm having been assigned here.
        vm = new ChangeUserInfoVM();
        return vm;
    }
    /**
     * getDimensionPixelOffset converts the dimension to whole pixels, dropping any fraction.
     */
    private int getDimen(@DimenRes int id){
        return getResources().getDimensionPixelOffset(id);
    }

    private void initTopBar() {
        setTitle("修改个人信息");
        getTopBarLayout().addRightTextButton("更新", R.id.topbar_right_btn);
        // The button is found by the same id passed to addRightTextButton, so the two ids must
        // stay in step.
        Button btn = findViewById(R.id.topbar_right_btn);
        btn.setBackgroundColor(getColor(R.color.common_darkgreen));
        btn.setTextColor(getColor(R.color.common_white));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (vo == null) {
                        return;
                    }
                    commit(vo.name,vo.email);
            }
        });
        // Horizontal padding comes from a dimension resource, while the vertical padding is a raw
        // 5 pixels.
        btn.setPadding(getDimen(R.dimen.interval_m), 5, getDimen(R.dimen.interval_m), 5);
        // Edits the button's existing RelativeLayout params in place: a small button height,
        // vertical centering, baseline alignment with the back item, and a right margin.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btn.getLayoutParams();
        params.height = getResources().getDimensionPixelOffset(R.dimen.button_height_s);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_BASELINE, R.id.qmui_topbar_item_left_back);
        params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.interval_m);
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        initTopBar();
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_change_userinfo, null, false);
        binding.setHandler(this);
        // Each user emission replaces vo with a fresh object and rebinds it. Delivery is on the
        // main thread because the click handler reads vo and the binding there.
        MyApplication.getInstance().getUser_2().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<SolrotraUser>(mContext) {
            @Override
            public void onNext1(SolrotraUser solrotraUser) {
                vo = new ChangeUserInfoVO();
                vo.name = solrotraUser.getRealname();
                vo.email = solrotraUser.getEmail();
                binding.setVo(vo);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void commit(String name, String email) {
        // On each Boolean the view model emits, the screen shows the success message and finishes,
        // whatever that Boolean's value.
        vm.commit(name, email).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(mContext) {
            @Override
            public void onNext1(Boolean aBoolean) {
                ChangeUserInfoActivity.this.loadSuccess("修改成功");
                ChangeUserInfoActivity.this.finish();
            }
        });
    }

    public static void startActivity(Context context){
        Intent intent = new Intent(context, ChangeUserInfoActivity.class);
        context.startActivity(intent);
    }
}
