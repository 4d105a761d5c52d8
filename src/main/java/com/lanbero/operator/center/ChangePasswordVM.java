/*
 * Checks the three password fields locally and then asks the current user object to change the
 * password on the server. Validation failures never touch the network: they come back as an
 * Observable that signals an error carrying the message for the first failed check.
 */
package com.lanbero.operator.center;

import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.util.EmptyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class ChangePasswordVM implements IBaseVM {

    /**
     * Checks run in order (old, then new, then confirmation), so only the first failure is
     * reported. For example, old "" with the other two empty gives the old-password message; old
     * "a", new "b", confirm "c" passes the first two checks and gives the mismatch message.
     */
    public Observable<Boolean> updatePassword(String oldPwd, String newPwd, String confirmPwd) {
        String errorMsg = "";
        boolean isOldPwdEmpty = EmptyUtil.isEmpty(oldPwd);
        boolean isNewPwdEmpty = EmptyUtil.isEmpty(newPwd);
        boolean isConfirmPwdEmpty = EmptyUtil.isEmpty(confirmPwd);
        // The emptiness test comes first so equals is never called on a null confirmation.
        boolean isTwoPasswordSame = !isConfirmPwdEmpty && confirmPwd.equals(newPwd);
        boolean isOk = true;
        if (isOldPwdEmpty) {
            isOk = false;
            errorMsg = "请输入旧密码";
        } else if (isNewPwdEmpty) {
            isOk = false;
            errorMsg = "请输入新密码";
        } else if (isConfirmPwdEmpty || !isTwoPasswordSame) {
            isOk = false;
            errorMsg = "您两次输入的密码不一致";
        }

        if (!isOk) {
            // errorMsg is reassigned above, so it cannot be captured by the anonymous class; this
            // final copy can.
            String finalErrorMsg = errorMsg;
            return Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    // Emits the error on subscription, so the caller handles it the same way as a
                    // server failure.
                    emitter.onError(new Exception(finalErrorMsg));
                }
            });
        } else {
            // Uses the current user from the application stream; the old and new passwords are
            // sent, and the confirmation value only took part in local validation.
            return MyApplication.getInstance().getUser_2()
                    .flatMap(new Function<SolrotraUser, ObservableSource<EditItem>>() {
                        @Override
                        public ObservableSource<EditItem> apply(SolrotraUser user) throws Exception {
                            return user.updatePassword(oldPwd, newPwd);
                        }
                    })
                    .map(new Function<EditItem, Boolean>() {
                        @Override
                        public Boolean apply(EditItem editItem) throws Exception {
                            // Whatever EditItem the server call returns becomes true; failures
                            // arrive as errors, not false.
                            return true;
                        }
                    });

        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }

}
