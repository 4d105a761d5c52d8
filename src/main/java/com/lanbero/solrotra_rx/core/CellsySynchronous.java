/*
 * Parses one pipe-delimited sync message into a group member record that also carries a count and
 * a sending type. All parsing happens in the constructor; the getters only return the parsed
 * values.
 */
package com.lanbero.solrotra_rx.core;

public class CellsySynchronous {
    private int group_id ;
    private String group_name;
    private int user_id ;
    private String realname ;
    private String macid;
    private int num;
    private int sending_type;

    public CellsySynchronous(String message){
        // An empty message leaves every number at 0 and every string at null; a null message
        // throws on this call.
        if (message.isEmpty()){
            return;
        }
        System.out.println("接收的数据：" + message);
        // The pipe is escaped because split takes a regex. For example, "7|name|3|group|2|1|mac"
        // yields user 7, group 3, num 2, sending type 1 and MAC "mac".
        String[] parts = message.split("\\|");
        // 提取数据
        this.user_id = Integer.parseInt(parts[0]);
        this.realname = parts[1];
        this.group_id = Integer.parseInt(parts[2]);
        this.group_name = parts[3];
        this.num = Integer.parseInt(parts[4]);
        this.sending_type = Integer.parseInt(parts[5]);
        // Fewer than seven parts throws ArrayIndexOutOfBoundsException, including an empty
        // trailing MAC, since split drops trailing empty strings. Non-numeric ids throw
        // NumberFormatException.
        this.macid = parts[6];
    }

    public final int getGroupId() {
        return this.group_id;
    }

    public final String getGroupName() {
        return this.group_name;
    }

    public final String getMacid() {
        return this.macid;
    }

    public final String getRealname() {
        return this.realname;
    }

    public final int getSendingType() {
        return this.sending_type;
    }

    public final int getUserId() {
        return this.user_id;
    }

    @Override
    public final String toString() {
        return "CellsySynchronous{group_id=" + this.group_id + ", group_name='" + this.group_name + "', user_id=" + this.user_id + ", realname='" + this.realname + "', macid='" + this.macid + "', num=" + this.num + ", sending_type=" + this.sending_type + '}';
    }
}
