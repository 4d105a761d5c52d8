/*
 * Parses a query response body into paging counters and a list of QRItem rows, one for each
 * element of its data array. Both constructors end in init(), which QueryTask reaches through the
 * String constructor.
 */
package com.lanbero.solrotra_rx.util.query;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SolrotraQueryResult {

    //当前页
    private int currPage;
    //每页记录数
    private int pageSize;
    //总记录数
    private int totalCount;
    //总页数
    private int totalPage;

    private JSONArray data;

    //查询结果项
    private List<QRItem> qrItems;

    public int getCurrPage() {
        return currPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public JSONArray getData() {
        return data;
    }

    public SolrotraQueryResult(String pars) {
        JSONObject body = null;
        // A body such as [{"currPage":1,"data":[...]}] is accepted, but only its first element is
        // read.
        if (pars.trim().startsWith("[") && pars.trim().endsWith("]")){
            JSONArray jsonArray = JSON.parseArray(pars);
            body = jsonArray.getJSONObject(0);
        }else {
            body = JSON.parseObject(pars);
        }
        init(body);
    }

    public SolrotraQueryResult(JSONObject pars) {
        init(pars);
    }

    /**
     * Public, so calling it again replaces every counter and the item list with values from the
     * new object.
     */
    public void init(JSONObject jmeta) {
        currPage = FastJsonUtil.getInteger(jmeta, "currPage");
        pageSize = FastJsonUtil.getInteger(jmeta, "pageSize");
        totalCount = FastJsonUtil.getInteger(jmeta, "totalCount");
        totalPage = FastJsonUtil.getInteger(jmeta, "totalPage");

        data = FastJsonUtil.getJSONArray(jmeta, "data");

        qrItems = new ArrayList<>();
        // A missing data array leaves qrItems empty rather than null.
        for (int i = 0; data != null && i < data.size(); i++) {
            qrItems.add(new QRItem(data.getJSONObject(i)));
        }
    }

    public List<QRItem> getQrItems() {
        return qrItems;
    }
}
