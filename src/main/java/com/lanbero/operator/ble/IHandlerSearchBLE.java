/*
 * Declares the start and stop scan actions that the search screen implements and hands to its
 * layout as the binding handler.
 */
package com.lanbero.operator.ble;

public interface IHandlerSearchBLE {

    void scan();

    void stopScan();
}
