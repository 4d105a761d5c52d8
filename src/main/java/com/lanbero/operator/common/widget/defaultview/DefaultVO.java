/*
 * Holds one public tips string, set once through the constructor.
 */
package com.lanbero.operator.common.widget.defaultview;

public class DefaultVO {
    public String tips;

    public DefaultVO(String tips) {
        this.tips = tips;
    }
}
