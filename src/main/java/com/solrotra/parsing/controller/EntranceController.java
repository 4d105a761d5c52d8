/*
 * Routes monitoring data by equipment type. Type "1" is parsed into a FloatBallInfo by the shared
 * ParsingMonitorServer. Any other type prints a notice and returns null.
 */
package com.solrotra.parsing.controller;

import com.solrotra.parsing.pojo.FloatBallInfo;
import com.solrotra.parsing.server.ParsingMonitorServer;

// 程序入口控制层，用于根据设备类型调用相关设备逻辑层
public class EntranceController {
    private ParsingMonitorServer parsingMonitorServer = new ParsingMonitorServer();

    // 传入设备类型和监控数据，返回根据设备分类解密监测数据对象
    public Object decryptionToObject(String equipmentType, String data) {
        FloatBallInfo floatBallInfo = null;
        // Switching on a null equipmentType throws NullPointerException.
        switch (equipmentType){
            case "1": floatBallInfo = parsingMonitorServer.getFloatBallInfo(data); break;
            default: System.out.println("设备类型不是漂流球"); break;
        }
        return floatBallInfo;
    }
}
