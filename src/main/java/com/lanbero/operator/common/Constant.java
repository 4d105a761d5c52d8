/*
 * Shared integer codes and string keys: request codes for started screens, a permission code, load
 * modes and communication modes.
 */
package com.lanbero.operator.common;

/**
 * REQUEST_CODE_SELECT_PHOTO and PERMISSION_CODE_READ_PHOTO both equal 1, so the two can be told
 * apart only by the callback that receives them.
 */
public class Constant {

    /**
     * 请求码
     */
    public final static int REQUEST_CODE_SELECT_PHOTO = 1;
    /**
     * 新增点标记类型请求码
     */
    public final static int REQUEST_CODE_ADD_MARKER_TYPE = 2;
    /**
     * 新增点标记请求码
     */
    public final static int REQUEST_CODE_ADD_MARKER = 3;

    /**
     * 新增电子围栏类型请求码
     */
    public final static int REQUEST_CODE_ADD_FENCE_TYPE = 4;

    /**
     * 新增事件请求码
     */
    public final static int REQUEST_CODE_ADD_EVENT_IN_APP = 5;

    /**
     * 编辑事件请求码
     */
    public final static int REQUEST_CODE_EDIT_EVENT_IN_APP = 6;

    /**
     * 搜索防失联设备请求码
     */
    public final static int REQUEST_CODE_SEARCH_BLE = 7;

    /**
     * 选择标记图标请求码
     */
    public final static int REQUEST_CODE_SELECT_SYMBLO = 8;

    /**
     * 选择位置
     **/
    public final static int REQUEST_CODE_SELECT_POSITION = 9;
    /**
     * 权限请求码
     */
    public final static int PERMISSION_CODE_READ_PHOTO = 1;

    /**
     * 加载模式
     */
    public final static int LOAD_MODE_ONLINE = 1;
    public final static int LOAD_MODE_OFFLINE = 2;


    /**
     * 通讯制式
     */
    public final static int COMM_UNSUPPORT = 0;
    public final static int COMM_MQTT = 1;
    /**
     * CommunicateManager.getCommMode returns this value unconditionally, so COMM_MQTT and
     * COMM_UNSUPPORT are never produced there.
     */
    public final static int COMM_SOLROTRA = 2;


    public static final String WX_LOGIN = "lanbero_login";
    public static final String WX_REGISTE = "lanbero_registe";

}
