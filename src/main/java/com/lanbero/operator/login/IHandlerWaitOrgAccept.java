/*
 * View callbacks for refreshing, and for starting a new join request.
 */
package com.lanbero.operator.login;

public interface IHandlerWaitOrgAccept {

    void refresh();

    void newJoinRequest();
}
