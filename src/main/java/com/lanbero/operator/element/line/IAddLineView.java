/*
 * Callbacks for the add-line form: name and buffer text changes, the fence checkbox, two pickers
 * and the submit action.
 */
package com.lanbero.operator.element.line;

public interface IAddLineView {
    void onNameChange(CharSequence s, int start, int before, int count);

    void onElecCheckBoxChange(boolean isCheck);

    void onBufferChange(CharSequence s, int start, int before, int count);

    void selectFenceAbility();

    void selectLineType();

    void addLine();
}
