/*
 * Callback contract with one rollCall action, taking no arguments.
 */
package com.lanbero.operator.coorperation;

public interface IHandlerRollCall {
    void rollCall();
}
