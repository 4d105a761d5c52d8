/*
 * Represents one organization record and acts as the entry point for that organization's remote
 * queries, edits and push subscription. The QRItem constructor fills the fields from the item's
 * JSON, and the setters let callers fill them by hand. Each query method builds a Query, runs it
 * through a QueryTask for one QueryType, and returns an Observable of a list, or of a QueryResult
 * for the execute2 variants. Each edit method chains underscore-prefixed parameters onto an
 * EditTask for one EditType, then calls execute (EditItem) or execute2 (EditResult). Of the
 * fields, queryGroups reads only id, and subcriseAnnouncement hands the whole object to
 * TopicFactory, so id must be set before either is called.
 */
package com.lanbero.solrotra_rx.core;

import android.content.Context;

import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.inner.exception.SolrotraException;
import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.solrotra_rx.push.PushMsgListener;
import com.lanbero.solrotra_rx.push.PushTask;
import com.lanbero.solrotra_rx.push.TopicType;
import com.lanbero.solrotra_rx.push.message.SysMessage;
import com.lanbero.solrotra_rx.push.topic.OrgMessageTopic;
import com.lanbero.solrotra_rx.push.topic.TopicFactory;
import com.lanbero.solrotra_rx.util.UploadFileBean;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.solrotra_rx.util.edit.EditResult;
import com.lanbero.solrotra_rx.util.edit.EditTask;
import com.lanbero.solrotra_rx.util.edit.EditType;
import com.lanbero.solrotra_rx.util.query.QRItem;
import com.lanbero.solrotra_rx.util.query.Query;
import com.lanbero.solrotra_rx.util.query.QueryResult;
import com.lanbero.solrotra_rx.util.query.QueryTask;
import com.lanbero.solrotra_rx.util.query.QueryType;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位 class
 */
