/*
 * Callbacks that a handler of the user-info screen implements for its four account actions.
 */
package com.lanbero.operator.center.userinfo;

public interface IHandlerUserInfo {


    /**
     * 退出账号
     */
    void logoutAccount();

    /**
     * 修改个人信息
     */
    void changeUserInfo();

    /**
     * 重置密码
     */
    void resetPasswrod();

    /**
     * 注销
     */
    void unsubscribe();
}
