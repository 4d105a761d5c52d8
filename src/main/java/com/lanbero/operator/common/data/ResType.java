/*
 * Enumerates resource kinds, each bound to a fixed table-name string, used to record version data
 * per resource type; distinct constants such as FenceEvent and Event map to different names
 * ("res_event" versus "res_events").
 */
package com.lanbero.operator.common.data;

/**
 * 资源类型,用于记录全部类型资源版本
 */
public enum ResType {

    App("res_app"), FenceEvent("res_event"), Group("res_group"),
    LayerGroup("res_layer_group"), Line("res_line"), LineType("res_line_type"),
    Marker("res_marker"), MarkerType("res_marker_type"), Member("res_member"),
    Message("res_message"), Polygon("res_polygon"), PolygonType("res_polygon_type"),
    Event("res_events"), EventType("res_events_type"),
    DeviceType("res_device_type"), Device("res_device"), Layer("res_layer"),
    /**
     * 离线裁剪区域
     */
    OfflinePolygon("res_offline_polygon");


    /**
     * Set once by the constructor and only read through getTableName.
     */
    private String tableName;

    ResType(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }
}
