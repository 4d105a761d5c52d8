package com.lanbero.operator.event;

public class ReportEventVO {
    public String title;
    public String desc;
    public String eventType;
}
