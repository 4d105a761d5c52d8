/*
 * Encodes a fence item as "id_type", with type 0 for a marker and 2 for a polygon, and parses that
 * text back.
 */
package com.lanbero.operator.service;

import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;

/**
 * 围栏自定义ID
 * 格式：id_类型（类型：0-点、2-区域围栏）
 */
public class GeoFenceCustomId {

    private final String Separator = "_";
    //点 SolrotraMarker的ID
    private int id;
    //类型 0-点、2-区域围栏
    private int type;

    /**
     * 根据CellsysMarker对象创建自定义ID
     * @param solroTraMarker
     */
    public GeoFenceCustomId(SolrotraMarker solroTraMarker) {
        this.id = solroTraMarker.getId();
        this.type=0;
    }

    public GeoFenceCustomId(SolrotraPolygon polygon) {
        this.id = polygon.getId();
        this.type=2;
    }

    /**
     * Splits on the underscore and parses both parts as decimal, so "12_2" gives id 12 and type 2.
     * Text without an underscore throws ArrayIndexOutOfBoundsException, and non-numeric parts
     * throw NumberFormatException.
     */
    public GeoFenceCustomId(String customId) throws Exception {
        String [] tmp=customId.split(Separator);
        String stringId =tmp[0];
        String stringType=tmp[1];
        this.id = Integer.parseInt(stringId);
        this.type = Integer.parseInt(stringType);
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    /**
     * 转换为String型
     * @return
     */
    @Override
    public String toString() {
        // Produces the form the string constructor reads back.
        StringBuilder sb=new StringBuilder();
        sb.append(id);
        sb.append(Separator);
        sb.append(type);
        return sb.toString();
    }
}
