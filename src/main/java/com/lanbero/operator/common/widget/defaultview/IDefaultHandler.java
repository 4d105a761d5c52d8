/*
 * Callback contract with one retry action, taking no arguments.
 */
package com.lanbero.operator.common.widget.defaultview;

public interface IDefaultHandler {
    void retry();
}
