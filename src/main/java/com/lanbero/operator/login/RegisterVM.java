/*
 * Validates registration input locally and, if it passes, registers through Cellsystem, turning
 * the result into true. Failed validation returns an Observable that errors with the message, so
 * callers receive both kinds of failure in onError.
 */
package com.lanbero.operator.login;

import android.content.Context;

import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.solrotra_rx.util.submit.SubmitItem;
import com.lanbero.util.EmptyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public class RegisterVM extends LoginVM {
    public RegisterVM(Context context) {
        super(context);
    }

    public Observable<Boolean> regeiste(String realName, String newPwd, String confirmPwd, String phoneNum, String email,String authCode){
        // Checks run in order and each overwrites illegal, so only the last failing rule's message
        // is reported. For example, a 5-digit phone with mismatched passwords yields the mismatch
        // message.
        String illegal=null;
        if (!EmptyUtil.isEmpty(phoneNum)){
            // Only length is checked; any 11 characters pass.
            if (phoneNum.length()!=11){
                illegal="请输入11位电话号码";
            }
        }else {
            illegal="请输入11位电话号码";
        }
        if (EmptyUtil.isEmpty(realName)){
            illegal="请输入您的真实名称";
        }
        if (EmptyUtil.isEmpty(newPwd)||newPwd.length()<6){
            illegal="请输入6位以上密码";
        }
        // A null confirmPwd always fails, even when newPwd is null too.
        if (confirmPwd==null||!confirmPwd.equals(newPwd)){
            illegal="两次输入的密码不一致!";
        }

        //输入不符合要求
        if (illegal!=null){
            // Copied into an effectively final local so the anonymous class can capture it.
            String finalIllegal = illegal;
            return Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    emitter.onError(new Exception(finalIllegal));
                }
            });
        }
        // phoneNum is passed in the first and third positions. newPwd is sent, while confirmPwd is
        // only used for the check above.
        return Cellsystem.register(phoneNum,newPwd,phoneNum,realName,email,authCode)
                        .map(new Function<SubmitItem, Boolean>() {
                            @Override
                            public Boolean apply(SubmitItem resultItem) throws Exception {
                                return true;
                            }
                        });
    }
}
