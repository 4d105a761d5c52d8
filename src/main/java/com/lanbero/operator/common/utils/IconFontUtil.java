/*
 * Resolves icon-font class names to glyph strings by scanning the "glyphs" array of a JSON asset,
 * and draws such glyphs into square bitmaps. App icon lookup reparses font/iconfont.json on every
 * call. Map icon lookup goes through a static JSON object that getMapJsonObject loads once and
 * then reuses. The typeface getters load the matching .ttf from the application's assets, and the
 * two drawBitmap wrappers pair one of them with the shared drawing routine. A separate getter
 * returns the map point-mark JSON as raw text.
 */
package com.lanbero.operator.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.lanbero.operator.common.MyApplication;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;

public class IconFontUtil {
    /**
     * Returns a one-character string for the first glyph whose font_class equals iconName. The
     * character is the glyph's hex "unicode" value, so "e601" gives (char) 0xE601. The result is
     * "" if no glyph matches or the asset cannot be opened.
     */
    public static String getAppIcon(Context context, String iconName) {
        InputStream inputStream = null;
        String res = "";
        try {
            inputStream = context.getAssets().open("font/iconfont.json");
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            JSONObject jsonObject = JSONObject.parseObject(new String(bytes));
            JSONArray glyphs = jsonObject.getJSONArray("glyphs");
            for (int i = 0; i < glyphs.size(); i++) {
                JSONObject glyph = (JSONObject) glyphs.get(i);
                String class_name = glyph.getString("font_class");
                if (class_name.equals(iconName)) {
                    String unicode = glyph.getString("unicode");
                    // The parsed value is cast to char, so only its low 16 bits are kept.
                    res = res + (char) Integer.parseInt(unicode, 16);
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * This stays null until a load succeeds, so a failed read is attempted again on the next call.
     */
    public static JSONObject mapJsonObject = null;

    /**
     * Returns the cached object if there is one. Otherwise it reads and parses map/iconfont.json
     * into the cache, and returns null if the asset cannot be opened.
     */
    public static JSONObject getMapJsonObject(Context context){
        if (mapJsonObject!=null){
            return mapJsonObject;
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("map/iconfont.json");
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            mapJsonObject = JSONObject .parseObject(new String(bytes));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mapJsonObject;
    }

    /**
     * Works like getAppIcon but uses the cached map JSON. Any exception becomes an empty result,
     * including one from a null JSON object after a failed load or from a non-hex unicode value.
     */
    public static String getMapIcon(Context context, String iconName) {
        String res = "";
        try {
            JSONObject mapJsonObject = getMapJsonObject(context);
            JSONArray glyphs = mapJsonObject.getJSONArray("glyphs");
            for (int i = 0; i < glyphs.size(); i++) {
                JSONObject glyph = (JSONObject) glyphs.get(i);
                String class_name = glyph.getString("font_class");
                if (class_name.equals(iconName)) {
                    String unicode = glyph.getString("unicode");
                    res = res + (char) Integer.parseInt(unicode, 16);
                    return res;
                }
            }
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Returns the asset text decoded with the platform default charset, or null if it cannot be
     * opened.
     */
    public static String getMapPointMarkString(Context context) {
        InputStream inputStream = null;
        String res = null;
        try {
            inputStream = context.getAssets().open("map/pointMark.json");
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            res = new String(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * Trims the name and drops one leading "icon-" prefix, so " icon-car " becomes "car". Null
     * gives "".
     */
    public static String formatFontClass(String fontClass) {
        if (fontClass == null) {
            return "";
        } else {
            fontClass = fontClass.trim();
            if (fontClass.startsWith("icon-")) {
                fontClass = fontClass.substring(5, fontClass.length());
            }
        }
        return fontClass;
    }

    /**
     * A new Typeface is created from the application's assets on each call; nothing is cached.
     */
    public static Typeface getAppTypeface() {
        Typeface typeface = Typeface.createFromAsset(
                MyApplication.getInstance().getAssets(), "font/iconfont.ttf");
        return typeface;
    }

    public static Typeface getMapTypeface() {
        Typeface typeface = Typeface.createFromAsset(
                MyApplication.getInstance().getAssets(), "map/iconfont.ttf");
        return typeface;
    }

    public static Bitmap drawBitmapOfMapIcon(int w, int h, String text, int color) {
        return drawBitMapIcon(w, h, text, color, getMapTypeface());
    }

    public static Bitmap drawBitmapOfAppIcon(int w, int h, String text, int color) {
        return drawBitMapIcon(w, h, text, color, getAppTypeface());
    }

    /**
     * The bitmap is square with side min(w, h). Text size and the centre are taken from that
     * side.
     */
    private static Bitmap drawBitMapIcon(int w, int h, String text, int color, Typeface typeface) {
        int width = w;
        int height = h;
        int edge = width > height ? height : width;
        Bitmap bMap = Bitmap.createBitmap(edge, edge, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bMap);
        Paint paint = new Paint();
        paint.setColor(color);
        // The text size in pixels equals the bitmap side, so the glyph is scaled to fill the
        // square.
        paint.setTextSize(1f * edge);
        // With centre alignment, the x passed to drawText is the glyph's horizontal midpoint.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(typeface);
        Rect rect = new Rect(0, 0, width, width);
        // getTextBounds overwrites rect with the glyph's bounds relative to the baseline, so top
        // is usually negative.
        paint.getTextBounds(text, 0, text.length(), rect);
        // This centres the glyph vertically. For example, with edge 48 and bounds top -36, bottom
        // 4 (height 40), the baseline is 24 + 20 - 4 = 40, so the glyph spans 4..44.
        float baseline = edge / 2f + rect.height() / 2f - rect.bottom;
        // edge / 2 is integer division, so an odd side such as 49 centres at x = 24.
        canvas.drawText(text, edge / 2, baseline, paint);
        return bMap;
    }

}
