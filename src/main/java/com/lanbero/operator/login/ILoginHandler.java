/*
 * Login screen actions, implemented by LoginActivity: password login, registration, WeChat login.
 */
package com.lanbero.operator.login;

public interface ILoginHandler {

    void login(String username, String password);

    void register();

    void wechatLogin();
}
