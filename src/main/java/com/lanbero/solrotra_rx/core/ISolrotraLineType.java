/*
 * Declares the edits a line type supports: changing its name, description and style, or removing
 * it.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.util.edit.EditItem;

import io.reactivex.Observable;

/**
 * 线类型接口
 */
public interface ISolrotraLineType {
    Observable<EditItem> update(String name, String description, SolrotraElementStyle style);
    Observable<EditItem> remove();
}
