package com.lanbero.solrotra_rx.core;

/**
 * A marker interface with no members; TestToolEventType implements it.
 */
public interface ITestToolEventType {
}
