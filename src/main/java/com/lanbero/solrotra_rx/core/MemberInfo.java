package com.lanbero.solrotra_rx.core;

import d3.SolrotraResponse;

import j5.JsonUtils;

public class MemberInfo extends SolrotraObj {

    private static final long serialVersionUID = 5175155746575792355L;

    private int id ;
    private String name;
    private SolrotraElementStyle style;
    /**
     * Reads id, name and style from the response JSON under the member type. The raw style string
     * is handed to SolrotraElementStyle to parse.
     */
    public MemberInfo(SolrotraResponse resp){
        super(resp, SolrotraType.GetMemberType);

        this.id = JsonUtils.getInt(resp.json,"id");
        this.name = JsonUtils.getString(resp.json,"name");
        String styleStr = JsonUtils.getString(resp.json,"style");
        this.style = new SolrotraElementStyle(styleStr);

    }

    public final int getId() {
        return this.id;
    }
    public final String getName() {
        return this.name;
    }
    public final SolrotraElementStyle getStyle() {
        return this.style;
    }
}
