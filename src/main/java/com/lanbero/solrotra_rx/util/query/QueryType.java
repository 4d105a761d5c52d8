/*
 * Supplies the query endpoints to QueryTask, which hands the constant to BaseTask in its
 * constructor and reads getSolrotraType() when building results. Paths are relative RPC paths. The
 * three Layer constants carry an empty path, and QueryTask routes them to getUrl2() instead of
 * getUrl(). The path can be changed through setUrl, and the change affects every task that uses
 * that constant.
 */
package com.lanbero.solrotra_rx.util.query;

import com.lanbero.solrotra_rx.core.SolrotraType;
import com.lanbero.solrotra_rx.util.BaseTaskType;

/**
 * Each constant pairs a server path with the SolrotraType that QueryTask uses to build the result
 * objects. Several constants share one SolrotraType.
 */
public enum QueryType implements BaseTaskType {
    /*************************************************************************************
     *                                      查询类型
     * *********************************************************************************/

    Org("/rpc/view_org_basic",SolrotraType.Org),
    User("/rpc/solrotraUserInfoSelect",SolrotraType.User),

    Map("/rpc/view_org_layer_group",SolrotraType.Map),
    Layer("/rpc/view_org_layer_basic",SolrotraType.Layer),
    MapLayer("/rpc/view_org_layer_group_res",SolrotraType.MapLayer),

    Group("/rpc/view_org_group",SolrotraType.Group),
    Member("/rpc/view_org_group_member",SolrotraType.Member),
    MemberType("/rpc/view_org_member_type",SolrotraType.MemberType),

    App("/rpc/view_app_basic",SolrotraType.App),
    AppModel("/rpc/view_app_model",SolrotraType.AppModel),

    Marker("/rpc/view_org_fence_point",SolrotraType.Marker),
    MarkerType("/rpc/view_org_fence_point_type_basic",SolrotraType.MarkerType),

    Line("/rpc/view_org_fence_line",SolrotraType.Line),
    LineType("/rpc/view_org_fence_line_type_basic",SolrotraType.LineType),

    Polygon("/rpc/view_org_fence",SolrotraType.Polygon),
    PolygonType("/rpc/view_org_fence_type_basic",SolrotraType.PolygonType),

    FenceEvent("/rpc/view_org_fence_event",SolrotraType.FenceEvnet),
    Event("/rpc/view_org_event_report",SolrotraType.Event),
    EventType("/rpc/view_org_event_type",SolrotraType.EventType),

    AppVeron("/rpc/view_app_version_basic",SolrotraType.AppVerson),

    /**
     * These four push configuration views differ only in path, and all of them build Push objects.
     */
    SystemBroker("/rpc/view_push_config_system",SolrotraType.Push),
    EquBroker("/rpc/view_push_config_equipment",SolrotraType.Push),
    LocationBroker("/rpc/view_push_config_location",SolrotraType.Push),
    ChatBroker("/rpc/view_push_config_chat",SolrotraType.Push),

    /**
     * These paths are empty because QueryTask never calls getUrl() for these three constants and
     * posts them to getUrl2().
     */
    LayerMarker("",SolrotraType.Marker),
    LayerLine("",SolrotraType.Line),
    LayerPolygon("",SolrotraType.Polygon),

    UserLocal("/rpc/view_user_local",SolrotraType.UserLocal),
    ApplyOrgRecord("/rpc/view_org_user_record",SolrotraType.ApplyOrgRecord),
    DeviceType("/rpc/view_org_equipment_type",SolrotraType.DeviceType),
    Device("/rpc/view_org_equipment",SolrotraType.Device),
    OfflinePolygon("/rpc/view_org_offline_fence",SolrotraType.OfflinePolygon),

    Icon("/rpc/view_icon",SolrotraType.Icon),
    IconType("/rpc/view_icon_type",SolrotraType.IconType),

    /**
     * These six track views cover different time windows and share SolrotraType.UserTrack, so
     * their results differ only in which rows the server returns.
     */
    UserTrackHalfHour("/rpc/view_user_event_30minute",SolrotraType.UserTrack),
    UserTrack1Hour("/rpc/view_user_event_1hour",SolrotraType.UserTrack),
    UserTrack4Hour("/rpc/view_user_event_4hour",SolrotraType.UserTrack),
    UserTrackToday("/rpc/view_user_event_today",SolrotraType.UserTrack),
    UserTrackYesterday("/rpc/view_user_event_yesterday",SolrotraType.UserTrack),
    UserTrackBeforeYesterday("/rpc/view_user_event_anteayer",SolrotraType.UserTrack);

    /**
     * Not final: setUrl replaces it, and since each enum constant exists once, the new path is
     * seen by every task that uses that constant.
     */
    String url;

    SolrotraType solrotraType;

    QueryType(String url,SolrotraType type) {
        this.url = url;
        this.solrotraType = type;
    }

    /**
     * Returns the current path, including any change made earlier through setUrl.
     */
    @Override
    public String url() {
        return url;
    }

    public SolrotraType getSolrotraType() {
        return solrotraType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
