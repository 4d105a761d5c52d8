/*
 * Holds one group member entry: the group id and name, the user id, a real name and a device MAC
 * id. It is a mutable bean with a no-arg constructor, plain getters and setters, and value-based
 * equality. Two instances are equal exactly when all five fields match, and hashCode uses the same
 * five fields. That makes instances usable as keys in hash-based collections, as long as they are
 * not mutated while stored.
 */
package com.lanbero.solrotra_rx.core;

import java.util.Objects;

public class CellsyFriends {
    private int group_id ;
    private String group_name;
    private int user_id ;
    private String realname ;
    private String macid;


    /**
     * Leaves the ids at 0 and the strings at null until setters fill them.
     */
    public CellsyFriends(){
    }

    public CellsyFriends(int group_id, String group_name, int user_id, String realname, String macid) {
        this.group_id = group_id;
        this.group_name = group_name;
        this.user_id = user_id;
        this.realname = realname;
        this.macid = macid;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getMacid() {
        return macid;
    }

    public String getRealname() {
        return realname;
    }

    public int getUser_id() {
        return user_id;
    }
    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setMacid(String macid) {
        this.macid = macid;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CellsyFriends)) return false;
        CellsyFriends that = (CellsyFriends) o;
        // Objects.equals treats two null strings as equal, so entries whose names or MAC are both
        // unset can still compare equal.
        return getGroup_id() == that.getGroup_id() && getUser_id() == that.getUser_id() && Objects.equals(getGroup_name(), that.getGroup_name()) && Objects.equals(getRealname(), that.getRealname()) && Objects.equals(getMacid(), that.getMacid());
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects always produce equal
        // hash codes.
        return Objects.hash(getGroup_id(), getGroup_name(), getUser_id(), getRealname(), getMacid());
    }

    @Override
    public String toString() {
        return "CellsyFriends{" +
                "group_id=" + group_id +
                ", group_name='" + group_name + '\'' +
                ", user_id=" + user_id +
                ", realname='" + realname + '\'' +
                ", macid='" + macid + '\'' +
                '}';
    }
}
