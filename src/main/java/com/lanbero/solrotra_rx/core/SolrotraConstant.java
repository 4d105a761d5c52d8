/*
 * Integer codes grouped by the field they describe: device status, app role, join-request status,
 * fence function, fence type, geometry type and offline polygon status. Numbers repeat across
 * groups; 1 means an enabled device, the viewer role and a waiting request, so a code means
 * something only next to its group.
 */
package com.lanbero.solrotra_rx.core;

/**
 * 平台常量
 */
public class SolrotraConstant {

    public static final int DEVICE_STATUS_DISABLE = 0;//设备不可用
    public static final int DEVICE_STATUS_ENABLE = 1;//设备可用

    public static final int APP_VIEWER = 1;//"查看员"
    public static final int APP_MANAGER = 2;//"管理员"
    public static final int APP_COMMANDER = 3;//"指挥员"
    public static final int APP_CHAT = 4;//"Chat"
    public static final int APP_COLLECTOR = 5;//"采集员"
    public static final int APP_OPERATOR = 6;//"操作员"

    public static final int APPLY_RECORD_STATUS_WAITNG = 1;//待审核
    public static final int APPLY_RECORD_STATUS_AGREE = 2;//同意通过
    public static final int APPLY_RECORD_STATUS_DISAGREE = 3;//拒绝通过

    /**
     * Zero marks the function disabled; the other three values name the movement the fence reacts
     * to.
     */
    public static final int FENCE_FUNCATION_DISABLE = 0;
    public static final int FENCE_FUNCATION_IN = 1;//进入范围
    public static final int FENCE_FUNCATION_OUT = 2;//离开范围
    public static final int FENCE_FUNCATION_STAY = 3;//停留

    /**
     * Line and polygon have the values 1 and 2 here and in the geometry codes below, while 0 means
     * a marker here and a point there.
     */
    public static final int FENCE_TYPE_MARKER = 0;//标注
    public static final int FENCE_TYPE_LINE = 1;//线
    public static final int FENCE_TYPE_POLYGON = 2;//区域

    public static final int GEO_TYPE_POINT = 0;//点
    public static final int GEO_TYPE_LINE = 1;//线
    public static final int GEO_TYPE_POLYGON = 2;//面

    public static final int OFFLINE_POLYGON_STATUS_DISABLE = 0;
    public static final int OFFLINE_POLYGON_STATUS_ENABLE = 1;
    //0=不可用，1=可用
 

}
