/*
 * Callbacks for an add-marker view: name and radius text changes in TextWatcher form, the fence
 * checkbox, and the select and add actions.
 */
package com.lanbero.operator.element.marker;

public interface IAddMarkerView {
    void onMarkerNameChange(CharSequence s, int start, int before, int count);
    void addMarker();
    void selectMarkerType();
    void selectFenceAbility();
    void onElecCheckBoxChange(boolean isChecked);
    void onRadiusChange(CharSequence s, int start, int before, int count);
}
