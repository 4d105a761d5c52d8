/*
 * Names each write operation the edit tasks can call, with the path relative to BaseTask.BASE_URL
 * that it posts to. EditTask.getUrl() appends url() to BASE_URL, so Group_Create reaches BASE_URL
 * + "/rpc/solrotraOrgGroupInsert". Entries are grouped by the kind of record they change, each
 * group ending with a comment naming it.
 */
package com.lanbero.solrotra_rx.util.edit;

import com.lanbero.solrotra_rx.util.BaseTaskType;

public enum EditType implements BaseTaskType {
    Org_Update("/rpc/solrotraOrganizationUpdate"),//组织
    /**
     * An empty path, as here and for User_Delete and the three AppModel entries, leaves the
     * request URL at BASE_URL itself.
     */
    User_Create(""),
    User_Delete(""),
    User_Update("/rpc/solrotraUserInfoUpdate"),
    Password_Update("/rpc/solrotraUserPasswordUpdate"),//用户
    Map_Create("/rpc/solrotraOrgLayerGroupInsert"),
    Map_Delete("/rpc/solrotraOrgLayerGroupDelete"),
    Map_Update("/rpc/solrotraOrgLayerGroupUpdate"),//图组
    Layer_Create("/rpc/solrotraOrgLayerGroupRelationInsert"),
    Layer_Delete("/rpc/solrotraOrgLayerGroupRelationDelete"),
    Layer_Update("/rpc/solrotraOrgLayerGroupRelationUpdate"),//图层
    Group_Create("/rpc/solrotraOrgGroupInsert"),
    Group_Delete("/rpc/solrotraOrgGroupDelete"),
    Group_Update("/rpc/solrotraOrgGroupUpdate"),//分组
    Member_Create("/rpc/solrotraOrgMemberInsert"),
    Member_Delete("/rpc/solrotraOrgMemberDelete"),
    Member_Update("/rpc/solrotraOrgMemberUpdate"),//组员
    MemberType_Create("/rpc/solrotraOrgMemberTypeInsert"),
    MemberType_Delete("/rpc/solrotraOrgMemberTypeDelete"),
    MemberType_Update("/rpc/solrotraOrgMemberTypeUpdate"),//组员类别
    App_Create("/rpc/solrotraOrgAppInsert"),
    App_Delete("/rpc/solrotraOrgAppDelete"),
    App_Update("/rpc/solrotraOrgAppUpdate"),//应用
    AppModel_Create(""),
    AppModel_Delete(""),
    AppModel_Update(""),//模区
    /**
     * Marker_List_Create uses the plural Points endpoint, apart from Marker_Create's single-point
     * one.
     */
    Marker_List_Create("/rpc/solrotraOrgFencePointsInsert"),
    Marker_Create("/rpc/solrotraOrgFencePointInsert"),
    Marker_Delete("/rpc/solrotraOrgFencePointDelete"),
    /**
     * A marker's geometry and its properties change through separate endpoints; lines and polygons
     * below keep the same split.
     */
    Marker_Update_Geometry("/rpc/solrotraOrgFencePointGeomUpdate"),
    Marker_Update_Property("/rpc/solrotraOrgFencePointUpdate"),//标签
    MarkerType_Create("/rpc/solrotraOrgFencePointTypeInsert"),
    MarkerType_Delete("/rpc/solrotraOrgFencePointTypeDelete"),
    MarkerType_Update("/rpc/solrotraOrgFencePointTypeUpdate"),//标签类别
    Line_Create("/rpc/solrotraOrgFenceLineInsert"),
    Line_Delete("/rpc/solrotraOrgFenceLineDelete"),
    Line_Update_Geometry("/rpc/solrotraOrgFenceLineGeomUpdate"),
    Line_Update_Property("/rpc/solrotraOrgFenceLineUpdate"),//电子围栏线
    LineType_Create("/rpc/solrotraOrgFenceLineTypeInsert"),
    LineType_Delete("/rpc/solrotraOrgFenceLineTypeDelete"),
    LineType_Update("/rpc/solrotraOrgFenceLineTypeUpdate"),//电子围栏线类别
    Polygon_Create("/rpc/solrotraOrgFenceInsert"),
    Polygon_Delete("/rpc/solrotraOrgFenceDelete"),
    Polygon_Update_Geometry("/rpc/solrotraOrgFenceGeomUpdate"),
    Polygon_Update_Property("/rpc/solrotraOrgFenceUpdate"),//电子围栏多边形
    PolygonType_Create("/rpc/solrotraOrgFenceTypeInsert"),
    PolygonType_Delete("/rpc/solrotraOrgFenceTypeDelete"),
    PolygonType_Update("/rpc/solrotraOrgFenceTypeUpdate"),//电子围栏多边形类别
    FenceEvent_Create("/rpc/solrotraOrgFenceEventInsert"),
    /**
     * Differs from FenceEvent_Create only by Events in place of Event in the path.
     */
    FenceEventHistory_Create("/rpc/solrotraOrgFenceEventsInsert"),//电子围栏事件
    Event_Create("/rpc/solrotraOrgEventReportInsert"),
    Event_Delete("/rpc/solrotraOrgEventReportDelete"),
    Event_Update("/rpc/solrotraOrgEventReportUpdate"),//事件
    EventType_Create("/rpc/solrotraOrgEventTypeInsert"),
    EventType_Delete("/rpc/solrotraOrgEventTypeDelete"),
    EventType_Update("/rpc/solrotraOrgEventTypeUpdate"),//事件类别
    Equeipment_Create("/rpc/solrotraOrgEquipmentInsert"),
    UserEvent_Update("/rpc/solrotraUserEventUpdate"),
    UserEventHistory_Insert("/rpc/solrotraUserEventHistoryInsert"),
    Bind_Device("/rpc/solrotraOrgEquipmentBind"),
    Unbind_Device("/rpc/solrotraOrgEquipmentUnbind"),
    /**
     * Only the offline create has its own endpoint; the property, graph and delete entries below
     * post to the same paths as Polygon_Update_Property, Polygon_Update_Geometry and
     * Polygon_Delete.
     */
    OfflinePolygon_Create("/rpc/solrotraOrgOfflineFenceInsert"),
    OfflinePolygon_Property_Update("/rpc/solrotraOrgFenceUpdate"),
    OfflinePolygon_Graph_Update("/rpc/solrotraOrgFenceGeomUpdate"),
    OfflinePolygon_Delete("/rpc/solrotraOrgFenceDelete"),//离线多边形
    SOS_Create("/rpc/solrotraSosRecordInsert");//SOS记录

    /**
     * Set once per constant when the enum loads and returned unchanged by url().
     */
    String url;

    EditType(String url) {
        this.url = url;
    }

    @Override
    public String url() {
        return url;
    }
}
