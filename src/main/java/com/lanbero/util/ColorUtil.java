/*
 * Builds and parses Android color strings. getColorWithAlpha turns a 0–1 opacity into a two-digit
 * hex alpha and puts it in front of the RGB digits. parseColor passes that string to
 * Color.parseColor, logging the inputs before rethrowing on failure. intToHexString drops an int
 * color's alpha byte and prints the rest as six uppercase hex digits.
 */
package com.lanbero.util;

import android.graphics.Color;
import android.util.Log;

/**
 * 颜色工具类
 *
 */
public class ColorUtil {
    /**
     * 应用透明度
     *
     * @param color
     * @param opacity
     * @return
     */
    public static String getColorWithAlpha(String color, float opacity) {
        // 透明度
        String opacityStr = Integer.toHexString((int) (opacity * 255));
        // Pads a one-digit alpha, e.g. opacity 0.05 gives (int) 12.75 = 12, which is "c" and
        // becomes "0c".
        if (opacityStr.length() < 2) {
            opacityStr = "0" + opacityStr;
        }
        // 生成带透明度的颜色值
        return "#" + opacityStr + color.substring(color.indexOf("#") + 1);
    }

    /***
     * 安全转换颜色值
     *
     * @param color
     *            原始颜色值
     * @param opacity
     *            透明度 0-1
     */
    public static int parseColor(String color, float opacity) throws Exception {
        // Stays null if getColorWithAlpha itself throws, so the log then shows str_colornull.
        String str_color = null;
        try {
            str_color = getColorWithAlpha(color, opacity);
            return Color.parseColor(str_color);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("颜色解析异常").append("\n");
            sb.append("color:").append(color).append("\n");
            sb.append("opacity:").append(opacity).append("\n");
            sb.append("str_color").append(str_color);
            Log.d("lanbero.util", sb.toString());
            throw e;
        }
    }

    /**
     * int 颜色值转换为 16进制字符串
     *
     * @param intColor
     * @return
     */
    public static String intToHexString(int intColor) {
        // Masking keeps only RGB, e.g. 0x80FF8800 becomes 0xFF8800 and formats as "#FF8800".
        intColor = intColor & 0x00FFFFFF;//掩码（这里先三原色，后续需要则添加透明度通道）
        String hexColor = String.format("#%06X", intColor);
        return hexColor;
    }
}
