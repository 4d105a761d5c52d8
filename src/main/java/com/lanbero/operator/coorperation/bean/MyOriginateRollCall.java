package com.lanbero.operator.coorperation.bean;

import com.lanbero.solrotra_rx.core.SolrotraMember;

import java.util.ArrayList;
import java.util.List;

/**
 * A roll call the user raised: the members who answered and all members called.
 */
public class MyOriginateRollCall {
    public int rollcallId;
    public List<SolrotraMember> receiveMembers = new ArrayList<>();
    public List<SolrotraMember> allMembers = new ArrayList<>();

    public MyOriginateRollCall(int rollcallId) {
        this.rollcallId = rollcallId;
    }
}
