/*
 * View callbacks that OrgApplyActivity implements: refresh the record, request, cancel, log out.
 */
package com.lanbero.operator.login;

public interface IHandlerOrgApply {

    void refreshApplyRecordInfo();

    void reqeustJoinOrg(String orgName);

    void cancleReq();

    void logout();
}
