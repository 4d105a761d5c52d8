package com.lanbero.operator.common;

/**
 * 通讯制式管理器
 */
public class CommunicateManager {
    /**
     * Always returns COMM_SOLROTRA; no mode is chosen at runtime.
     */
    public static int getCommMode() {
        return Constant.COMM_SOLROTRA;
    }
}
