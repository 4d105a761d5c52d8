/*
 * Callback for submitting registration: username, password twice, phone and code.
 */
package com.lanbero.operator.login;

public interface IRegisterHandler {

    void register(String username, String password,String repassword,String phone,String code);
}
