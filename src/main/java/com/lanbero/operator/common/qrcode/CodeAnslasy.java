/*
 * Splits a code at its first semicolon into a numeric type and the rest as content, e.g. "1;AB;7"
 * gives type 1 and content "AB;7".
 */
package com.lanbero.operator.common.qrcode;

/**
 * 解析项目定义的二维码
 */
public class CodeAnslasy {
    public int type;
    public String content;

    public CodeAnslasy(String code) throws Exception {
        String[] str = code.split(";", 2);
        type = Integer.parseInt(str[0]);
        content = str[1];
    }


}
