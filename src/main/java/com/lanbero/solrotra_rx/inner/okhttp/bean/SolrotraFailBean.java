/*
 * Turns a failure response into a readable error object. Both constructors pass a JSONObject to
 * initDataByJSONObject, which reads hint, details, code and message through FastJsonUtil. Any
 * exception raised while building the bean is wrapped as SolrotraAnalysisException, so callers
 * deal with a single checked type.
 */
package com.lanbero.solrotra_rx.inner.okhttp.bean;

import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;
import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class SolrotraFailBean {
    private  String hint ;
    private  String details ;
    /**
     * Becomes 0 when the body has no code or its code cannot be read as an integer.
     */
    private  int code ;
    private String message;

    /**
     * Any failure while reading the fields is rethrown as SolrotraAnalysisException.
     */
    public SolrotraFailBean(JSONObject msg) throws SolrotraAnalysisException {
        try{
            initDataByJSONObject(msg);
        }catch (Exception e){
            throw new SolrotraAnalysisException(e);
        }

    }

    /**
     * Parse errors in the text also come out as SolrotraAnalysisException.
     */
    public SolrotraFailBean(String msg) throws SolrotraAnalysisException {
        try{
            JSONObject jsonObject = JSON.parseObject(msg);
            initDataByJSONObject(jsonObject);
        }catch (Exception e){
            throw new SolrotraAnalysisException(e);
        }
    }

    /**
     * FastJsonUtil swallows read failures, so this method never throws by itself. With a null msg
     * the strings become "" and code becomes 0.
     */
    public void initDataByJSONObject(JSONObject msg){
        this.hint = FastJsonUtil.getString(msg,"hint");
        this.details = FastJsonUtil.getString(msg,"details");
        this.code = FastJsonUtil.getInteger(msg,"code");
        this.message = FastJsonUtil.getString(msg,"message");
    }

    public String getHint() {
        return hint;
    }

    public String getDetails() {
        return details;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