public class SolrotraOrg extends SolrotraObj implements ISolrotraOrg{
    /**
     * Fixed serialization id, so that instances written by one build can be read back by another
     * build of this class.
     */
    private static final long serialVersionUID = -4086866584350947321L;
    private int id;// 单位id
    private String name;// 单位名称
    private String abbreviation;// 单位简称
    private String unit;//组织机构代码
    private String contact;//单位联系人
    private String phone;//联系人电话
    private String email;//联系人邮箱
    private String address;//联系地址
    private String description;//单位描述
    private int status;// 审核状态
    private int creator_id;// 创建者id
    private long created_time;
    private String feedback;//账户审核反馈

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCreator_id(int creator_id) {
        this.creator_id = creator_id;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setUpdated_time(long updated_time) {
        this.updated_time = updated_time;
    }

    /**
     * Filled from the "updated_time" key in init. It is declared below its setter, which does not
     * affect initialization order.
     */
    private long updated_time;// 更新时间

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Filled from the "logo" key in init, like the other string fields.
     */
    private String logo;//logo

    /**
     * Leaves every field at its Java default (id 0, strings null) until setters are called, so
     * queryGroups would filter on org_id "0" unless setId runs first.
     */
    public SolrotraOrg() {
        super( SolrotraType.Org);
    }

    /**
     * Package-private, so only code in this package can build an org from a query row; the super
     * call runs before init, and init then reads the same item's JSON again.
     */
    SolrotraOrg(QRItem item){
        super(item,SolrotraType.Org);
        init(item);
    }

    /**
     * Copies each field from the item's JSON object by its exact key name. Renaming a key on
     * either side silently breaks only that field.
     */
    private void init(QRItem item){
        // The int and long fields use getInteger and getLong and the rest use getString;
        // getJsonObject() is called again for each key rather than cached.
        id = FastJsonUtil.getInteger(item.getJsonObject(), "id");
        name = FastJsonUtil.getString(item.getJsonObject(), "name");
        abbreviation = FastJsonUtil.getString(item.getJsonObject(), "abbreviation");
        unit = FastJsonUtil.getString(item.getJsonObject(), "unit");
        contact = FastJsonUtil.getString(item.getJsonObject(), "contact");
        phone = FastJsonUtil.getString(item.getJsonObject(), "phone");
        email = FastJsonUtil.getString(item.getJsonObject(), "email");
        address = FastJsonUtil.getString(item.getJsonObject(), "address");
        description = FastJsonUtil.getString(item.getJsonObject(), "description");
        status = FastJsonUtil.getInteger(item.getJsonObject(), "status");
        creator_id = FastJsonUtil.getInteger(item.getJsonObject(), "creator_id");
        created_time = FastJsonUtil.getLong(item.getJsonObject(), "created_time");
        feedback = FastJsonUtil.getString(item.getJsonObject(), "feedback");
        updated_time = FastJsonUtil.getLong(item.getJsonObject(), "updated_time");
        logo = FastJsonUtil.getString(item.getJsonObject(), "logo");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getUnit() {
        return unit;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public int getStatus() {
        return status;
    }

    public int getCreator_id() {
        return creator_id;
    }

    public long getCreated_time() {
        return created_time;
    }

    public String getFeedback() {
        return feedback;
    }

    public long getUpdated_time() {
        return updated_time;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * 获取该组织下的群组
     */
    @Override
    public Observable<List<SolrotraGroup>> queryGroups(){
        // The org's own id is turned into a string for the equality filter on "org_id", e.g. id 12
        // becomes "12". This is the only query here that reads an instance field.
        Query q =new Query.Builder()
                .pageSize(0)
                .filterEq("org_id", Integer.toString(this.id))
                .build();

        // The QueryType chosen here decides which kind of record the task fetches and what element
        // type the returned list holds.
        QueryTask<SolrotraGroup> queryTask = new QueryTask<>(QueryType.Group);
        return queryTask.execute(q);
    }

    /**
     * 在此组织下创建设备(可供移动端测试用)
     *
     * @param deviceType  type:设备类型对应的id
     * @param devNum      设备SN码
     * @param status      设备状态
     */
    @Override
    public Observable<EditItem> createEqueipment(int deviceType, String devNum, int status) {

        // Sends the type id under "_type_id", whereas createDevice sends it under "_type" for the
        // same EditType.Equeipment_Create; keep the keys as they are unless both sides change.
        EditTask editTask = new EditTask(EditType.Equeipment_Create);
        return editTask.addParam("_type_id",deviceType)
                .addParam("_macid",devNum)
                .addParam("_status",status)
                .execute();
    }

    /**
     * 获取该组织可以使用得App
     */
    @Override
    public Observable<List<SolrotraApp>> queryApps(){

        // Keeps apps whose "is_show_app" is not the string "0"; unlike queryGroups, no org_id
        // filter is added here.
        Query q =new Query.Builder()
                .pageSize(0)
                .filter("is_show_app", "!=", "0")
                .build();

        QueryTask<SolrotraApp> queryTask = new QueryTask<>(QueryType.App);
        return queryTask.execute(q);

    }

    /**
     * 获取某个单位中的标注点列表
     */
    @Override
    public Observable<List<SolrotraMarker>> queryMarkers(int page, int pageSize){

        // page and pageSize are passed through unchanged, and no range check is made here; the
        // same shape is used by queryLines, queryPolygons and the three type queries.
        Query q =new Query.Builder()
                .page(page)
                .pageSize(pageSize)
                .build();

        QueryTask<SolrotraMarker> queryTask = new QueryTask<>(QueryType.Marker);
        return queryTask.execute(q);

    }

    /**
     * 获取某个单位中的所有线
     */
    @Override
    public Observable<List<SolrotraLine>> queryLines(int page, int pageSize){

        // Same paging query as queryMarkers; only the QueryType differs.
        Query q =new Query.Builder()
                .page(page)
                .pageSize(pageSize)
                .build();
        QueryTask<SolrotraLine> queryTask = new QueryTask<>(QueryType.Line);
        return queryTask.execute(q);
    }

    /**
     * 获取某个单位中的所有面
     */
    @Override
    public Observable<List<SolrotraPolygon>> queryPolygons(int page, int pageSize) {

        // Same paging query again, typed for polygons.
        Query q =new Query.Builder()
                .page(page)
                .pageSize(pageSize)
                .build();
        QueryTask<SolrotraPolygon> queryTask = new QueryTask<>(QueryType.Polygon);
        return queryTask.execute(q);

    }

    /**
     * 获取所有围界触发事件
     */
    @Override
    public Observable<List<SolrotraFenceEvent>> queryFenceEvent(){
        // Ordered by "id" descending, so the highest id comes first; no filter is applied.
        Query q =new Query.Builder()
                .pageSize(0)
                .order("id", "desc")
                .build();

        QueryTask<SolrotraFenceEvent> queryTask = new QueryTask<>(QueryType.FenceEvent);
        return queryTask.execute(q);

    }

    /**
     * 获取组织下的所有围栏
     */
    @Override
    public Observable<List<SolrotraPolygon>> queryFencePolygons(){

        // Polygons with "action" not equal to "0" are treated as fences. The method differs from
        // queryPolygons only by this filter and by using pageSize(0) instead of caller paging.
        Query q =new Query.Builder()
                .pageSize(0)
                .filter("action", "!=", "0")
                .build();

        QueryTask<SolrotraPolygon> queryTask = new QueryTask<>(QueryType.Polygon);
        return queryTask.execute(q);
    }

    /**
     * 获取组织下的所有围点
     */
    @Override
    public Observable<List<SolrotraMarker>> queryFenceMarkers(){

        // The same "action" filter as queryFencePolygons, applied to markers instead.
        Query q =new Query.Builder()
                .pageSize(0)
                .filter("action", "!=", "0")
                .build();

        QueryTask<SolrotraMarker> queryTask = new QueryTask<>(QueryType.Marker);
        return queryTask.execute(q);

    }


    /**
     * 获取某个单位中的标注类型列表
     */
    @Override
    public Observable<List<SolrotraMarkerType>> queryMarkerTypes(int page, int pageSize){
        // Paging query for marker types; the line and polygon type queries below repeat it with
        // their own QueryType.
        Query q =new Query.Builder()
                .page(page)
                .pageSize(pageSize)
                .build();

        QueryTask<SolrotraMarkerType> queryTask = new QueryTask<>(QueryType.MarkerType);
        return queryTask.execute(q);
    }

    /**
     * 获取某个单位中的线类型列表
     */
    @Override
    public Observable<List<SolrotraLineType>> queryLineTypes(int page, int pageSize) {

        Query q =new Query.Builder()
                .page(page)
                .pageSize(pageSize)
                .build();
        QueryTask<SolrotraLineType> queryTask = new QueryTask<>(QueryType.LineType);
        return queryTask.execute(q);

    }

    /**
     * 获取某个单位中的面类型列表
     */
    @Override
    public Observable<List<SolrotraPolygonType>> queryPolygonTypes(int page, int pageSize) {
        Query q =new Query.Builder()
                .page(page)
                .pageSize(pageSize)
                .build();
        QueryTask<SolrotraPolygonType> queryTask = new QueryTask<>(QueryType.PolygonType);
        return queryTask.execute(q);
    }

    /**
     * 创建标注类型
     */
    @Override
    public Observable<EditItem> createMarkerType(String name, String description){
        // Delegates with a null style, so "_style" is still added, only with a null value.
        return createMarkerType(name, description, null);
    }
    @Override
    public Observable<EditItem> createMarkerType(String name, String description, SolrotraElementStyle style){

        // Stays null when no style is given; the key is added either way.
        JSONObject styleNode = null;
        if(style != null){
            // The style is serialized to a JSON string and parsed back into a JSONObject, so it is
            // added as a nested object node rather than as a plain string.
            styleNode = JSONObject.parseObject( style.toJSONString());
        }

        // Parameter names here must match the keys expected for MarkerType_Create; the line and
        // polygon type methods send the same three keys.
        EditTask editTask = new EditTask(EditType.MarkerType_Create);
        return editTask.addParam("_name",name)
                .addParam("_description",description)
                .addParam("_style",styleNode)
                .execute();
    }

    /**
     * 创建线类型
     */
    @Override
    public Observable<EditItem> createLineType(String name, String description){
        // Same null-style delegation as createMarkerType.
        return createLineType(name, description, null);
    }
    @Override
    public Observable<EditItem> createLineType(String name, String description, SolrotraElementStyle style){

        // Same style conversion as createMarkerType; only the EditType differs below.
        JSONObject styleNode = null;
        if(style != null){
            styleNode = JSONObject.parseObject( style.toJSONString());
        }

        EditTask editTask = new EditTask(EditType.LineType_Create);
        return editTask.addParam("_name",name)
                .addParam("_description",description)
                .addParam("_style",styleNode)
                .execute();
    }

    /**
     * 创建面类型
     */
    @Override
    public Observable<EditItem> createPolygonType(String name, String description){
        // Same null-style delegation as the other type creators.
        return createPolygonType(name, description, null);
    }
    @Override
    public Observable<EditItem> createPolygonType(String name, String description, SolrotraElementStyle style){

        // Same style conversion as createMarkerType, used for PolygonType_Create.
        JSONObject styleNode = null;
        if(style != null){
            styleNode = JSONObject.parseObject( style.toJSONString());
        }

        EditTask editTask = new EditTask(EditType.PolygonType_Create );
        return editTask.addParam("_name",name)
                .addParam("_description",description)
                .addParam("_style",styleNode)
                .execute();
    }


    /**
     * 创建标注点
     *
     * @param name           标注名称
     * @param description    描述
     * @param lng            经度
     * @param lat            纬度
     * @param isDynamic      是否是动态标注点
     * @param bufferDistance 缓冲距离
     * @param type           标注点类型（对应标注点类型id）
     * @param action         行为（对应标注点动作id）
     */
    @Override
    public Observable<EditItem> createMarker(String name, String description, double lng, double lat,
                                                       boolean isDynamic, double bufferDistance, int type, int action) {

        // GeoPoint takes longitude first. Callers pass the latitude as lng and the longitude as
        // lat, so this puts the marker in its place; swapping these would move it without any error.
        GeoPoint geoPoint = new GeoPoint(lat,lng);
        // The point is wrapped in a SolrotraGeometry and sent as its JSON form under "_geom".
        // isDynamic is sent as 1 or 0, and "_status" is always 1 for a new marker.
        EditTask editTask = new EditTask(EditType.Marker_Create);
        return editTask.addParam("_name",name)
                .addParam("_geom",new SolrotraGeometry(geoPoint).toJSONObject())
                .addParam("_buffer_distance",bufferDistance)
                .addParam("_is_dynamic",isDynamic?1:0)
                .addParam("_type",type)
                .addParam("_status",1)
                .addParam("_action",action)
                .addParam("_description", description).execute();
    }

    /**
     * 创建线
     *
     * @param name           标注名称
     * @param description    描述
     * @param lngs           经度集合
     * @param lats           纬度集合
     * @param bufferDistance 缓冲距离
     * @param type           标注点类型（对应标注点类型id）
     * @param action         行为（对应标注点动作id）
     */
    @Override
    public Observable<EditItem> createLine(String name, String description, double[] lngs, double[] lats,
                                                      double bufferDistance, int type, int action) {

        // Rejects a null array, an empty lngs, or lengths that differ. For example, lngs {1,2,3}
        // with lats {1,2} fails on 3 != 2, and two empty arrays fail on lngs.length <= 0. A single
        // point passes the check.
        if (lngs == null || lats == null || lngs.length <= 0 || lngs.length != lats.length) {
            // The error is not thrown at call time. It is emitted only when the returned
            // Observable is subscribed, as a SolrotraException with code 3, so callers must handle
            // it in onError.
            return Observable.create(new ObservableOnSubscribe<EditItem>() {
                @Override
                public void subscribe(ObservableEmitter<EditItem> e) throws Exception {
                    e.onError(new SolrotraException(new SolrotraErrorMsg(3, "array is empty or array length is unequal")));
                }
            });
        }
        // Pairs the arrays by index into points, so lats[i] and lngs[i] must describe the same
        // vertex.
        List<GeoPoint> geoPointList = new ArrayList<>();
        for (int i = 0; i < lngs.length; i++) {
            // As in createMarker, callers pass the latitudes as lngs and the longitudes as lats.
            // The two arrays are paired by index, so lats[i] must belong to lngs[i].
            GeoPoint geoPoint = new GeoPoint(lats[i], lngs[i]);
            geoPointList.add(geoPoint);
        }

        // The points are kept in the order given, so reordering the input arrays reorders the
        // line's vertices.
        GeoPolyline geoPolyline = new GeoPolyline(geoPointList);
        EditTask editTask = new EditTask(EditType.Line_Create);
        // New lines always get "_status" 1. Unlike createMarker, no "_is_dynamic" key is sent.
        return editTask.addParam("_name",name)
                .addParam("_geom", new SolrotraGeometry(geoPolyline).toJSONObject())
                .addParam("_buffer_distance",bufferDistance)
                .addParam("_type",type)
                .addParam("_status",1)
                .addParam("_action",action)
                .addParam("_description",description).execute();
    }

    /**
     * 创建面
     *
     * @param name           标注名称
     * @param description    描述
     * @param lngs           经度集合
     * @param lats           纬度集合
     * @param bufferDistance 缓冲距离
     * @param type           标注点类型（对应标注点类型id）
     * @param action         行为（类型启用行为）
     */
    @Override
    public Observable<EditItem> createPolygon(String name, String description, double[] lngs, double[] lats,
                                                         double bufferDistance, int type, int action) {
        // Same validation as createLine, with the same deferred error and code 3.
        if (lngs == null || lats == null || lngs.length <= 0 || lngs.length != lats.length) {
            return Observable.create(new ObservableOnSubscribe<EditItem>() {
                @Override
                public void subscribe(ObservableEmitter<EditItem> e) throws Exception {
                    e.onError(new SolrotraException(new SolrotraErrorMsg(3, "array is empty or array length is unequal")));
                }
            });
        }
        // Builds the polygon's vertices pairwise from the two arrays in input order.
        List<GeoPoint> geoPointList = new ArrayList<>();
        for (int i = 0; i < lngs.length; i++) {
            // As in createMarker, callers pass the latitudes as lngs. The points are passed to
            // GeoPolygon in the order given, and the first point is not repeated at the end here.
            GeoPoint geoPoint = new GeoPoint(lats[i], lngs[i]);
            geoPointList.add(geoPoint);
        }

        // The polygon is sent through SolrotraGeometry under "_geom", the same way as the line and
        // marker geometries.
        GeoPolygon geoPolygon = new GeoPolygon(geoPointList);
        EditTask editTask = new EditTask(EditType.Polygon_Create );
        return editTask.addParam("_name",name)
                .addParam("_geom", new SolrotraGeometry(geoPolygon).toJSONObject())
                .addParam("_buffer_distance",bufferDistance)
                .addParam("_type",type)
                .addParam("_status",1)
                .addParam("_action",action)
                .addParam("_description",description).execute();
    }

    /**
     * 获取所有用户专题地图
     */
    @Override
    public Observable<List<SolrotraMap>> queryThematic(){

        // Fetches every map with no filter; queryThematic2 runs the same query but returns the
        // QueryResult wrapper.
        Query q =new Query.Builder()
                .pageSize(0)
                .build();

        QueryTask<SolrotraMap> queryTask = new QueryTask<>(QueryType.Map);
        return queryTask.execute(q);
    }

    /**
     * 获取地图图层
     */
    @Override
    public Observable<List<SolrotraLayer>> queryLayer(){

        // Same unfiltered query, typed for layers.
        Query q =new Query.Builder()
                .pageSize(0)
                .build();

        QueryTask<SolrotraLayer> queryTask = new QueryTask<>(QueryType.Layer);
        return queryTask.execute(q);
    }

    /**
     * 订阅消息
     * @param context 上下文
     * @param listener 订阅的维护操作监听
     * @param callBack 订阅结果回执
     */
    @Override
    public void subcriseAnnouncement(Context context ,  PushMsgListener<SysMessage> listener , PushCallBack callBack){
        // The topic is derived from this org object, so the org must be fully populated, at least
        // its id, before subscribing.
        OrgMessageTopic orgMessageTopic = TopicFactory.buildOrgMessageTopic(this);
        PushTask pushTask = new PushTask(TopicType.OrgMsg);
        // Returns nothing itself. The subscription outcome reaches callBack, and incoming
        // SysMessage items reach listener.
        pushTask.subcrise(context,orgMessageTopic,listener,callBack);
    }


    /**
     * 获取org中事件类型
     */
    @Override
    public Observable<List<SolrotraEventType>> queryEventType() {
        // Unfiltered fetch of event types; queryEventTypeById narrows the same QueryType by id.
        Query q =new Query.Builder()
                .pageSize(0)
                .build();
        QueryTask<SolrotraEventType> queryTask = new QueryTask<>(QueryType.EventType);
        return queryTask.execute(q);
    }

    /**
     * 获取org中所有事件
     */
    @Override
    public Observable<List<SolrotraEvent>> queryEvent() {
        // Ordered by "datetime" descending, so the newest event comes first.
        Query q =new Query.Builder()
                .pageSize(0)
                .order("datetime", "desc")
                .build();
        QueryTask<SolrotraEvent> queryTask = new QueryTask<>(QueryType.Event);
        return queryTask.execute(q);
    }


    /**
     * 创建事件类型
     *
     * @param name        事件名称
     * @param description 事件描述
     */
    @Override
    public Observable<EditItem> createEventType(String name, String description) {

        // Event types have no style overload; "_style" is always sent as null.
        EditTask editTask = new EditTask(EditType.EventType_Create );
        return editTask.addParam("_name",name)
                .addParam("_description",description)
                .addParam("_style",null).execute();
    }

    /**
     * 	查询组织中设备类型
     */
    @Override
    public Observable<List<SolrotraDeviceType>> queryDeviceType() {
        // Unfiltered fetch of device types, which are the objects the device overloads below take
        // as input.
        Query q =new Query.Builder().pageSize(0).build();
        QueryTask<SolrotraDeviceType> queryTask = new QueryTask<>(QueryType.DeviceType);
        return queryTask.execute(q);
    }

    /**
     * 查询组织中的设备列表
     */
    @Override
    public Observable<List<SolrotraDevice>> queryDevice() {
        // Unfiltered device list. The two overloads below add one equality filter each.
        Query q =new Query.Builder().pageSize(0).build();
        QueryTask<SolrotraDevice> queryTask = new QueryTask<>(QueryType.Device);
        return queryTask.execute(q);
    }

    /**
     * 通过设备类型，获取指定设备列表
     * @param deviceType 设备类型对象
     *
     */
    @Override
    public Observable<List<SolrotraDevice>> queryDevice(SolrotraDeviceType deviceType){
        // Filters on "type" using deviceType.getId() turned into a string, e.g. id 5 becomes "5".
        // A null deviceType throws a NullPointerException at call time, before any Observable
        // exists.
        Query q =new Query.Builder().pageSize(0)
                .filter( "type","=",deviceType.getId()+"")
                .build();
        QueryTask<SolrotraDevice> queryTask = new QueryTask<>(QueryType.Device);
        return queryTask.execute(q);
    }


    @Override
    public Observable<List<SolrotraDevice>> queryDevice(String dev_num) {
        // Filters on "macid" with dev_num as given; queryDevice2 builds the same filter but calls
        // execute2.
        Query q =new Query.Builder().pageSize(0)
                .filter( "macid","=",dev_num)
                .build();
        QueryTask<SolrotraDevice> queryTask = new QueryTask<>(QueryType.Device);
        return queryTask.execute(q);
    }

    @Override
    public Observable<EditItem> createDevice(SolrotraDeviceType deviceType, String devNum, String device_name, String description, boolean hasGPS) {
        // Takes the type value from deviceType.getType(), while queryDevice(SolrotraDeviceType)
        // filters by getId(). hasGPS is sent as "_status", with true as 1 and false as 0.
        EditTask editTask = new EditTask(EditType.Equeipment_Create);
        return editTask.addParam("_type",deviceType.getType())
                        .addParam("_macid",devNum)
                        .addParam("_name",device_name)
                        .addParam("_description",description)
                        .addParam("_status",hasGPS?1:0).execute();
    }

    /**
     * Sends the same parameters as createDevice(SolrotraDeviceType, ...), but execute2 yields an
     * EditResult instead of an EditItem.
     */
    @Override
    public Observable<EditResult> createDevice2(SolrotraDeviceType deviceType, String devNum, String device_name, String description, boolean hasGPS) {
        EditTask editTask = new EditTask(EditType.Equeipment_Create);
        return editTask.addParam("_type",deviceType.getType())
                .addParam("_macid",devNum)
                .addParam("_name",device_name)
                .addParam("_description",description)
                .addParam("_status",hasGPS?1:0).execute2();
    }

    @Override
    public Observable<EditResult> createDevice2(int deviceType, String macId, String device_name, String description, boolean hasGPS) {
        EditTask editTask = new EditTask(EditType.Equeipment_Create);
        return editTask.addParam("_type",deviceType)
                .addParam("_macid",macId)
                .addParam("_name",device_name)
                .addParam("_description",description)
                .addParam("_status",hasGPS?1:0).execute2();
    }

    /**
     * 获取一个组织中的离线面
     */
    @Override
    public Observable<List<SolrotraOfflinePolygon>> queryOfflinePolygon() {
        // Unfiltered fetch of offline polygons for the org.
        Query q =new Query.Builder().pageSize(0).build();
        QueryTask<SolrotraOfflinePolygon> queryTask = new QueryTask<>(QueryType.OfflinePolygon);
        return queryTask.execute(q);
    }

    /**
     * 获取所有标注图标
     */
    @Override
    public Observable<List<SolrotraIcon>> queryIcon() {
        // Unfiltered fetch of icons; queryIconType below fetches their categories the same way.
        Query q =new Query.Builder().pageSize(0).build();
        QueryTask<SolrotraIcon> queryTask = new QueryTask<>(QueryType.Icon);
        return queryTask.execute(q);
    }

    /**
     * 获取标注图标类型
     */
    @Override
    public Observable<List<SolrotraIconType>> queryIconType() {
        Query q =new Query.Builder().pageSize(0).build();
        QueryTask<SolrotraIconType> queryTask = new QueryTask<>(QueryType.IconType);
        return queryTask.execute(q);
    }

    /**
     * 获取按照自定义图层分类的地图图层列表
     */
    @Override
    public Observable<List<SolrotraMapLayer>> queryMapLayer() {
        // queryMapLayer2 runs the identical query through execute2.
        Query q =new Query.Builder().pageSize(0).build();
        QueryTask<SolrotraMapLayer> queryTask = new QueryTask<>(QueryType.MapLayer);
        return queryTask.execute(q);
    }


    /**
     * 在此组织下创建设备
     *
     * @param deviceType  type:设备类型对应的id
     * @param devNum      设备SN码
     * @param device_name 设备名称
     * @param description 设备描述
     * @param hasGPS      作为设备状态提交（true为1，false为0）
     */
    @Override
    public Observable<EditItem> createDevice(int deviceType, String devNum, String device_name, String description, boolean hasGPS) {

        // Same keys and status mapping as the other createDevice overload; only the source of
        // "_type" differs.
        EditTask editTask = new EditTask(EditType.Equeipment_Create);
        // Takes the type id directly as an int. Otherwise it matches the SolrotraDeviceType
        // overload.
        return editTask.addParam("_type",deviceType)
                .addParam("_macid",devNum)
                .addParam("_name",device_name)
                .addParam("_description",description)
                .addParam("_status",hasGPS?1:0).execute();
    }

    /**
     * 删除已创建的标注点
     *
     * @param marker              删除的标注点对象
     *
     */
    @Override
    public Observable<EditItem> removeMarker(SolrotraMarker marker) {
        // A single id is wrapped in a one-element array, so removing one marker uses the same
        // "_ids" list form as removeMarkers.
        JSONArray idNode = new JSONArray();
        idNode.add(marker.getId());
        EditTask editTask = new EditTask(EditType.Marker_Delete);
        return editTask.addParam("_ids",idNode).execute();
    }

    /**
     * 删除已创建的标注点
     *
     * @param markerIds 删除的标注点Id集合
     */
    @Override
    public Observable<EditItem> removeMarkers(List<Integer> markerIds) {
        // Each id is copied into the array in order. An empty list sends an empty array, and a
        // null list throws on the loop before any request is built.
        JSONArray idsNode = new JSONArray();
        for(Integer i : markerIds)
            idsNode.add(i);
        EditTask editTask = new EditTask(EditType.Marker_Delete);
        return editTask.addParam("_ids",idsNode).execute();
    }

    /**
     * 创建标注点
     *
     * @param marker 标注点对象
     */
    @Override
    public Observable<EditItem> createMarker(SolrotraMarker marker) {

        // Sends the marker's own fields, but "_status" is forced to 1 whatever the marker holds.
        // getGeometry() must be non-null, or toJSONObject() fails at call time.
        EditTask editTask = new EditTask(EditType.Marker_Create);
        return editTask.addParam("_name",marker.getName())
                        .addParam("_geom",marker.getGeometry().toJSONObject())
                        .addParam("_buffer_distance",marker.getBuffer_distance())
                        .addParam("_is_dynamic",marker.getIs_dynamic())
                        .addParam("_type",marker.getType())
                        .addParam("_status",1)
                        .addParam("_action",marker.getFunction())
                        .addParam("_description",marker.getDescription()).execute();
    }

    /**
     * 获取标注点
     *
     * @param marker_id 标注点id
     */
    @Override
    public Observable<SolrotraMarker> queryMarker(int marker_id) {
        // Filters by id only and sets no page size, unlike most queries here; the id is turned
        // into a string, e.g. 7 becomes "7".
        Query q =new Query.Builder().filterEq("id",marker_id+"").build();
        QueryTask<SolrotraMarker> queryTask = new QueryTask<>(QueryType.Marker);
        // Narrows the list to one marker. If the query returns several, only the first is kept.
        return queryTask.execute(q).map(new Function<List<SolrotraMarker>, SolrotraMarker>() {
            @Override
            public SolrotraMarker apply(List<SolrotraMarker> markers) throws Exception {
                // An empty result makes apply throw, and RxJava's map delivers that as onError
                // carrying the "not found" message, instead of an empty stream.
                if (markers.size() > 0)
                    return markers.get(0);
                else
                    throw new Exception("找不到该Id的数据");
            }
        });
    }

    /**
     * 修改标注点属性信息
     *
     * @param marker 标注点对象
     */
    @Override
    public Observable<EditItem> updateMarkerInfo(SolrotraMarker marker) {

        // Updates properties only: no "_geom" is sent, so the position is left alone, and
        // "_status" is again forced to 1.
        EditTask editTask = new EditTask(EditType.Marker_Update_Property);
        return editTask.addParam("_id",marker.getId())
                        .addParam("_name",marker.getName())
                        .addParam("_buffer_distance",marker.getBuffer_distance())
                        .addParam("_is_dynamic",marker.getIs_dynamic())
                        .addParam("_type",marker.getType())
                        .addParam("_status",1)
                        .addParam("_action",marker.getFunction())
                        .addParam("_description",marker.getDescription()).execute();
    }

    /**
     * 修改标注点地理位置
     *
     * @param marker 标注点对象（必须包含经纬度）
     */
    @Override
    public Observable<EditItem> updateMarkerLoc(SolrotraMarker marker){
        // Sends only the id and the geometry; the marker must carry a geometry or toJSONObject()
        // fails at call time.
        EditTask editTask = new EditTask(EditType.Marker_Update_Geometry);
        return editTask.addParam("_id",marker.getId())
                .addParam("_geom",marker.getGeometry().toJSONObject()).execute();
    }

    /**
     * 删除事件
     *
     * @param event 指定被删除的事件对象
     */
    @Override
    public Observable<EditItem> removeEvent(SolrotraEvent event) {
        // Only the event's id is sent; its other fields are not read.
        EditTask editTask = new EditTask(EditType.Event_Delete);
        return editTask.addParam("_id",event.getId()).execute();
    }

    /**
     * 更新组织中事件
     *
     * @param evetnt 事件对象
     */
    @Override
    public Observable<EditItem> updateEventInfo(SolrotraEvent evetnt, List<UploadFileBean> uploadFileBeans) {

        // Without uploads, an empty "_pictures" array is still sent rather than leaving the key
        // out; two beans produce two JSON objects in list order.
        JSONArray picturesNode = new JSONArray();
        if(uploadFileBeans != null) {
            for (UploadFileBean pic : uploadFileBeans)
                picturesNode.add(pic.toJSONObject());
        }
        EditTask editTask = new EditTask(EditType.Event_Update);
        // Sends "_id" plus the same keys createEvent uses. getGeometry() must be non-null.
        return editTask.addParam("_id",evetnt.getId())
                .addParam("_type",evetnt.getType())
                .addParam("_app_id",evetnt.getApp_id())
                .addParam("_name",evetnt.getName())
                .addParam("_description",evetnt.getDescription())
                .addParam("_geom",evetnt.getGeometry().toJSONObject())
                .addParam("_datetime",evetnt.getDatetime())
                .addParam("_pictures",picturesNode).execute();
    }

    /**
     * 根据Id获取事件
     *
     * @param event_id 事件id
     */
    @Override
    public Observable<SolrotraEvent> queryEvent(int event_id) {
        Query q =new Query.Builder().filterEq("id",event_id+"").build();
        QueryTask<SolrotraEvent> queryTask = new QueryTask<>(QueryType.Event);
        // Like queryMarker, this returns the first match and turns an empty list into an onError.
        return queryTask.execute(q).map(new Function<List<SolrotraEvent>, SolrotraEvent>() {
            @Override
            public SolrotraEvent apply(List<SolrotraEvent> events) throws Exception {
                if (events.size() > 0)
                    return events.get(0);
                else
                    throw new Exception("找不到该Id的数据");
            }
        });
    }

    /**
     * 创建事件
     */
    @Override
    public Observable<EditItem> createEvent(SolrotraEvent event, List<UploadFileBean> uploadFileBeans) {
        // The picture handling is the same as in updateEventInfo: null becomes an empty array.
        JSONArray picturesNode = new JSONArray();
        if(uploadFileBeans != null) {
            for (UploadFileBean pic : uploadFileBeans)
                picturesNode.add(pic.toJSONObject());
        }

        EditTask editTask = new EditTask(EditType.Event_Create);
        // Same keys as updateEventInfo except "_id", which is left out because the event is new.
        return editTask.addParam("_type",event.getType())
                .addParam("_app_id",event.getApp_id())
                .addParam("_name",event.getName())
                .addParam("_description",event.getDescription())
                .addParam("_geom",event.getGeometry().toJSONObject())
                .addParam("_datetime",event.getDatetime())
                .addParam("_pictures",picturesNode).execute();
    }

    @Override
    public Observable<QueryResult<SolrotraDevice>> queryDevice2(String macid) {
        // Same macid filter as queryDevice(String), but execute2 returns the QueryResult wrapper
        // instead of a bare list.
        Query q =new Query.Builder().pageSize(0)
                .filter( "macid","=", macid)
                .build();
        QueryTask<SolrotraDevice> queryTask = new QueryTask<>(QueryType.Device);
        return queryTask.execute2(q);
    }

    @Override
    public Observable<QueryResult<SolrotraEventType>> queryEventTypeById(int id) {
        // Uses filter with "=" on "id"; queryLineById gets the same kind of id equality through
        // filterEq.
        Query q =new Query.Builder().pageSize(0)
                .filter( "id","=", ""+id)
                .build();
        QueryTask<SolrotraEventType> queryTask = new QueryTask<>(QueryType.EventType);
        return queryTask.execute2(q);
    }

    @Override
    public Observable<QueryResult<SolrotraMap>> queryThematic2() {
        // Same query as queryThematic, returned through execute2.
        Query q =new Query.Builder()
                .pageSize(0)
                .build();

        QueryTask<SolrotraMap> queryTask = new QueryTask<>(QueryType.Map);
        return queryTask.execute2(q);
    }

    @Override
    public Observable<QueryResult<SolrotraLine>> queryLineById(int id) {
        // Id equality plus pageSize(0); the result stays a QueryResult and is not narrowed to one
        // item.
        Query q =new Query.Builder()
                .filterEq("id",""+id)
                .pageSize(0)
                .build();

        QueryTask<SolrotraLine> queryTask = new QueryTask<>(QueryType.Line);
        return queryTask.execute2(q);
    }

    @Override
    public Observable<QueryResult<SolrotraMapLayer>> queryMapLayer2() {
        // Same query as queryMapLayer, returned through execute2.
        Query q =new Query.Builder().pageSize(0).build();
        QueryTask<SolrotraMapLayer> queryTask = new QueryTask<>(QueryType.MapLayer);
        return queryTask.execute2(q);
    }

}
