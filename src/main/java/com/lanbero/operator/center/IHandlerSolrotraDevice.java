/*
 * Handler for a bind button click carrying a boolean bind flag.
 */
package com.lanbero.operator.center;

public interface IHandlerSolrotraDevice {
    void bindBtnClick(boolean bind);
}
