package com.lanbero.operator.coorperation.bean;

/**
 * One row of the rollcall table: tag 0 is a roll call raised by userId, tag 1 a member's answer.
 */
public class RollCallTableBean {
    public long uid;
    public int rollCallId;
    public int userId;
    public int tag;
}
