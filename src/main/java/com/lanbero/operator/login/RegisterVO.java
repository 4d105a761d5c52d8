/*
 * Mutable holder bound to the registration layout's input fields.
 */
package com.lanbero.operator.login;

public class RegisterVO {
    public String phone;
    public String realName;
    public String password;
    public String confirmPassword;
    public String email;
}
