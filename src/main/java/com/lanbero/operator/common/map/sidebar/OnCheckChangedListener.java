/*
 * Callback that is handed the value object of the row just selected.
 */
package com.lanbero.operator.common.map.sidebar;

public interface OnCheckChangedListener<T> {
    void onSelect(T vo);
}
