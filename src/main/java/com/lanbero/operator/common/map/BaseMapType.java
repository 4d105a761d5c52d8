/*
 * Lists three base map styles: Normal, Satellite and White.
 */
package com.lanbero.operator.common.map;

public enum BaseMapType {
    Normal,
    Satellite,
    White
}
