/*
 * Contract for a panel that shows one item of type T, hides, and reports whether it is visible.
 */
package com.lanbero.operator.common.map;

public interface IBaseMapBottomFragment<T> {

    void show(T item);

    void hide();

    boolean isShow();

}
