/*
 * Copies a stored system message's title and content and turns its timestamp into display text,
 * giving one announcement row its bindable values.
 */
package com.lanbero.operator.message;

import com.lanbero.operator.common.data.other.SystemMsgBean;
import com.lanbero.util.DateTimeUtil;

/**
 * 模块：公告列表适配器的ViewModel
 */
public class AnnoucementItemVO {
    public AnnoucementItemVO(SystemMsgBean systemMsgBean){
        this.title = systemMsgBean.getTitle();
        this.content = systemMsgBean.getContent();
        this.time = DateTimeUtil.smartStrTime(DateTimeUtil.timeStampToString(systemMsgBean.getTimeStamp()));
    }

    public String title;
    public String content;
    public String time;


}
