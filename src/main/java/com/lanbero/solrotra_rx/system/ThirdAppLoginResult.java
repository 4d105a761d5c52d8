/*
 * Result of a third-party login, where hasBindAcoount tells which path works: login, or regeist
 * and getAuthIdToRegeist; the implementations from Cellsystem.wechatLogin make the other path emit
 * an error.
 */
package com.lanbero.solrotra_rx.system;

import com.lanbero.solrotra_rx.core.SolrotraAccount;
import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;
import com.lanbero.solrotra_rx.util.submit.SubmitItem;

import io.reactivex.Observable;

public interface ThirdAppLoginResult {
    boolean hasBindAcoount();
    Observable<SolrotraAccount> login() throws SolrotraAnalysisException;
    Observable<SubmitItem> regeist(String _username, String _password, String _mobile, String _realname, String _email);

    Observable<String> getAuthIdToRegeist();
}
