/*
 * Handlers for the member info panel, bound to its layout and implemented by
 * GroupMemberInfoFragment.
 */
package com.lanbero.operator.member;

import com.lanbero.solrotra_rx.core.SolrotraUserLocal;

public interface IHandlerGroupMemberInfo {
    void hide();
    void showInfo(SolrotraUserLocal tkUserLocBean);
    void phone();
    void chat();
}
