/*
 * Plain login outcome: whether it succeeded, and whether the account has an organization.
 */
package com.lanbero.operator.login;

public class LoginResult {

    public boolean isSuccess = false;

    public boolean hasOrganization = false;

    public LoginResult(boolean isSuccess, boolean hasOrganization) {
        this.isSuccess = isSuccess;
        this.hasOrganization = hasOrganization;
    }
}
