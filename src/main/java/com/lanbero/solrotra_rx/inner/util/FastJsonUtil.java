/*
 * Reads typed fields from a fastjson JSONObject without throwing. Each getter catches any failure,
 * such as a null msg or a value that cannot be converted, and returns a fallback. The two-argument
 * forms fall back to 0, false, "" or null. The three-argument forms fall back to the caller's d.
 * Because most of them return from finally, no exception can escape them.
 */
package com.lanbero.solrotra_rx.inner.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class FastJsonUtil {
    /**
     * Returns null when the read fails.
     */
    public static byte[] getBytes(JSONObject msg,String key){
        byte[] b = null;
        try{
            b = msg.getBytes(key);
        }catch (Exception e){

        }finally {
            return b;
        }
    }

    /**
     * getInteger returns a boxed Integer. A missing key yields null, and unboxing it throws, so a
     * missing key also ends as 0.
     */
    public static int getInteger(JSONObject msg,String key){
        int defaultValue = 0;
        try{
            defaultValue = msg.getInteger(key);
        }catch (Exception e){

        }finally {
            return defaultValue;
        }
    }

    /**
     * A missing key throws during unboxing and yields d. For example, getInteger({}, "code", -1)
     * returns -1.
     */
    public static int getInteger(JSONObject msg,String key,int d){
        int defaultValue = 0;
        try{
            defaultValue = msg.getInteger(key);
        }catch (Exception e){
            defaultValue = d;
        }finally {
            return defaultValue;
        }
    }

    /**
     * getLongValue returns a primitive, so a missing key gives 0 here without reaching the catch.
     */
    public static long getLong(JSONObject msg,String key){
        long defaultValue = 0;
        try{
            defaultValue = msg.getLongValue(key);
        }catch (Exception e){

        }finally {
            return defaultValue;
        }
    }

    /**
     * Uses the boxed getLong, so a missing key unboxes null, throws, and returns d.
     */
    public static long getLong(JSONObject msg,String key,long d){
        long defaultValue = 0;
        try{
            defaultValue = msg.getLong(key);
        }catch (Exception e){
            defaultValue = d;
        }finally {
            return defaultValue;
        }
    }

    /**
     * A missing key can come back as null. The empty string appears only when the call throws, for
     * example when msg is null.
     */
    public static String getString(JSONObject msg,String key){
        String defaultValue = "";
        try{
            defaultValue = msg.getString(key);
        }catch (Exception e){

        }finally {
            return defaultValue;
        }
    }

    /**
     * The explicit null check makes a missing key or a JSON null return d as well.
     */
    public static String getString(JSONObject msg,String key,String d){
        String defaultValue = "";
        try{
            defaultValue = msg.getString(key);
            if(defaultValue == null){
                defaultValue = d;
            }
        }catch (Exception e){
            defaultValue = d;
        }finally {
            return defaultValue;
        }
    }

    /**
     * Returns null when the key is absent or the read fails.
     */
    public static JSONObject getJSONObject(JSONObject msg,String key){
        JSONObject defaultValue = null;
        try{
            defaultValue = msg.getJSONObject(key);
        }catch (Exception e){

        }finally {
            return defaultValue;
        }
    }
    public static JSONArray getJSONArray(JSONObject msg,String key){
        JSONArray defaultValue = null;
        try{
            defaultValue = msg.getJSONArray(key);
        }catch (Exception e){

        }finally {
            return defaultValue;
        }
    }

    /**
     * getFloatValue returns a primitive, so a missing key gives 0 directly.
     */
    public static float getFloat(JSONObject msg,String key){
        float defaultValue = 0;
        try{
            defaultValue = msg.getFloatValue(key);
        }catch (Exception e){

        }finally {
            return defaultValue;
        }
    }

    /**
     * The boxed getFloat makes a missing key fall back to d through the catch.
     */
    public static float getFloat(JSONObject msg,String key,float d){
        float defaultValue = 0;
        try{
            defaultValue = msg.getFloat(key);
        }catch (Exception e){
            defaultValue = d;
        }finally {
            return defaultValue;
        }
    }
    /**
     * getBooleanValue returns a primitive, so a missing key reads as false.
     */
    public static boolean getBoolean(JSONObject msg,String key){
        boolean defaultValue = false;
        try{
            defaultValue = msg.getBooleanValue(key);
        }catch (Exception e){

        }finally {
            return defaultValue;
        }
    }

    /**
     * Reads the value back as text and re-parses it into a list of clazz. Any failure, including a
     * null msg, returns null.
     */
    public static <T> List<T> parseArray(JSONObject msg,String key,Class<T> clazz){
        List<T> list = null;
        try{
            String jsonStr = msg.getString(key);
            list = JSONArray.parseArray(jsonStr,clazz);
            return list;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * A missing key unboxes null, throws, and returns d.
     */
    public static boolean getBoolean(JSONObject msg,String key,boolean d){
        boolean defaultValue = false;
        try{
            defaultValue = msg.getBoolean(key);
        }catch (Exception e){
            defaultValue = d;
        }finally {
            return defaultValue;
        }
    }

    /**
     * getDouble is boxed, so a missing key throws on unboxing and the result stays 0.
     */
    public static double getDouble(JSONObject msg,String key){
        double defaultValue = 0;
        try{
            defaultValue = msg.getDouble(key);
        }catch (Exception e){

        }finally {
            return defaultValue;
        }
    }

    /**
     * A missing key or an unconvertible value returns d.
     */
    public static double getDouble(JSONObject msg,String key,double d){
        double defaultValue = 0;
        try{
            defaultValue = msg.getDouble(key);
        }catch (Exception e){
            defaultValue = d;
        }finally {
            return defaultValue;
        }
    }
}
