/*
 * Declares the organization-level operations. Queries emit RxJava Observables of model lists,
 * single objects or QueryResult wrappers, and create, update and remove calls emit an EditItem, or
 * an EditResult in the createDevice2 forms. The announcement subscription is the exception: it
 * returns nothing and instead takes an Android Context, a SysMessage push listener and a
 * PushCallBack. Several queries come in pairs whose second form wraps the same element type in
 * QueryResult instead of a plain List, as with queryThematic2, queryMapLayer2 and queryDevice2.
 */
package com.lanbero.solrotra_rx.core;

import android.content.Context;

import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.solrotra_rx.push.PushMsgListener;
import com.lanbero.solrotra_rx.push.message.SysMessage;
import com.lanbero.solrotra_rx.util.UploadFileBean;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.solrotra_rx.util.edit.EditResult;
import com.lanbero.solrotra_rx.util.query.QueryResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 组织接口
 */
public interface ISolrotraOrg
{

    /**
     * 向服务器查询当前组织下所有组信息
     */
    Observable<List<SolrotraGroup>> queryGroups();

    /**
     * 查询图层
     */
    Observable<List<SolrotraLayer>> queryLayer();

    /**
     * 向服务器查询所有事件类型
     */
    Observable<List<SolrotraEventType>> queryEventType();

    /**
     * Looks up one event type by id, yet the result still comes wrapped in QueryResult rather than
     * as a bare SolrotraEventType.
     */
    Observable<QueryResult<SolrotraEventType>> queryEventTypeById(int typeId);

    /**
     * 向服务器查询地图主题
     */
    Observable<List<SolrotraMap>> queryThematic();

    Observable<QueryResult<SolrotraMap>> queryThematic2();

    /**
     * The caller passes page and pageSize; the interface fixes no range or starting index for
     * them. queryPolygonTypes, queryLineTypes, queryMarkers, queryPolygons and queryLines take the
     * same pair.
     */
    Observable<List<SolrotraMarkerType>> queryMarkerTypes(int page, int pageSize);

    /**
     * The fence markers, fence events and fence polygons queries take no filter argument.
     */
    Observable<List<SolrotraMarker>> queryFenceMarkers();

    Observable<List<SolrotraFenceEvent>> queryFenceEvent();

    Observable<List<SolrotraPolygon>> queryFencePolygons();

    Observable<List<SolrotraPolygonType>> queryPolygonTypes(int page, int pageSize);

    /**
     * A single line is wrapped in QueryResult, while queryMarker and queryEvent by id emit the
     * object itself.
     */
    Observable<QueryResult<SolrotraLine>> queryLineById(int lineId);

    Observable<List<SolrotraLineType>> queryLineTypes(int page, int pageSize);

    Observable<List<SolrotraMapLayer>> queryMapLayer();

    Observable<QueryResult<SolrotraMapLayer>> queryMapLayer2();

    /**
     * 向服务器查询设备信息
     *
     * @param groupName 过滤条件
     */
    Observable<List<SolrotraDevice>> queryDevice(String groupName);

    Observable<QueryResult<SolrotraDevice>> queryDevice2(String groupName);

    Observable<List<SolrotraDevice>> queryDevice();

    Observable<List<SolrotraDeviceType>> queryDeviceType();

    /**
     * Filters devices by a SolrotraDeviceType object, whereas queryDevice(String) filters by group
     * name and the no-argument form takes no filter.
     */
    Observable<List<SolrotraDevice>> queryDevice(SolrotraDeviceType type);

    Observable<List<SolrotraEvent>> queryEvent();

    Observable<SolrotraEvent> queryEvent(int eventId);

    Observable<List<SolrotraMarker>> queryMarkers(int page, int pageSize);

    Observable<List<SolrotraPolygon>> queryPolygons(int page, int pageSize);

    Observable<List<SolrotraLine>> queryLines(int page, int pageSize);

