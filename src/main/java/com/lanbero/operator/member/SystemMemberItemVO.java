/*
 * Plain holder for a system entry in the member screen: a virtual id and a display name.
 */
package com.lanbero.operator.member;

public class SystemMemberItemVO {

    public static int VIRTUAL_ID_SYSTEM_MANAGER = 0;
    public static String VIRTUAL_NAME_SYSTEM_MANAGER = "系统管理员";

    public int virtualId;
    public String name;


}
