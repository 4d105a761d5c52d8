/*
 * Lets a subclass react to edits through one method: afterTextChanged turns the edited Editable
 * into a String and passes it to onTextChange, while the other two TextWatcher callbacks do
 * nothing.
 */
package com.lanbero.base.databinding;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that hands the whole text to onTextChange after each edit.
 */
public abstract class BaseTextWatcher implements TextWatcher {

    public abstract void onTextChange(String s);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onTextChange(s.toString());
    }
}
