/*
 * Result of a WeChat code check: whether an account is bound, then either logging in with that
 * account or getting an auth id for registration.
 */
package com.lanbero.operator.login;

import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;

import io.reactivex.Observable;

public interface IWechatLogin {

    boolean hasBindAccount();

    Observable<LoginResult> login() throws SolrotraAnalysisException;

    Observable<String> getAuthIdToRegeist();
}
