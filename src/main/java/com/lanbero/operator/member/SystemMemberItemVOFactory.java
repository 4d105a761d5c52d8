/*
 * Builds the system manager item from SystemMemberItemVO's static id and name. These are read at
 * call time, so later changes to those non-final statics show up in items built afterwards.
 */
package com.lanbero.operator.member;

public class SystemMemberItemVOFactory {

    public static SystemMemberItemVO buildSystemManager(){
        SystemMemberItemVO systemMemberItemVO = new SystemMemberItemVO();
        systemMemberItemVO.virtualId = SystemMemberItemVO.VIRTUAL_ID_SYSTEM_MANAGER;
        systemMemberItemVO.name = SystemMemberItemVO.VIRTUAL_NAME_SYSTEM_MANAGER;
        return systemMemberItemVO;
    }
}
