/*
 * Subclasses pass their SolrotraType to one of these constructors. The QRItem, SubmitItem and
 * OtherItem overloads all store the item in the single TaskResultItem field, and the type-only
 * constructor leaves that field null.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.util.TaskResultItem;
import com.lanbero.solrotra_rx.util.other.OtherItem;
import com.lanbero.solrotra_rx.util.query.QRItem;
import com.lanbero.solrotra_rx.util.submit.SubmitItem;

import java.io.Serializable;

/**
 * Base of all solrotra records. Holds the record's type tag and, when built from a task result,
 * that result item.
 */
public class SolrotraObj implements Serializable {
    private static final long serialVersionUID = -3923718522311756414L;

    private SolrotraType solrotraType;
    private TaskResultItem item;

    SolrotraObj(QRItem item, SolrotraType solrotraType) {
        this.solrotraType = solrotraType;
        this.item = item;
    }

    SolrotraObj(SubmitItem item, SolrotraType solrotraType) {
        this.solrotraType = solrotraType;
        this.item = item;
    }

    SolrotraObj(OtherItem item, SolrotraType solrotraType) {
        this.solrotraType = solrotraType;
        this.item = item;
    }

    SolrotraObj(SolrotraType solrotraType) {
        this.solrotraType = solrotraType;
    }

    public SolrotraType getSolrotraType() {
        return solrotraType;
    }

    /**
     * Returns null for records made with the type-only constructor, which is the one the public
     * no-argument constructors of the subclasses use.
     */
    protected TaskResultItem getItem() {
        return item;
    }
}
