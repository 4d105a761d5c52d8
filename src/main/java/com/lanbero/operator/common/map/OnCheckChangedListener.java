/*
 * Single-method callback that receives the item of type T when it is selected.
 */
package com.lanbero.operator.common.map;

public interface OnCheckChangedListener<T> {
    void onSelect(T t);
}
