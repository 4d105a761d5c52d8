/*
 * Accepts only type 1 codes and reads the content as a MAC, optionally followed by a semicolon and
 * a device type id.
 */
package com.lanbero.operator.common.qrcode;

public class CodeBle extends CodeAnslasy {
    private String mac;
    private final int DefaultTypeId = 5;
    private int deviceTypeid;

    public CodeBle(String code) throws Exception {
        super(code);
        if (this.type != 1) {
            throw new Exception("不是蓝牙Mac类型");
        }

        mac = content;
        String[] split = content.split(";");
        mac = split[0];
        try {
            // A missing or non-numeric second part falls back to 5: "1;AB" gives mac "AB" and id
            // 5, while "1;AB;7" gives id 7.
            deviceTypeid = Integer.parseInt(split[1]);
        } catch (Exception e) {
            deviceTypeid = DefaultTypeId;
        }
    }

    public String getMac() {
        return mac;
    }
}
