/*
 * Registration screen opened through startActivity with an authId extra. It binds a RegisterVO to
 * the layout and acts as its own IRegisterHandler. The entered fields plus authId go to
 * RegisterVM.regeiste. Without the extra it shows an error and finishes, and after a successful
 * registration it returns to LoginActivity.
 */
package com.lanbero.operator.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.databinding.ActivityRegisterBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RegisterActivity extends BaseActivity implements IRegisterHandler{
    ActivityRegisterBinding binding;

    String authId;

    @Override
    public IBaseVM setVM() {
        // Assigns the field as well as returning it, so register can use vm.
        return vm=new RegisterVM(mContext);
    }

    RegisterVM vm;

    RegisterVO vo;

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        setTitle("注册");
        binding=DataBindingUtil.inflate(inflater,R.layout.activity_register,null,false);
        vo=new RegisterVO();
        binding.setVo(vo);
        binding.setHandler(this);
        // Runs after binding; if the extra is missing finish is called, but the root view is still
        // returned.
        getIntentData();
        return binding.getRoot();
    }

    /**
     * 获取上一个界面的参数
     */
    private void  getIntentData(){
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            authId=bundle.getString("authId");
            // A missing bundle and a bundle without authId both end the screen with the same
            // message.
            if (authId==null){
                loadError("无法注册，需要关联微信");
                finish();
            }
        }else {
            loadError("无法注册，需要关联微信");
            finish();
        }
    }

    /**
     * 注册
     * @param phone
     * @param realName
     * @param password
     * @param confirmPassword
     * @param email
     */
    @Override
    public void register(String phone,String realName,String password,String confirmPassword,String email){
        // The argument order differs from this method's: the VM takes realName, password,
        // confirmPassword, phone, email, then authId last, where it is named authCode.
        vm.regeiste(realName,password,confirmPassword,phone,email,authId)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new CommonViewObserver<Boolean>(mContext) {
                      @Override
                      public void onNext1(Boolean aBoolean) {
                          // A false value is ignored. Validation failures arrive as onError rather
                          // than false, and the success path only emits true.
                          if (aBoolean){
                              loadSuccess("注册成功");
                              LoginActivity.startActivity(mContext);
                              finish();
                          }
                      }
                  });
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back opens LoginActivity, and this activity is not finished
        // here.
        LoginActivity.startActivity(this);
    }

    /**
     * The "authId" key must match the one getIntentData reads.
     */
    public static void startActivity(Context context,String authId){
        Intent intent=new Intent(context,RegisterActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("authId",authId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
