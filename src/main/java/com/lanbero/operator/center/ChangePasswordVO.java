/*
 * Form model for the change-password screen; the layout fills the three fields, and
 * ChangePasswordActivity reads them when submit is clicked.
 */
package com.lanbero.operator.center;

public class ChangePasswordVO {

    public String oldPassword;
    public String newPassword;
    public String confirmPassword;

}
