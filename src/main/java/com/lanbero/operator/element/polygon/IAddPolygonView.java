package com.lanbero.operator.element.polygon;

/**
 * Callbacks a polygon-adding form invokes: text changes for name and buffer, the electric-fence
 * check box, the add action, and picking a polygon type or fence ability.
 */
public interface IAddPolygonView {

    void onNameChange(CharSequence s, int start, int before, int count);

    void onElecCheckBoxChange(boolean checked);

    void onBufferChange(CharSequence s, int start, int before, int count);

    void addPolygon();

    void selectPolygonType();

    void selectFenceAbility();

}
