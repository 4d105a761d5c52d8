/*
 * Copies a map's id and name into a plain holder for list display.
 */
package com.lanbero.operator.app;

import com.lanbero.solrotra_rx.core.SolrotraMap;

public class SolrotraMapItemVO {
    public int id;
    public String name;

    public SolrotraMapItemVO(SolrotraMap solrotraMap) {
        id = solrotraMap.getId();
        name = solrotraMap.getName();
    }
}
