/*
 * Click-handler contract for the report form: pick an event type, then submit the report.
 */
package com.lanbero.operator.event;

public interface IHandlerReportEvent {
    void selectEventType();
    void report();
}
