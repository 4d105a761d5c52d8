/*
 * Builds an organization record from a response's JSON, copying its id, name and abbreviation, and
 * tags the object with the GetOrg type through the superclass.
 */
package com.lanbero.solrotra_rx.core;

import d3.SolrotraResponse;

import j5.JsonUtils;

public class OrgInfo extends SolrotraObj {

    public int id;
    public String name;

    public String abbreviation;

    public OrgInfo(SolrotraResponse resp){
        super(resp, SolrotraType.GetOrg);

        this.id=JsonUtils.getInt(resp.json,"id");
        this.name=JsonUtils.getString(resp.json,"name");
        this.abbreviation=JsonUtils.getString(resp.json,"abbreviation");

    }

    @Override
    public final String toString()
    {
        // Prints all three fields, quoting the two strings.
        return "OrgInfo{id=" + this.id + ", name='" + this.name + "', abbreviation='" + this.abbreviation + "'}";
    }


}
