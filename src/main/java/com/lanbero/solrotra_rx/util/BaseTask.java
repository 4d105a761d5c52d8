package com.lanbero.solrotra_rx.util;

import android.text.TextUtils;

public class BaseTask {
    //API地址
    public static final String BASE_URL_NO_PORT = host("https://www.server.example");
    public static final String BASE_URL = BASE_URL_NO_PORT + "/api";
    /**
     * 上传事件图片，并在服务器转码保存
     */
    public static final String UPLOAD_URL = BASE_URL_NO_PORT + "/solrotraProgramCollection/baseToPicController/transcodingAndSave";

    public static final String PATH_OF_UPLOAD_EVENT = "/resources/basePic/solrotraApp";

    BaseTaskType baseTaskType;

    /**
     * The server setting: the system property solrotra.server (e.g. http://127.0.0.1:8080), when
     * set, takes the place of each fixed host, so that runs and tests reach this machine.
     */
    public static String host(String defaultHost) {
        return System.getProperty("solrotra.server", defaultHost);
    }

    public BaseTask(BaseTaskType baseTaskType) {
        this.baseTaskType = baseTaskType;
    }

    /**
     * 返回BASE_URL+baseTaskType的URL地址
     *
     * @return 拼接好的URL地址
     */
    public String getUrl() {
        // Only for types whose url() is a relative path starting with "/"; e.g. Group_Create
        // becomes BASE_URL_NO_PORT + "/api/rpc/solrotraOrgGroupInsert".
        return BASE_URL + baseTaskType.url();
    }

    /**
     * 返回baseTaskType的完整URL地址
     *
     * @return URL地址
     */
    public String getUrl2() {
        // For types whose url() is already a full URL, such as OtherType entries; no prefix is
        // added.
        return baseTaskType.url();
    }

    /**
     * 拼接服务器的URL和path
     *
     * @param path 图片路径
     * @return 完整的图片URL
     */
    public static String getImgAbsolutePath(String path) {
        // A null or empty path yields "" rather than the bare host.
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return BASE_URL_NO_PORT + path;
    }
}
