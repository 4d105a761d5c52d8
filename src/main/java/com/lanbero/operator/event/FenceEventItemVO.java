/*
 * Turns one fence event from the data layer into two display strings for a list row. `title` holds
 * the person's real name. `desc` joins an action phrase, the fence name and the formatted time,
 * with `sperator` between them.
 */
package com.lanbero.operator.event;

import com.lanbero.solrotra_rx.core.SolrotraFenceEvent;
import com.lanbero.operator.common.utils.MyTimeUtil;

public class FenceEventItemVO{
    private final String sperator = " | ";
    public FenceEventItemVO(SolrotraFenceEvent fenceEvent){
        userName = fenceEvent.getRealname();
        fenceName = fenceEvent.getFence_name();
        time = MyTimeUtil.timeStampToString(fenceEvent.getDatetime());
        int action = fenceEvent.getAction();
        // 1: 进入, 2: 离开, 3: 长时间停留
        switch (action){
            case 1:{
                inOut = "进入了";
            }break;
            case 2:{
                inOut = "离开了";
            }break;
            case 3:{
                inOut = "长时间停留";
            }break;
            default:{
                inOut = "未定义的进出类型";
            }break;
        }
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // leaving `title` null.
        title = "" + userName;
        desc = inOut + sperator + fenceName + sperator + time;

    }
    private String userName;
    private String fenceName;
    private String time;
    private String inOut;

    public String title;
    public String desc;

}
