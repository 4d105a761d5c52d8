/*
 * Flattens an event into public fields for the detail layout: title, reporter name, description
 * and a report time as "MM/dd HH:mm", with the event's style handed to the IconVO constructor.
 */
package com.lanbero.operator.event;

import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.operator.common.utils.MyTimeUtil;
import com.lanbero.operator.common.widget.IconVO;

public class EventDetailVO extends IconVO {
    public String title, reporter, reportTime, content;

    public EventDetailVO(SolrotraEvent solrotraEvent){
        super(solrotraEvent.getStyle());
        this.title = solrotraEvent.getName();
        this.reporter = solrotraEvent.getRealname();
        this.reportTime = MyTimeUtil.timeStampToString(solrotraEvent.getDatetime(), "MM/dd HH:mm");
        this.content = solrotraEvent.getDescription();
    }

    /**
     * The no-argument constructor leaves every field null.
     */
    public EventDetailVO() {
    }
}
