/*
 * A mutable bean with no logic; both fields start null and are read and written only through
 * getters and setters.
 */
package com.lanbero.operator.element.marker;

import java.util.List;

/**
 * 图标分组：assets/map/pointMark.json 的一项，name 为分组名，list 为该组图标的 font class。
 */
public class PointMark {

    private String name;
    private List<String> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
