/*
 * Callback for a click on a list item, passed with its position.
 */
package com.lanbero.base;

public interface MyItemClickListener<T> {
    void onItemClick(T item, int position);
}
