/*
 * Maps an event to the map panel's title, description and time text; the time is prefixed with a
 * report-time label and formatted by MyTimeUtil's default pattern.
 */
package com.lanbero.operator.event;

import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.operator.common.utils.MyTimeUtil;

public class EventMapVO {
    public String title, desc, time;

    public EventMapVO(SolrotraEvent solrotraEvent) {
        title = solrotraEvent.getName();
        desc = solrotraEvent.getDescription();
        time = "上报时间：" + MyTimeUtil.timeStampToString(solrotraEvent.getDatetime());
    }
}
