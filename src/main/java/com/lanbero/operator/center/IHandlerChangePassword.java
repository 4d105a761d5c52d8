/*
 * Handler receiving the old password, the new password and its confirmation.
 */
package com.lanbero.operator.center;

public interface IHandlerChangePassword {
     void changePassword(String oldPsw, String newPsw, String checkPsw);
}
