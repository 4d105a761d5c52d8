/*
 * Contract for a marker list fragment that can be told to show its list.
 */
package com.lanbero.operator.element.marker;

public interface IMarkerListFragment {
    void showList();
}
