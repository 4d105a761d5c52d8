/*
 * Package-private contract for updating or removing a marker type, each emitting an EditItem.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.util.edit.EditItem;

import io.reactivex.Observable;

interface ISolrotraMarkerType
{
    /**
     * Takes a SolrotraElementStyle along with the type name and description.
     */
    Observable<EditItem> update(String typeName, String typeDesc, SolrotraElementStyle style);
    Observable<EditItem> remove();
}
