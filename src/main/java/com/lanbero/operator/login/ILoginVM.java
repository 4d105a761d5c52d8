/*
 * Login operations as Rx streams: password login, and checking whether a WeChat code is bound to
 * an account.
 */
package com.lanbero.operator.login;

import com.lanbero.base.IBaseVM;

import io.reactivex.Observable;

public interface ILoginVM extends IBaseVM {

    Observable<LoginResult> login(String username, String password);

    Observable<IWechatLogin> checkWechatBindState(String wechatCode);
}
