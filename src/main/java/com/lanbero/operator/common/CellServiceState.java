/*
 * Pairs a service id with its lifecycle state; the two value ranges overlap (1 is both
 * LISTENER_SERVICE and STATE_READY), so read each value by its field.
 */
package com.lanbero.operator.common;

public class CellServiceState {
    public static final int LISTENER_SERVICE = 1;
    public static final int MAP_SERVICE = 2;
    public static final int BLE_SERVICE = 3;
    public static final int STATE_STARTING = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_ENDING = 2;
    public static final int STATE_EXCEPTION = 3;

    public int serviceType;
    public int state;
}
