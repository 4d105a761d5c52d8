/*
 * Handler for an offline-data screen, with update and clear actions for all data at once and for
 * each kind: messages, chat records, markers, polygons, lines, address book and map elements.
 */
package com.lanbero.operator.center;

public interface IHandlerOfflineData {
    void allUpdate();
    void allClear();
    void messageUpdate();
    void messageClear();
    void chatRecordUpdate();
    void chatRecordClear();
    void markerUpdate();
    void markerClear();
    void polygonUpdate();
    void polygonClear();
    void lineUpdate();
    void lineClear();
    void addressbookUpdate();
    void addressbookClear();
    void mapElememtUpdate();
    void mapElementClear();
}