    Observable<SolrotraMarker> queryMarker(int markerId);

    Observable<List<SolrotraOfflinePolygon>> queryOfflinePolygon();

    /**
     * Attached files travel as UploadFileBean entries together with the event; updateEventInfo
     * takes the same pair of arguments.
     */
    Observable<EditItem> createEvent(SolrotraEvent ev, List<UploadFileBean> fileBeans);

    Observable<EditItem> updateEventInfo(SolrotraEvent ev, List<UploadFileBean> fileBeans);

    Observable<EditItem> createEventType(String typeName, String typeDesc);

    /**
     * Field-by-field form of createMarker, in which the layer and the marker type are given as
     * plain int ids rather than as objects.
     */
    Observable<EditItem> createMarker(String markerName, String markerDesc, double markerX, double markerY, boolean canReport, double outOfRadius, int layerId, int typeId);

    Observable<EditItem> createMarker(SolrotraMarker marker);

    /**
     * Vertices arrive as two separate arrays for x and y, and the signature does not require them
     * to have equal lengths; createPolygon below does the same.
     */
    Observable<EditItem> createLine(String lineName, String lineDesc, double[] lineX, double[] lineY, double lineWidth, int layerId, int typeId);

    Observable<EditItem> createPolygon(String polygonName, String polygonDesc, double[] polygonX, double[] polygonY, double polygonWidth, int layerId, int typeId);

    /**
     * Both this method and updateMarkerLoc take the whole SolrotraMarker, so which of its fields
     * each one sends is left to the implementation.
     */
    Observable<EditItem> updateMarkerInfo(SolrotraMarker marker);

    Observable<EditItem> updateMarkerLoc(SolrotraMarker marker);

    Observable<EditItem> removeMarker(SolrotraMarker marker);

    /**
     * Takes marker ids, unlike removeMarker, which takes a SolrotraMarker.
     */
    Observable<EditItem> removeMarkers(List<Integer> marker);

    Observable<EditItem> createPolygonType(String typeName, String typeDesc, SolrotraElementStyle style);

    Observable<EditItem> createLineType(String typeName, String typeDesc, SolrotraElementStyle style);

    Observable<EditItem> createMarkerType(String typeName, String typeDesc, SolrotraElementStyle style);

    /**
     * Unlike the Observable methods, this registers through push and returns nothing, taking a
     * SysMessage listener and a separate PushCallBack.
     */
    void subcriseAnnouncement(Context context, PushMsgListener<SysMessage> listener, PushCallBack callBack);

    Observable<EditItem> removeEvent(SolrotraEvent ev);


    Observable<List<SolrotraIconType>> queryIconType();

    Observable<List<SolrotraIcon>> queryIcon();

    /**
     * Overload without a SolrotraElementStyle argument.
     */
    Observable<EditItem> createMarkerType(String typeName, String typeDesc);

    /**
     * Type creation exists with and without a SolrotraElementStyle for markers, polygons and lines
     * alike.
     */
    Observable<EditItem> createPolygonType(String typeName, String typeDesc);

    Observable<EditItem> createLineType(String typeName, String typeDesc);

    Observable<EditItem> createDevice(int devTypeId, String deviceName, String deviceNum, String remark, boolean macAddress);

    Observable<EditItem> createDevice(SolrotraDeviceType type, String deviceName, String deviceNum, String remark, boolean macAddress);

    /**
     * Takes the same arguments as createDevice but emits EditResult instead of EditItem, in both
     * an int type id form and a SolrotraDeviceType form.
     */
    Observable<EditResult> createDevice2(int devTypeId, String deviceName, String deviceNum, String remark, boolean macAddress);

    Observable<EditResult> createDevice2(SolrotraDeviceType type, String deviceName, String deviceNum, String remark, boolean macAddress);

    Observable<List<SolrotraApp>> queryApps();

    // 创建装备
    Observable<EditItem> createEqueipment(int typeId, String name, int total);

}
