/*
 * Plain int constants used as the code of SolrotraErrorMsg, so callers can branch on a number
 * rather than on message text. Codes are grouped in bands and are all distinct, which new codes
 * must keep. SolrotraAnalysisException always uses 2, and OkHttpHelper uses 4 for a failed call,
 * also printing it in the code slot of its result log.
 */
package com.lanbero.solrotra_rx.inner.exception;

/**
 * Integer codes carried in SolrotraErrorMsg: 1-4 are general, 16-19 login and version, 32-40 push
 * channel, 49 chat; 0 is what SolrotraException(String) uses.
 */
public class SolrotraErrorCode {

    /**
     * 未定义错误
     */
    public static final int UNKNOW_EXCEPTION = 0;
    /**
     * 响应解析异常
     */
    public static final int RESPONSE_PARSE_EXCEPTION = 1;
    /**
     * 数据解析异常
     */
    public static final int ANALYSIS_DATA_EXCEPTION = 2;
    /**
     * 解析参数异常
     */
    public static final int ANALYSIS_ERROR_PARAM = 3;

    /**
     * 请求异常
     */
    public static final int REQUEST_EXCEPTION = 4;

    /**
     * 获取TOKEN 返回为空
     */
    public static final int LOGIN_EXCEPTION_NULL_TOKEN = 16;

    /**
     * 当前用户没用组织信息
     */
    public static final int LOGIN_EXCEPTION_NONE_ORG = 17;
    /**
     * 安卓版本查询返回信息为空
     */
    public static final int QUERY_APPVERSON_NULL = 18;
    /**
     * 自动登录异常
     */
    public static final int AUTO_LOGIN_FAIL = 19;

    /**
     * 和会话有关的错误码
     */
    public static final int CHAT_EXCEPTION_UNKNOW_CONVERSATION_TYPE = 49;


    //==========================================================通道有关得错误码
    /**
     * 请调用init方法
     */
    public static final int PUSH_EXCEPTION_INIT_UNKNOW = 32;
    /**
     * mqtt已关闭 请重新登录
     */
    public static final int PUSH_EXCEPTION_LOGOUT = 33;
    /**
     * 通道未初始化
     */
    public static final int PUSH_EXCEPTION_NULL_SERVERR_INFO = 34;
    /**
     * 网络连接时返回的MqttClient为空
     */
    public static final int CONECTION_EXCEPTION_NULL_CLIENT = 35;
    /**
     * 连接发生MQTT异常
     */
    public static final int CONECTION_EXCEPTION_MQTT_EXCEPTION = 36;


    /**
     * MqttClient==null
     */
    public static final int PUSH_ACTION_EXCEPTION_NULL_CLIENT = 37;
    /**
     * Codes 38 to 40 continue the push-action band begun at 37 with no gaps, so 41 to 48 are free
     * while 49 is already taken by the chat code.
     */
    public static final int PUSH_ACTION_EXCEPTION_DISCONNECT = 38;
    public static final int PUSH_ACTION_EXCEPTION_UNDEFINE_EXCEPTION = 39;
    public static final int PUSH_ACTION_EXCEPTION_UNKNOW_TOPICTYPE = 40;

}
