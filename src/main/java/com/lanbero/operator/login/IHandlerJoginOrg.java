/*
 * View callbacks for requesting to join an organization by name, or logging out.
 */
package com.lanbero.operator.login;

public interface IHandlerJoginOrg {
    void requestJoinOrg(String orgName);

    void logout();
}
