/*
 * Holds one system message (source, title, content and time stamp) and turns the source into a
 * display label based on its topic prefix.
 */
package com.lanbero.operator.common.data.other;

import com.lanbero.solrotra_rx.push.TopicType;

public class SystemMsgBean {

    private String msg_from;
    private String title;
    private String content;
    private long timeStamp;
    private String seperator=";";

    public SystemMsgBean(String msg_from, String title,String content,long timeStamp){
        this.msg_from=msg_from;
        this.title=title;
        this.content=content;
        this.timeStamp=timeStamp;
    }

    /**
     * Parses text of the form "timestamp;title;content". Example: "42;Hi;Body" sets timeStamp 42,
     * title Hi and content Body; parts past the third are ignored and msg_from stays null. Fewer
     * than three parts throw ArrayIndexOutOfBoundsException, and trailing empty parts are dropped
     * by split, so "5;a;" throws too. A non-numeric first part throws NumberFormatException.
     */
    public SystemMsgBean(String msg) throws Exception{
        String[] strs = msg.split(seperator);
        timeStamp = Long.valueOf(strs[0]);
        title = strs[1];
        content = strs[2];
    }

    public String getMsg_from() {
        return msg_from;
    }

    public void setMsg_from(String msg_from) {
        this.msg_from = msg_from;
    }

    public String getContent() {
        return content;
    }

    /**
     * Tests the prefix against the SysMsg, AppMsg and OrgMsg topics in that order. The first match
     * picks the label; if none matches, the default label is returned.
     */
    public String getMsgFromText() {
        String typeName = "其他";
        if (msg_from.startsWith(TopicType.SysMsg.getTopic())) {
            typeName = "系统消息";
        } else if (msg_from.startsWith(TopicType.AppMsg.getTopic())) {
            typeName = "应用内消息";
        } else if (msg_from.startsWith(TopicType.OrgMsg.getTopic())) {
            typeName = "组织内消息";
        }
        return typeName;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTitle() {
        return title;
    }
}
