/*
 * Handler set on the change-user-info binding; commit submits a name and email.
 */
package com.lanbero.operator.center;

public interface IHandlerChangeUserInfo {
    void commit(String name,String email);
}
