/*
 * Builds the JSON request body for a paged query. Callers chain Builder methods to set the page,
 * page size, returned fields, sort directions and filters, then call build(). toJsonString() wraps
 * them as {"body":{"currPage":..,"pageSize":..,"fields":[..],"order":{..},"filter":[..]}}. Filters
 * are FilterObject maps holding a field, an operator, a value and an optional type. A built Query
 * holds the builder's own non-empty collections, so adding to the builder after build() also
 * changes that Query.
 */
package com.lanbero.solrotra_rx.util.query;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class Query {

    public static final String ORDER_ASC = "asc";
    public static final String ORDER_DESC = "desc";

    private Integer currpage;
    private Integer pagesize;
    private JSONObject order;
    private JSONArray  fields;
    private JSONArray  filter;

    /**
     * Empty collections are left null here. fastjson omits null values by default, so unset parts
     * and unset page numbers drop out of the JSON instead of appearing as empty arrays.
     */
    private Query(Builder builder) {
        this.currpage = builder.currpage;
        this.pagesize = builder.pagesize;
        if (!builder.fields.isEmpty()) this.fields = builder.fields;
        if (!builder.order.isEmpty()) this.order = builder.order;
        if (!builder.filter.isEmpty()) this.filter = builder.filter;
    }

    public String toJsonString() {
        JSONObject params = new JSONObject();
        params.put("currPage",currpage);
        params.put("pageSize",pagesize);
        params.put("fields",fields);
        params.put("order",order);
        params.put("filter",filter);
        JSONObject query = new JSONObject();
        query.put("body",params);
        return query.toJSONString();
    }

    public static class Builder {

        public Integer currpage;
        public Integer pagesize;
        /**
         * Collections start empty so the add methods need no null checks; the constructor treats
         * empty as absent.
         */
        public JSONObject order = new JSONObject();
        public JSONArray fields = new JSONArray();
        public JSONArray filter = new JSONArray();

        public Builder page(int page) {
            this.currpage = page;
            return this;
        }

        public Builder pageSize(int pageSize) {
            this.pagesize = pageSize;
            return this;
        }

        /**
         * A null or empty list is ignored; repeated calls append, so duplicate names are kept.
         */
        public Builder fields(List<String> fields) {
            if (fields != null && fields.size() > 0) {
                if (this.fields == null) {
                    this.fields = new JSONArray();
                }
                this.fields.addAll(fields);
            }
            return this;
        }

        /**
         * Keyed by field, so a second call with the same field replaces the earlier direction.
         * ORDER_ASC and ORDER_DESC are the intended values, but any string is accepted.
         */
        public Builder order(String field, String ASC_DESC) {
            this.order.put(field, ASC_DESC);
            return this;
        }

        public Builder filter(String field, String operator, String value) {
            this.filter.add(new FilterObject(field, operator, value));
            return this;
        }

        public Builder filter(String type, String field, String operator, String value) {
            this.filter.add(new FilterObject(type, field, operator, value));
            return this;
        }

        /**
         * Copies values into a new JSONArray, giving e.g.
         * {"field":"id","operator":"in","value":["a","b"]}.
         */
        public Builder filterIn(String field, List<String> values) {
            JSONArray v = new JSONArray();
            v.addAll(values);
            this.filter.add(new FilterObject(field, "in", v));
            return this;
        }

        /**
         * filterEq("name","x") adds {"field":"name","operator":"=","value":"x"}; filterGt works
         * the same way with "gt".
         */
        public Builder filterEq(String field, String value) {
            this.filter.add(new FilterObject(field, "=", value));
            return this;
        }

        public Builder filterGt(String field, String value) {
            this.filter.add(new FilterObject(field, "gt", value));
            return this;
        }

        public Query build() {
            return new Query(this);
        }
    }

    /**
     * A JSONObject subclass whose map entries, filled by init(), carry the filter; the Java fields
     * only hold the values until init() copies them.
     */
    public static class FilterObject extends JSONObject {
        private static final long serialVersionUID = -6335294731310253265L;
        String field;
        String operator;
        Object value;
        String type;

        public FilterObject(String type, String field, String operator, String value) {
            this.field = field;
            this.operator = operator;
            this.value = value;
            this.type = type;
            init();
        }

        public FilterObject(String field, String operator, String value) {
            this.field = field;
            this.operator = operator;
            this.value = value;
            init();
        }

        public FilterObject(String field, String operator, JSONArray values) {
            this.field = field;
            this.operator = operator;
            this.value = values;
            init();
        }

        private void init() {
            put("field", field);
            put("operator", operator);
            put("value", value);
            // Only the four-argument constructor can set type, so filters built with three
            // arguments have no type key.
            if (type != null) put("type", type);
        }
    }

}
