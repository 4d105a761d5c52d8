/*
 * Lists the submit endpoints. Each constant carries the relative RPC path that url() returns to
 * BaseTask, so adding an endpoint means adding a constant with its path.
 */
package com.lanbero.solrotra_rx.util.submit;

import com.lanbero.solrotra_rx.util.BaseTaskType;

public enum SubmitType implements BaseTaskType {

    Login("/rpc/solrotraUserLogin"),
    UserInfo("/rpc/solrotraUserInfoSelect"),
    PushInfo("/rpc/solrotraConfigMqTcpSelect"),
    Register("/rpc/solrotraUserRegister"),
    ApplyJoinOrg("/rpc/solrotraOrganizationJoin"),
    UserDelete("/rpc/solrotraUserDelete"),
    OrgApplyCancle("/rpc/solrotraOrganizationCancel"),
    FeedBack("/rpc/solrotraUserFeedback"),
    CheckAppAccess("/rpc/solrotraUserPlatformSelect"),
    ;

    String url;

    SubmitType(String url) {
        this.url = url;
    }

    @Override
    public String url() {
        return url;
    }
}
