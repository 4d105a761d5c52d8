/*
 * Declares no methods, so implementing it only tags a type.
 */
package com.lanbero.solrotra_rx.core;

public interface ISolrotraUserLocal {
}
