/*
 * Click-handler contract for the event map screen: close, recentre, open the details, and view the
 * pictures.
 */
package com.lanbero.operator.event;

public interface IHandlerEventMap {
    void close();
    void position();
    void detail();
    void pictures();
}
