/*
 * Wraps a user record and exposes the server and push operations that user can perform. The
 * constructor copies the JSON in the parent's SubmitItem into plain fields once. Later methods
 * read those fields, mostly id, org_id and groups, to build one of four things: a Query run by
 * QueryTask, parameters sent by EditTask or SubmitTask, a file upload through UploadTask, or a
 * topic and message handed to PushTask. REST-style methods return Observables whose results and
 * validation errors reach the subscriber, while push methods report only through the supplied
 * PushCallBack. Group leaders also get an anonymous ISolrotraManager from getISolrotraManager,
 * which acts for other member ids.
 */
package com.lanbero.solrotra_rx.core;

import android.content.Context;

import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.inner.exception.SolrotraException;
import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.inner.util.TimeUtil;
import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.solrotra_rx.push.PushMsgListener;
import com.lanbero.solrotra_rx.push.PushTask;
import com.lanbero.solrotra_rx.push.TopicType;
import com.lanbero.solrotra_rx.push.message.ChatMessage;
import com.lanbero.solrotra_rx.push.message.ManagerChatReplyTransferMessage;
import com.lanbero.solrotra_rx.push.message.ManagerChatTransferMessage;
import com.lanbero.solrotra_rx.push.message.MapFenceMessage;
import com.lanbero.solrotra_rx.push.message.MapLocMessage;
import com.lanbero.solrotra_rx.push.topic.ChatGroupTopic;
import com.lanbero.solrotra_rx.push.topic.ChatSingleTopic;
import com.lanbero.solrotra_rx.push.topic.ManagerToMemberTransferTopic;
import com.lanbero.solrotra_rx.push.topic.MapFenceTopic;
import com.lanbero.solrotra_rx.push.topic.MapLocTopic;
import com.lanbero.solrotra_rx.push.topic.MemberToManagerTransferTopic;
import com.lanbero.solrotra_rx.push.topic.TopicFactory;
import com.lanbero.solrotra_rx.util.UploadFileBean;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.solrotra_rx.util.edit.EditResult;
import com.lanbero.solrotra_rx.util.edit.EditTask;
import com.lanbero.solrotra_rx.util.edit.EditType;
import com.lanbero.solrotra_rx.util.query.Query;
import com.lanbero.solrotra_rx.util.query.QueryTask;
import com.lanbero.solrotra_rx.util.query.QueryType;
import com.lanbero.solrotra_rx.util.submit.SubmitItem;
import com.lanbero.solrotra_rx.util.submit.SubmitTask;
import com.lanbero.solrotra_rx.util.submit.SubmitType;
import com.lanbero.solrotra_rx.util.upload.UploadItem;
import com.lanbero.solrotra_rx.util.upload.UploadTask;
import com.lanbero.solrotra_rx.util.upload.UploadType;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SolrotraUser extends SolrotraObj implements ISolrotraUser {

    private static final long serialVersionUID = 2283479906769770973L;

    /**
     * Each field below is filled by init from the JSON key of the same name, so renaming a field
     * does not change which key is read.
     */
    private int id;
    private String role;
    private int org_id;
    private int org_status;
    private String username;
    private String realname;
    private String mobile;
    private String email;
    private long login_time;
    private long last_login_time;
    private int status;
    /**
     * Kept as ints as they came from the JSON; updateUserInfo sends the same flags back as 1 or 0
     * converted from booleans.
     */
    private int is_username;
    private int is_mobile;
    /**
     * Parsed AppsBean entries, one per object in the JSON apps array, in array order.
     */
    private List<AppsBean> apps;
    /**
     * Ids of the groups this user belongs to; queryGrouops, queryMembers and queryMembersByUserId
     * all turn these into string filter values.
     */
    private List<Integer> groups;
    /**
     * Only its size matters in this class: isLeader is true when it holds at least one entry.
     */
    private List<Integer> group_leader;
    private List<String> oauth;
    private int user_org_status;
    private int user_org_type;
    private String macid;

    public int getUser_org_status() {
        return user_org_status;
    }

    public int getUser_org_type() {
        return user_org_type;
    }

    public List<String> getOauth() {
        return oauth;
    }

    public int getId() {
        return id;
    }

    public String getRole() {
        return role;
    }

    public int getOrg_id() {
        return org_id;
    }

    public int getOrg_status() {
        return org_status;
    }

    public String getUsername() {
        return username;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public long getLogin_time() {
        return login_time;
    }

    public long getLast_login_time() {
        return last_login_time;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_username() {
        return is_username;
    }

    public int getIs_mobile() {
        return is_mobile;
    }

    /**
     * Returns the list held by this object rather than a copy, so a caller adding or removing
     * entries changes this user's apps directly.
     */
    public List<AppsBean> getApps() {
        return apps;
    }

    public List<Integer> getGroups() {
        return groups;
    }

    public String getMacid() {
        return macid;
    }

    /**
     * Package-private, so only code in the same package builds users. init runs after the parent
     * constructor has stored the item, because every field is read back through
     * getItem().getJsonObject().
     */
    SolrotraUser(SubmitItem item) {
        super(item, SolrotraType.User);
        init();
    }

    private void init() {
        // Scalars are read one key at a time through FastJsonUtil; what a missing key yields is
        // decided by that helper, not here.
        id = FastJsonUtil.getInteger(getItem().getJsonObject(), "id");
        role = FastJsonUtil.getString(getItem().getJsonObject(), "role");
        org_id = FastJsonUtil.getInteger(getItem().getJsonObject(), "org_id");
        org_status = FastJsonUtil.getInteger(getItem().getJsonObject(), "org_status");
        username = FastJsonUtil.getString(getItem().getJsonObject(), "username");
        realname = FastJsonUtil.getString(getItem().getJsonObject(), "realname");
        mobile = FastJsonUtil.getString(getItem().getJsonObject(), "mobile");
        email = FastJsonUtil.getString(getItem().getJsonObject(), "email");
        login_time = FastJsonUtil.getLong(getItem().getJsonObject(), "login_time");
        last_login_time = FastJsonUtil.getLong(getItem().getJsonObject(), "last_login_time");
        status = FastJsonUtil.getInteger(getItem().getJsonObject(), "status");
        is_username = FastJsonUtil.getInteger(getItem().getJsonObject(), "is_username");
        is_mobile = FastJsonUtil.getInteger(getItem().getJsonObject(), "is_mobile");
        macid = FastJsonUtil.getString(getItem().getJsonObject(), "macid");
        // The lists are created before their JSON arrays are looked up, so each one exists as an
        // empty list even when the key is absent and the array comes back null.
        apps = new ArrayList<>();
        groups = new ArrayList<>();
        group_leader = new ArrayList<>();
        JSONArray appsJSONArray = FastJsonUtil.getJSONArray(getItem().getJsonObject(), "apps");
        JSONArray groupsJSONArray = FastJsonUtil.getJSONArray(getItem().getJsonObject(), "groups");
        JSONArray leaderJSONArray = FastJsonUtil.getJSONArray(getItem().getJsonObject(), "group_leader");
        // Each element of apps is taken as a JSON object and handed to AppsBean, which reads id,
        // name and is_show_app from it.
        if (appsJSONArray != null) {
            for (int i = 0; i < appsJSONArray.size(); i++) {
                JSONObject jsonObject = appsJSONArray.getJSONObject(i);
                AppsBean bean = new AppsBean(jsonObject);
                apps.add(bean);
            }
        }
        if (groupsJSONArray != null) {
            for (int i = 0; i < groupsJSONArray.size(); i++) {
                // getIntValue turns each element into an int; for example a groups array of [3, 7]
                // gives groups = [3, 7] in the same order.
                groups.add(groupsJSONArray.getIntValue(i));
            }
        }
        if (leaderJSONArray != null) {
            for (int i = 0; i < leaderJSONArray.size(); i++) {
                group_leader.add(leaderJSONArray.getIntValue(i));
            }
        }

        JSONArray oauthJSONArray = FastJsonUtil.getJSONArray(getItem().getJsonObject(), "oauth");
        oauth = new ArrayList<>();
        // An absent or empty oauth array leaves oauth as an empty list; otherwise each element is
        // stored as a string in array order.
        if (oauthJSONArray != null && oauthJSONArray.size() > 0) {
            for (int i = 0; i < oauthJSONArray.size(); i++) {
                oauth.add(oauthJSONArray.getString(i));
            }
        }

        // These two are read after the list parsing, but they depend on nothing above, so the
        // order here carries no meaning.
        user_org_status = FastJsonUtil.getInteger(getItem().getJsonObject(), "user_org_status");
        user_org_type = FastJsonUtil.getInteger(getItem().getJsonObject(), "user_org_type");

    }


    /**
     * 是否是组长
     *
     * @return
     */
    public boolean isLeader() {
        // Leadership depends only on the group_leader array being non-empty. For example [4] makes
        // this true, while an absent key or [] leaves it false. getISolrotraManager uses the same
        // test to decide whether to return a manager.
        return group_leader.size() > 0;
    }

    /**
     * 查询群组列表
     *
     * @return
     */
    @Override
    public Observable<List<SolrotraGroup>> queryGrouops() {
        // Group ids become decimal strings because the query filter takes strings. groups [3, 7]
        // becomes ["3", "7"], and the query filters the group id field against that list.
        List<String> idss = new ArrayList<>();
        for (Integer idInt : groups) {
            idss.add(Integer.toString(idInt));
        }
        Query query = new Query.Builder()
                .filterIn("id", idss)
                .build();
        // The task's Observable carries the list of matching groups; nothing in this method
        // touches the network until it is subscribed through the task.
        return new QueryTask<SolrotraGroup>(QueryType.Group).execute(query);

    }

    /**
     * 查询成员列表
     *
     * @return
     */
    @Override
    public Observable<List<SolrotraMember>> queryMembers() {
        // Same id conversion as queryGrouops, but the filter is on group_id and there is no
        // user_id condition, unlike queryMembersByUserId, which also excludes this user's own id.
        List<String> idss = new ArrayList<>();
        for (Integer idInt : groups) {
            idss.add(Integer.toString(idInt));
        }
        Query query = new Query.Builder()
                .filterIn("group_id", idss)
                .build();
        return new QueryTask<SolrotraMember>(QueryType.Member).execute(query);
    }

    /**
     * 上传自身位置
     *
     * @param lat
     * @param lng
     * @return
     */
    @Override
    public Observable<EditItem> uploadLocation(double lat, double lng) {
        // GeoPoint takes longitude first, so the arguments are swapped relative to this method's
        // (lat, lng) order. With lat 30.5 and lng 114.3, this becomes GeoPoint(114.3, 30.5).
        GeoPoint geoPoint = new GeoPoint(lng, lat);
        SolrotraGeometry geom = new SolrotraGeometry(geoPoint);
        // Only the geometry is sent under _geom; no user id or time parameter is added by this
        // method.
        EditTask editTask = new EditTask(EditType.UserEvent_Update)
                .addParam("_geom", geom.toJSONObject());
        return editTask.execute();
    }

    /**
     * 上传自身的位置 历史信息
     *
     * @param latArray      纬度 double数组
     * @param lngArray      经度 double数组
     * @param datetimeArray 上报时间 long数组
     * @return
     */
    @Override
    public Observable<EditItem> uploadHistoryLocation(double[] latArray, double[] lngArray, long[] datetimeArray) {
        // All three arrays must be non-null and the same length. Zero-length arrays pass this
        // check and produce an empty _locals array.
        if (lngArray == null
                || latArray == null
                || datetimeArray == null
                || lngArray.length != latArray.length
                || latArray.length != datetimeArray.length) {

            // Bad input is not thrown here; it reaches the caller as onError with code 3 when the
            // returned Observable is subscribed, so callers must handle it in their subscriber.
            return Observable.create(new ObservableOnSubscribe<EditItem>() {
                @Override
                public void subscribe(ObservableEmitter<EditItem> emitter) throws Exception {
                    emitter.onError(new SolrotraException(new SolrotraErrorMsg(3, "array is null Or the length of three array is unequal")));
                }
            });
        }

        JSONArray localArray = new JSONArray();
        // Index i pairs the three arrays. For example lat [1.0, 2.0], lng [3.0, 4.0] and times
        // [100, 200] give two entries, the first with point (3.0, 1.0) and _datetime 100.
        for (int i = 0; i < latArray.length; i++) {
            double lat = latArray[i];
            double lng = lngArray[i];
            long datetime = datetimeArray[i];
            GeoPoint geoPoint = new GeoPoint(lng, lat);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("_geom", (new SolrotraGeometry(geoPoint)).toJSONObject());
            jsonObject.put("_datetime", datetime);
            localArray.add(jsonObject);
        }
        // Every point goes into a single UserEventHistory_Insert request as the _locals array, so
        // the batch succeeds or fails as one call.
        return new EditTask(EditType.UserEventHistory_Insert)
                .addParam("_locals", localArray)
                .execute();

    }


    /**
     * Not an interface override. It uses the same validation and batching as the overload above,
     * but stamps every entry with the given user_id, so points can be recorded under another
     * user's id.
     */
    public Observable<EditItem> uploadHistoryLocation(double[] latArray, double[] lngArray, long[] datetimeArray, int user_id) {
        if (lngArray == null
                || latArray == null
                || datetimeArray == null
                || lngArray.length != latArray.length
                || latArray.length != datetimeArray.length) {

            return Observable.create(new ObservableOnSubscribe<EditItem>() {
                @Override
                public void subscribe(ObservableEmitter<EditItem> emitter) throws Exception {
                    emitter.onError(new SolrotraException(new SolrotraErrorMsg(3, "array is null Or the length of three array is unequal")));
                }
            });
        }

        JSONArray localArray = new JSONArray();
        for (int i = 0; i < latArray.length; i++) {
            double lat = latArray[i];
            double lng = lngArray[i];
            long datetime = datetimeArray[i];
            GeoPoint geoPoint = new GeoPoint(lng, lat);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("_geom", (new SolrotraGeometry(geoPoint)).toJSONObject());
            // The same user_id goes into every entry; this key is the only difference from the
            // overload without user_id.
            jsonObject.put("_user_id", user_id);
            jsonObject.put("_datetime", datetime);
            localArray.add(jsonObject);
        }
        return new EditTask(EditType.UserEventHistory_Insert)
                .addParam("_locals", localArray)
                .execute();

    }

    /**
     * 上报自身位置 消息推送方式
     *
     * @param lat
     * @param lng
     * @param pushCallBack
     */
    @Override
    public void pushLocation(Context applicationContext, double lat, double lng, long datetime, final PushCallBack pushCallBack) {
        // The topic is keyed by this user's org_id and id, and the message is built from this user
        // object, so this method publishes only this user's own location.
        MapLocTopic topic = TopicFactory.buildMapLocTopic(org_id, id);
        MapLocMessage message = new MapLocMessage(this, lat, lng, datetime);
        PushTask pushTask = new PushTask(TopicType.MapLoc);
        // Returns nothing; success or failure of the publish is reported only through
        // pushCallBack.
        pushTask.publish(applicationContext, topic, message, pushCallBack);
    }

    /**
     * 订阅自身的聊天消息
     *
     * @param applicationContext
     * @param msgListener
     * @param pushCallBack
     */
    @Override
    public void subcriseSingleChat(Context applicationContext, PushMsgListener<ChatMessage> msgListener, final PushCallBack pushCallBack) {
        // The subscribe topic is derived from this user alone. unSubcriseSingleChat builds it with
        // the same factory call, so the two address the same topic and must be changed together.
        ChatSingleTopic topic = TopicFactory.buildChatSingleTopicForSubcrise(this);
        PushTask pushTask = new PushTask(TopicType.ChatSingle);
        // Incoming chat messages go to msgListener, while the result of the subscription itself
        // goes to pushCallBack.
        pushTask.subcrise(applicationContext, topic, msgListener, pushCallBack);
    }

    /**
     * 取消订阅自身的聊天消息
     *
     * @param applicationContext
     * @param pushCallBack
     */
    @Override
    public void unSubcriseSingleChat(Context applicationContext, final PushCallBack pushCallBack) {
        // Uses the subscribe-side topic builder rather than the publish one; a different builder
        // here would leave the earlier subscription in place.
        ChatSingleTopic topic = TopicFactory.buildChatSingleTopicForSubcrise(this);
        PushTask pushTask = new PushTask(TopicType.ChatSingle);
        pushTask.unSubcrise(applicationContext, topic, pushCallBack);
    }

    /**
     * 给某成员发送聊天消息
     *
     * @param applicationContext
     * @param member
     * @param msg
     * @param pushCallBack
     */
    @Override
    public void chat(Context applicationContext, SolrotraMember member, String msg, int msgType, final PushCallBack pushCallBack) {
        // The publish topic is built from both the sender and the recipient member, unlike the
        // subscribe topic, which uses only this user.
        ChatSingleTopic topic = TopicFactory.buildChatSingleTopicForPublish(this, member);
        // msgType is passed into the message unchanged; this method gives its value no meaning.
        ChatMessage chatMessage = new ChatMessage(this, member, msg, msgType);
        PushTask pushTask = new PushTask(TopicType.ChatSingle);
        pushTask.publish(applicationContext, topic, chatMessage, pushCallBack);
    }


    /**
     * 给某群组发送聊天信息
     *
     * @param applicationContext
     * @param group
     * @param msg
     * @param pushCallBack
     */
    @Override
    public void chat(Context applicationContext, SolrotraGroup group, String msg, int msgType, final PushCallBack pushCallBack) {
        // Group chat uses the ChatGroup topic type and a topic built from the group, so it is kept
        // apart from one-to-one ChatSingle traffic.
        ChatGroupTopic topic = TopicFactory.buildChatGroupTopicForPublish(this, group);
        ChatMessage chatMessage = new ChatMessage(this, group, msg, msgType);
        PushTask pushTask = new PushTask(TopicType.ChatGroup);
        pushTask.publish(applicationContext, topic, chatMessage, pushCallBack);
    }


    /**
     * 上传 电子围栏事件 方式1 REST
     *
     * @param marker
     * @param dateTime
     * @param lat
     * @param lng
     * @return
     */
    @Override
    public Observable<EditItem> uploadFenceEvent(SolrotraMarker marker, long dateTime, double lat, double lng) {
        // Fence type code 0 marks a marker fence. Lines use 1 and polygons 2, the same codes used
        // by the history uploads and by the manager methods below.
        GeoPoint geoPoint = new GeoPoint(lng, lat);
        SolrotraGeometry geom = new SolrotraGeometry(geoPoint);

        // One FenceEvent_Create request carrying the fence id and the user's current point, which
        // is built longitude first.
        return new EditTask(EditType.FenceEvent_Create)
                .addParam("_fence_type", 0)
                .addParam("_fence_id", marker.getId())
                .addParam("_user_geom", geom.toJSONObject())
                .execute();
    }


    /**
     * 上传 电子围栏事件 方式1 REST
     *
     * @param line
     * @param dateTime
     * @param lat
     * @param lng
     * @return
     */
    @Override
    public Observable<EditItem> uploadFenceEvent(SolrotraLine line, long dateTime, double lat, double lng) {
        // Same request as the marker overload, with fence type code 1 for a line.
        GeoPoint geoPoint = new GeoPoint(lng, lat);
        SolrotraGeometry geom = new SolrotraGeometry(geoPoint);

        return new EditTask(EditType.FenceEvent_Create)
                .addParam("_fence_type", 1)
                .addParam("_fence_id", line.getId())
                .addParam("_user_geom", geom.toJSONObject())
                .execute();
    }

    /**
     * 上传 电子围栏事件 方式1 REST
     *
     * @param polygon
     * @param dateTime
     * @param lat
     * @param lng
     * @return
     */
    @Override
    public Observable<EditItem> uploadFenceEvent(SolrotraPolygon polygon, long dateTime, double lat, double lng) {
        // Same request as the marker overload, with fence type code 2 for a polygon.
        GeoPoint geoPoint = new GeoPoint(lng, lat);
        SolrotraGeometry geom = new SolrotraGeometry(geoPoint);

        return new EditTask(EditType.FenceEvent_Create)
                .addParam("_fence_type", 2)
                .addParam("_fence_id", polygon.getId())
                .addParam("_user_geom", geom.toJSONObject())
                .execute();
    }

    /**
     * 根据电子围栏类型上传电子围栏事件
     * dateTime发生时间
     * lat当前位置 纬度
     * lng当前位置 经度
     *
     * @param fence
     * @param dateTime
     * @param lat
     * @param lng
     * @return
     */
    @Override
    public Observable<EditItem> uploadFenceEvent(SolrotraObj fence, long dateTime, double lat, double lng) {
        // Dispatch uses exact class equality rather than instanceof, so a subclass of these three
        // types falls through to the error below. A null fence throws NullPointerException here,
        // at call time, instead of through the Observable.
        if (fence.getClass().equals(SolrotraMarker.class)) {
            SolrotraMarker marker = (SolrotraMarker) fence;
            return uploadFenceEvent(marker, dateTime, lat, lng);
        } else if (fence.getClass().equals(SolrotraPolygon.class)) {
            SolrotraPolygon polygon = (SolrotraPolygon) fence;
            return uploadFenceEvent(polygon, dateTime, lat, lng);
        } else if (fence.getClass().equals(SolrotraLine.class)) {
            SolrotraLine line = (SolrotraLine) fence;
            return uploadFenceEvent(line, dateTime, lat, lng);
        }
        // Any other class yields an Observable that emits a code 3 error on subscription; no
        // request is made.
        return Observable.create(new ObservableOnSubscribe<EditItem>() {
            @Override
            public void subscribe(ObservableEmitter<EditItem> emitter) throws Exception {
                emitter.onError(new SolrotraException(new SolrotraErrorMsg(3, "only allow SolrotraMarker,SolrotraPolygon,SolrotraLine")));
            }
        });

    }


    /**
     * 上传电子围栏事件 方式2 REST 历史信息
     *
     * @param markers
     * @param dateTime
     * @param lat
     * @param lng
     * @return
     */
    @Override
    public Observable<EditItem> uploadFenceEvnetHistory(SolrotraMarker[] markers, long[] dateTime, double[] lat, double[] lng) {
        // Unlike uploadHistoryLocation, this check also rejects empty arrays, and each of the
        // other three arrays must match markers in length.
        if (markers != null
                && markers.length > 0
                && dateTime != null
                && lat != null
                && lng != null
                && markers.length == dateTime.length
                && markers.length == lat.length
                && markers.length == lng.length) {
            JSONArray array = new JSONArray();
            // Each entry takes its timestamp from the dateTime element at the same index, together
            // with the marker id and the point for that index.
            for (int i = 0; i < markers.length; i++) {
                GeoPoint geoPoint = new GeoPoint(lng[i], lat[i]);
                SolrotraGeometry geom = new SolrotraGeometry(geoPoint);
                SolrotraMarker marker = markers[i];
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("_fence_type", 0);
                jsonObject.put("_fence_id", marker.getId());
                jsonObject.put("_user_geom", geom.toJSONObject());
                jsonObject.put("_datetime", dateTime[i]);
                array.add(jsonObject);
            }
            // The whole batch is sent once as _fence_events in a FenceEventHistory_Create request.
            return new EditTask(EditType.FenceEventHistory_Create)
                    .addParam("_fence_events", array)
                    .execute();
        }
        // Reached when any check fails; the code 3 error is emitted on subscription.
        return Observable.create(new ObservableOnSubscribe<EditItem>() {
            @Override
            public void subscribe(ObservableEmitter<EditItem> emitter) throws Exception {
                emitter.onError(new SolrotraException(new SolrotraErrorMsg(3, "array is empty or array length is unequal")));
            }
        });
    }


    /**
     * 上传电子围栏事件 方式2 REST 历史信息
     *
     * @param lines
     * @param dateTime
     * @param lat
     * @param lng
     * @return
     */
    @Override
    public Observable<EditItem> uploadFenceEvnetHistory(SolrotraLine[] lines, long[] dateTime, double[] lat, double[] lng) {
        // Same rules as the marker overload: non-null, non-empty and equal-length arrays.
        if (lines != null
                && lines.length > 0
                && dateTime != null
                && lat != null
                && lng != null
                && dateTime.length == lines.length
                && lines.length == lat.length
                && lines.length == lng.length) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < lines.length; i++) {
                GeoPoint geoPoint = new GeoPoint(lng[i], lat[i]);
                SolrotraGeometry geom = new SolrotraGeometry(geoPoint);
                SolrotraLine line = lines[i];
                JSONObject jsonObject = new JSONObject();
                // Line entries carry fence type code 1.
                jsonObject.put("_fence_type", 1);
                jsonObject.put("_fence_id", line.getId());
                jsonObject.put("_user_geom", geom.toJSONObject());
                jsonObject.put("_datetime", dateTime[i]);
                array.add(jsonObject);
            }
            return new EditTask(EditType.FenceEventHistory_Create)
                    .addParam("_fence_events", array)
                    .execute();
        }

        return Observable.create(new ObservableOnSubscribe<EditItem>() {
            @Override
            public void subscribe(ObservableEmitter<EditItem> emitter) throws Exception {
                emitter.onError(new SolrotraException(new SolrotraErrorMsg(3, "array is empty or array length is unequal")));
            }
        });
    }


    /**
     * 上传电子围栏事件 方式2 REST 历史信息
     *
     * @param polygons
     * @param dateTime
     * @param lat
     * @param lng
     * @return
     */
    @Override
    public Observable<EditItem> uploadFenceEvnetHistory(SolrotraPolygon[] polygons, long[] dateTime, double[] lat, double[] lng) {
        // Same checks as the marker and line overloads.
        if (polygons != null
                && polygons.length > 0
                && dateTime != null
                && lat != null
                && lng != null
                && dateTime.length == polygons.length
                && polygons.length == lat.length
                && polygons.length == lng.length) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < polygons.length; i++) {
                GeoPoint geoPoint = new GeoPoint(lng[i], lat[i]);
                SolrotraGeometry geom = new SolrotraGeometry(geoPoint);
                SolrotraPolygon polygon = polygons[i];
                JSONObject jsonObject = new JSONObject();
                // Polygon entries carry fence type code 2.
                jsonObject.put("_fence_type", 2);
                jsonObject.put("_fence_id", polygon.getId());
                jsonObject.put("_user_geom", geom.toJSONObject());
                jsonObject.put("_datetime", dateTime[i]);
                array.add(jsonObject);
            }
            return new EditTask(EditType.FenceEventHistory_Create)
                    .addParam("_fence_events", array)
                    .execute();
        }

        return Observable.create(new ObservableOnSubscribe<EditItem>() {
            @Override
            public void subscribe(ObservableEmitter<EditItem> emitter) throws Exception {
                emitter.onError(new SolrotraException(new SolrotraErrorMsg(3, "array is empty or array length is unequal")));
            }
        });

    }


    /**
     * 不同电子围栏类型的 混合数组
     *
     * @param fenceObjs
     * @param dateTime
     * @param lat
     * @param lng
     * @return
     */
    @Override
    public Observable<EditItem> uploadFenceEvnetHistory(SolrotraObj[] fenceObjs, long[] dateTime, double[] lat, double[] lng) {

        // Mixed-type variant with the same null, empty and length checks as the typed overloads.
        if (fenceObjs != null
                && fenceObjs.length > 0
                && dateTime != null
                && lat != null
                && lng != null
                && dateTime.length == fenceObjs.length
                && fenceObjs.length == lat.length
                && fenceObjs.length == lng.length) {
            JSONArray array = new JSONArray();


            for (int i = 0; i < fenceObjs.length; i++) {

                SolrotraObj fenceObj = fenceObjs[i];
                // The -1 placeholders never reach the JSON, because the only branch that leaves
                // them unset returns from the method.
                int fence_id = -1;
                int fence_type = -1;

                // Exact class match per element picks the type code. For example [marker, polygon]
                // produces entries with _fence_type 0 and then 2.
                if (fenceObj.getClass().equals(SolrotraMarker.class)) {
                    SolrotraMarker marker = (SolrotraMarker) fenceObj;
                    fence_id = marker.getId();
                    fence_type = 0;
                } else if (fenceObj.getClass().equals(SolrotraLine.class)) {
                    SolrotraLine line = (SolrotraLine) fenceObj;
                    fence_id = line.getId();
                    fence_type = 1;
                } else if (fenceObj.getClass().equals(SolrotraPolygon.class)) {
                    SolrotraPolygon polygon = (SolrotraPolygon) fenceObj;
                    fence_id = polygon.getId();
                    fence_type = 2;
                } else {
                    // One unsupported element rejects the whole batch: entries built so far are
                    // dropped and only a code 3 error is emitted on subscription. A null element
                    // throws NullPointerException at getClass instead.
                    return Observable.create(new ObservableOnSubscribe<EditItem>() {
                        @Override
                        public void subscribe(ObservableEmitter<EditItem> emitter) throws Exception {
                            emitter.onError(new SolrotraException(new SolrotraErrorMsg(3, "only allow SolrotraMarker,SolrotraPolygon,SolrotraLine")));
                        }
                    });
                }

                GeoPoint geoPoint = new GeoPoint(lng[i], lat[i]);
                SolrotraGeometry geom = new SolrotraGeometry(geoPoint);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("_fence_type", fence_type);
                jsonObject.put("_fence_id", fence_id);
                jsonObject.put("_user_geom", geom.toJSONObject());
                jsonObject.put("_datetime", dateTime[i]);
                array.add(jsonObject);
            }
            // Sent only after every element has been accepted, as one FenceEventHistory_Create
            // request.
            return new EditTask(EditType.FenceEventHistory_Create)
                    .addParam("_fence_events", array)
                    .execute();

        }

        return Observable.create(new ObservableOnSubscribe<EditItem>() {
            @Override
            public void subscribe(ObservableEmitter<EditItem> emitter) throws Exception {
                emitter.onError(new SolrotraException(new SolrotraErrorMsg(3, "array is empty or array length is unequal")));
            }
        });
    }

    /**
     * 上传电子围栏事件 方式3 MQTT
     *
     * @param applicationContext
     * @param marker
     * @param lat
     * @param lng
     * @param datetime
     * @param pushCallBack
     */
    @Override
    public void publishFenceEvent(Context applicationContext, SolrotraMarker marker, double lat, double lng, long datetime, final PushCallBack pushCallBack) {
        // Push variant of the fence event. The message carries this user's id, the point, the
        // time, the marker id, marker.getFunction() and type code 0, while the topic comes from
        // the marker alone, not from this user.
        MapFenceMessage fenceMessage = new MapFenceMessage(id, lat, lng, datetime, marker.getId(), marker.getFunction(), 0);
        MapFenceTopic topic = TopicFactory.buildMapFenceTopicByMarkerForPublish(marker);
        PushTask pushTask = new PushTask(TopicType.MapFence);
        pushTask.publish(applicationContext, topic, fenceMessage, pushCallBack);

    }


    /**
     * 上传电子围栏事件 方式3 MQTT
     *
     * @param applicationContext
     * @param polygon
     * @param lat
     * @param lng
     * @param datetime
     * @param pushCallBack
     */
    @Override
    public void publishFenceEvent(Context applicationContext, SolrotraPolygon polygon, double lat, double lng, long datetime, final PushCallBack pushCallBack) {
        // The polygon supplies getAction() in the slot where the marker overload uses
        // getFunction(), and the type code is 2.
        MapFenceMessage fenceMessage = new MapFenceMessage(id, lat, lng, datetime, polygon.getId(), polygon.getAction(), 2);
        MapFenceTopic topic = TopicFactory.buildMapFenceTopicByPolygonForPublish(polygon);
        PushTask pushTask = new PushTask(TopicType.MapFence);
        pushTask.publish(applicationContext, topic, fenceMessage, pushCallBack);
    }


    /**
     * 更新用户信息
     *
     * @param mobile   电话
     * @param realname 真实姓名
     * @param email    邮箱
     * @return
     */
    @Override
    public Observable<EditItem> updateUserInfo(String mobile, String realname, String email, boolean is_username, boolean is_mobile) {
        // Strings are sent as given, and the booleans become 1 or 0; is_username true with
        // is_mobile false sends 1 and 0. The fields of this object are not updated, so its getters
        // keep the old values.
        return new EditTask(EditType.User_Update)
                .addParam("_mobile", mobile)
                .addParam("_realname", realname)
                .addParam("_email", email)
                .addParam("_is_username", is_username ? 1 : 0)
                .addParam("_is_mobile", is_mobile ? 1 : 0)
                .execute();
    }

    /**
     * 更新密码
     *
     * @param oldpassword
     * @param newpassword
     * @return
     */
    @Override
    public Observable<EditItem> updatePassword(String oldpassword, String newpassword) {
        // Both passwords are sent as plain request parameters; this method does no local check
        // that they are non-empty or differ.
        return new EditTask(EditType.Password_Update)
                .addParam("_old_password", oldpassword)
                .addParam("_new_password", newpassword)
                .execute();
    }

    /**
     * 上传事件图片
     *
     * @param filepath
     * @param ext
     * @return
     */
    @Override
    public Observable<UploadItem> uploadEventPhoto(String filepath, String ext) {
        // The upload directory is built from org_id and this user's id. The file name is
        // TimeUtil.getTime() plus a dot plus ext, so ext should be passed without a leading dot,
        // as in "jpg".
        String uploadPath = "/" + org_id + "/event/" + "/" + id;
        String filename = TimeUtil.getTime() + "." + ext;
        UploadTask uploadTask = new UploadTask(UploadType.Event);
        // Returns the task's Observable unchanged; the emitted UploadItem is what a caller would
        // pass on when building the pictures for createEvent.
        Observable<UploadItem> observable = uploadTask.excute(filepath, uploadPath, filename);
        return observable;
    }


    /**
     * 上传事件
     *
     * @param type        事件类型
     * @param name        事件名称
     * @param description 事件具体描述
     * @param lat         纬度
     * @param lng         经度
     * @param dateTime    时间戳
     * @param pictures    上传的文件
     * @return
     */
    @Override
    public Observable<EditItem> createEvent(SolrotraEventType type, String name, String description, double lat, double lng, long dateTime, List<UploadFileBean> pictures) {

        // GeoPoint takes longitude first, so lng and lat are swapped relative to the parameter
        // order.
        GeoPoint geoPoint = new GeoPoint(lng, lat);
        SolrotraGeometry geom = new SolrotraGeometry(geoPoint);

        JSONArray picArray = new JSONArray();
        // A null pictures list gives an empty JSON array, so _pictures is always sent. Each bean
        // is added through its own toJSONObject.
        if (pictures != null) {
            for (UploadFileBean bean : pictures) {
                JSONObject jsonObject = bean.toJSONObject();
                picArray.add(jsonObject);
            }
        }
        // The event type is sent by its numeric id from type.getId(), not by name.
        return new EditTask(EditType.Event_Create)
                .addParam("_type", type.getId())
                .addParam("_name", name)
                .addParam("_description", description)
                .addParam("_geom", geom.toJSONObject())
                .addParam("_datetime", dateTime)
                .addParam("_pictures", picArray) //这里需要的是JSONArray 而不是 String[]
                .execute();
    }

    /**
     * 用户申请加入组织
     *
     * @param org_abbreviation
     * @return
     */
    @Override
    public Observable<SubmitItem> applyJoinOrganization(String org_abbreviation) {
        // Uses SubmitTask rather than EditTask, so the result arrives as a SubmitItem; the
        // organization is identified only by the abbreviation passed in.
        return new SubmitTask(SubmitType.ApplyJoinOrg)
                .addParam("_abbreviation", org_abbreviation)
                .execute();
    }


    /**
     * 查询申请加入组织的记录
     *
     * @return
     */
    @Override
    public Observable<List<SolrotraApplyOrgRecord>> queryApplyOrgRecord() {

        // Limited to records whose user_id equals this user's id, ordered by id descending so the
        // highest ids come first.
        Query query = new Query.Builder()
                .filter("user_id", "=", id + "")
                .order("id", "desc")
                .build();
        return new QueryTask<SolrotraApplyOrgRecord>(QueryType.ApplyOrgRecord).execute(query);
    }


    /**
     * 根据id 查询申请加入组织的一条记录
     *
     * @param id
     * @return
     */
    @Override
    public Observable<SolrotraApplyOrgRecord> queryApplyOrgRecordById(int id) {
        // The parameter id hides the field id, so the filter uses the requested record id, and
        // nothing limits the results to this user's records.
        Query query = new Query.Builder()
                .filter("id", "=", id + "")
                .build();
        return new QueryTask<SolrotraApplyOrgRecord>(QueryType.ApplyOrgRecord)
                .execute(query)
                .map(new Function<List<SolrotraApplyOrgRecord>, SolrotraApplyOrgRecord>() {
                    @Override
                    public SolrotraApplyOrgRecord apply(List<SolrotraApplyOrgRecord> solrotraApplyOrgRecords) throws Exception {
                        // Takes the first match. An empty result makes get(0) throw
                        // IndexOutOfBoundsException, which RxJava's map delivers to the subscriber
                        // as onError.
                        return solrotraApplyOrgRecords.get(0);
                    }
                });
    }


    /**
     * 绑定设备
     *
     * @param solrotraDevice
     * @return
     */
    @Override
    public Observable<EditItem> bindDevice(SolrotraDevice solrotraDevice) {
        // Only the device's macid is sent; this user's own macid field is not updated.
        return new EditTask(EditType.Bind_Device)
                .addParam("_macid", solrotraDevice.getMacid())
                .execute();
    }

    /**
     * Same request as above, but takes the macid string directly; not an interface override.
     */
    public Observable<EditItem> bindDevice(String solrotraDevice) {
        return new EditTask(EditType.Bind_Device)
                .addParam("_macid", solrotraDevice)
                .execute();
    }

    /**
     * Same Bind_Device request, but execute2 yields an EditResult instead of an EditItem.
     */
    public Observable<EditResult> bindDevice2(String solrotraDevice) {
        return new EditTask(EditType.Bind_Device)
                .addParam("_macid", solrotraDevice)
                .execute2();
    }


    /**
     * 解除设备
     *
     * @param solrotraDevice
     * @return
     */
    @Override
    public Observable<EditItem> unBindDevice(SolrotraDevice solrotraDevice) {
        // Sends the device's macid to Unbind_Device; the local macid field is left unchanged.
        return new EditTask(EditType.Unbind_Device)
                .addParam("_macid", solrotraDevice.getMacid())
                .execute();
    }

    /**
     * String overload of unBindDevice with the same request.
     */
    public Observable<EditItem> unBindDevice(String solrotraDevice) {
        return new EditTask(EditType.Unbind_Device)
                .addParam("_macid", solrotraDevice)
                .execute();
    }


    /**
     * 以指定用户id 发布电子围栏事件
     *
     * @param applicationContext
     * @param user_id
     * @param marker
     * @param lat
     * @param lng
     * @param datetime
     * @param pushCallBack
     */
    public void publishFenceEvent(Context applicationContext, int user_id, SolrotraMarker marker, double lat, double lng, long datetime, final PushCallBack pushCallBack) {
        // Same as the marker publishFenceEvent above, except the message names the given user_id
        // instead of this user's id; the topic still comes only from the marker.
        MapFenceMessage fenceMessage = new MapFenceMessage(user_id, lat, lng, datetime, marker.getId(), marker.getFunction(), 0);
        MapFenceTopic topic = TopicFactory.buildMapFenceTopicByMarkerForPublish(marker);
        PushTask pushTask = new PushTask(TopicType.MapFence);
        pushTask.publish(applicationContext, topic, fenceMessage, pushCallBack);

    }

    /**
     * 以指定用户id 发布电子围栏事件
     *
     * @param applicationContext
     * @param user_id
     * @param polygon
     * @param lat
     * @param lng
     * @param datetime
     * @param pushCallBack
     */
    public void publishFenceEvent(Context applicationContext, int user_id, SolrotraPolygon polygon, double lat, double lng, long datetime, final PushCallBack pushCallBack) {
        // Polygon counterpart: the given user_id, polygon.getAction() and type code 2, with the
        // topic built from the polygon.
        MapFenceMessage fenceMessage = new MapFenceMessage(user_id, lat, lng, datetime, polygon.getId(), polygon.getAction(), 2);
        MapFenceTopic topic = TopicFactory.buildMapFenceTopicByPolygonForPublish(polygon);
        PushTask pushTask = new PushTask(TopicType.MapFence);
        pushTask.publish(applicationContext, topic, fenceMessage, pushCallBack);

    }

    /**
     * 是否是管理员
     *
     * @return
     */
    public boolean isAdmin() {
        // A substring test, so any role containing "admin", such as "admin" or "group_admin",
        // returns true. A null role throws NullPointerException.
        return role.contains("admin");
    }


    /**
     * 获取 ISolrotraManager
     *
     * @return
     */
    public ISolrotraManager getISolrotraManager() {
        // Returns null for non-leaders, so callers must null-check before use. Each call makes a
        // new anonymous manager with no state of its own; it reads org_id from this user when
        // needed.
        if (isLeader()) { //如果不是组长，ISolrotraManager的能力都不具备
            return new ISolrotraManager() {

                /**
                 * 组长转发成员位置消息 (MQTT 方式)
                 *
                 * @param applicationContext
                 * @param user_id            成员用户id
                 * @param lat                纬度
                 * @param lng                经度
                 * @param datetime           上报的时间戳
                 * @param pushCallBack       回调
                 */
                @Override
                public void publishMemberLocation(Context applicationContext, int user_id, double lat, double lng, long datetime, PushCallBack pushCallBack) {
                    // The topic combines this user's org_id with the member's user_id, so the
                    // location is published on the member's own location topic rather than the
                    // leader's.
                    MapLocTopic topic = TopicFactory.buildMapLocTopic(org_id, user_id);
                    // Uses the MapLocMessage constructor that takes a user id, not the user object
                    // that pushLocation passes, so any member id can be named.
                    MapLocMessage message = new MapLocMessage(user_id, lng, lat, datetime);
                    PushTask pushTask = new PushTask(TopicType.MapLoc);
                    pushTask.publish(applicationContext, topic, message, pushCallBack);
                }

                /**
                 * 转发成员电子围栏事件（MQTT 方式）
                 *
                 * @param applicationContext
                 * @param user_id            用户id
                 * @param fence_id           围栏id
                 * @param fence_type         围栏类型 0 点（标注） 1 线 2 面
                 * @param status             所处电子围栏状态
                 * @param lat
                 * @param lng
                 * @param datetime
                 * @param pushCallBack
                 */
                @Override
                public void publishMemberFenceEvent(Context applicationContext, int user_id, int org_id, int fence_id, int fence_type, int status, double lat, double lng, long datetime, PushCallBack pushCallBack) {
                    // The org_id parameter hides this user's org_id, so the fence topic is keyed
                    // by the caller-supplied org and fence_id. status and fence_type pass through
                    // unchanged.
                    MapFenceMessage fenceMessage = new MapFenceMessage(user_id, lng, lat, datetime, fence_id, status, fence_type);
                    MapFenceTopic topic = TopicFactory.buildMapFenceTopic(org_id, fence_id);
                    PushTask pushTask = new PushTask(TopicType.MapFence);
                    pushTask.publish(applicationContext, topic, fenceMessage, pushCallBack);
                }

                /**
                 * 上传成员位置（REST 方式）
                 *
                 * @param user_id  成员用户id
                 * @param lat      纬度
                 * @param lng      经度
                 * @param datetime 上报的时间戳
                 * @return
                 */
                @Override
                public Observable<EditItem> uploadMemberLocation(int user_id, double lat, double lng, long datetime) {

                    // GeoPoint takes longitude first.
                    GeoPoint geoPoint = new GeoPoint(lng, lat);
                    SolrotraGeometry geom = new SolrotraGeometry(geoPoint);


                    // A single-entry _locals array in the same shape as the batch history uploads,
                    // tagged with the member's _user_id.
                    JSONArray localArray = new JSONArray();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("_user_id", user_id);
                    jsonObject.put("_geom", geom.toJSONObject());
                    jsonObject.put("_datetime", datetime);
                    localArray.add(jsonObject);

                    // execute yields an EditItem; uploadMemberLocation2 sends the identical
                    // request through execute2.
                    return new EditTask(EditType.UserEventHistory_Insert)
                            .addParam("_locals", localArray)
                            .execute();
                }


                /**
                 * 上传成员位置（REST 方式） 带返回消息提示的
                 *
                 * @param user_id
                 * @param lat
                 * @param lng
                 * @param datetime
                 * @return
                 */
                @Override
                public Observable<EditResult> uploadMemberLocation2(int user_id, double lat, double lng, long datetime) {
                    // Builds the same single-entry request as uploadMemberLocation; only the final
                    // execute2 differs, giving an EditResult.
                    GeoPoint geoPoint = new GeoPoint(lng, lat);
                    SolrotraGeometry geom = new SolrotraGeometry(geoPoint);


                    JSONArray localArray = new JSONArray();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("_user_id", user_id);
                    jsonObject.put("_geom", geom.toJSONObject());
                    jsonObject.put("_datetime", datetime);
                    localArray.add(jsonObject);

                    return new EditTask(EditType.UserEventHistory_Insert)
                            .addParam("_locals", localArray)
                            .execute2();
                }

                /**
                 * 上传成员位置 一组 数据 带返回结果
                 *
                 * @param user_id
                 * @param longtitudys
                 * @param latitudys
                 * @param datetimes
                 * @return
                 */
                @Override
                public Observable<EditResult> uploadMemberLocationList2(int user_id, double[] longtitudys, double[] latitudys, long[] datetimes) {
                    // The try covers all array access. Null arrays, or latitudys or datetimes
                    // shorter than longtitudys, throw inside the loop and are caught below.
                    try {
                        JSONArray localArray = new JSONArray();
                        // The loop bound comes from longtitudys.length, so longer latitudys or
                        // datetimes arrays have their extra elements ignored.
                        for (int i = 0; i < longtitudys.length; i++) {
                            double lat = latitudys[i];
                            double lng = longtitudys[i];
                            long datetime = datetimes[i];
                            GeoPoint geoPoint = new GeoPoint(lat, lng);
                            SolrotraGeometry geom = new SolrotraGeometry(geoPoint);

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("_user_id", user_id);
                            jsonObject.put("_geom", geom.toJSONObject());
                            jsonObject.put("_datetime", datetime);
                            localArray.add(jsonObject);
                        }

                        // Every point goes into one UserEventHistory_Insert request under the same
                        // member user_id.
                        return new EditTask(EditType.UserEventHistory_Insert)
                                .addParam("_locals", localArray)
                                .execute2();
                    } catch (Exception e) {
                        // Failures are not sent as onError. They become a normal EditResult with
                        // code -1 and the exception message, emitted by Observable.just. For
                        // example longtitudys of length 3 with latitudys of length 2 fails at i =
                        // 2 and emits code -1.
                        EditResult editResult = new EditResult();
                        editResult.code = -1;
                        editResult.msg = e.getMessage();
                        return Observable.just(editResult);
                    }
                }


                /**
                 * 转发成员电子围栏事件（REST 方式）
                 *
                 * @param user_ids     用户id数组
                 * @param fence_ids    围栏id数组
                 * @param fence_types  围栏类型数组 0 点（标注） 1 线 2 面
                 * @param latitudys    纬度数组
                 * @param longtitudys  经度数组
                 * @param datetimes    上报时间数组
                 * @return
                 */
                @Override
                public Observable<EditItem> uploadFenceEvents(int[] user_ids, int[] fence_ids, int[] fence_types, double[] latitudys, double[] longtitudys, long[] datetimes) {
                    // The loop bound is user_ids.length, so every other array must be at least
                    // that long; each entry takes its own fence type, fence id, user id and time
                    // from the same index.
                    JSONArray datas = new JSONArray();
                    try {
                        for (int i = 0; i < user_ids.length; i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("_fence_type", fence_types[i]);
                            jsonObject.put("_fence_id", fence_ids[i]);
                            jsonObject.put("_user_id", user_ids[i]);
                            jsonObject.put("_datetime", datetimes[i]);

                            GeoPoint geoPoint = new GeoPoint(longtitudys[i], latitudys[i]);
                            jsonObject.put("_user_geom", (new SolrotraGeometry(geoPoint)).toJSONObject());

                            datas.add(jsonObject);
                        }

                        // All entries go out as one FenceEventHistory_Create request under
                        // _fence_events.
                        EditTask editTask = new EditTask(EditType.FenceEventHistory_Create)
                                .addParam("_fence_events", datas);
                        return editTask.execute();
                    } catch (Exception e) {
                        // Unlike uploadMemberLocationList2, a failure while building the batch
                        // comes back as Observable.error and reaches the subscriber's onError.
                        return Observable.error(e);
                    }

                }


                /**
                 * 转发成员电子围栏事件（REST 方式）
                 *
                 * @param user_id   用户id
                 * @param fence_id  围栏id
                 * @param fence_type  围栏类型 0 点（标注） 1 线 2 面
                 * @param latitude  纬度
                 * @param longitude 经度
                 * @param datetime  上报时间
                 * @return
                 */
                @Override
                public Observable<EditItem> uploadFenceEvent(int user_id, int fence_id, int fence_type, double latitude, double longitude, long datetime) {


                    // Single event sent as a one-entry _fence_events array to the history
                    // endpoint, FenceEventHistory_Create, not to FenceEvent_Create, which
                    // uploadMemberFenceEvent uses.
                    JSONArray datas = new JSONArray();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("_fence_type", fence_type);
                        jsonObject.put("_fence_id", fence_id);
                        jsonObject.put("_user_id", user_id);
                        jsonObject.put("_datetime", datetime);

                        GeoPoint geoPoint = new GeoPoint(longitude, latitude);
                        jsonObject.put("_user_geom", (new SolrotraGeometry(geoPoint)).toJSONObject());
                        datas.add(jsonObject);

                        EditTask editTask = new EditTask(EditType.FenceEventHistory_Create)
                                .addParam("_fence_events", datas);
                        return editTask.execute();
                    } catch (Exception e) {
                        return Observable.error(e);
                    }
                }


                /**
                 * 上传sos 事件 报警信息
                 *
                 * @param userid    用户id
                 * @param latitude  纬度
                 * @param longitude 经度
                 * @param datetime  上报时间
                 * @return
                 */
                @Override
                public Observable<EditItem> uploadSos(int userid, double latitude, double longitude, long datetime) {

                    // The SOS request carries the given user id, the time and the point, with the
                    // point built longitude first.
                    GeoPoint geoPoint = new GeoPoint(longitude, latitude);
                    SolrotraGeometry geom = new SolrotraGeometry(geoPoint);
                    EditTask editTask = new EditTask(EditType.SOS_Create)
                            .addParam("_user_id", userid)
                            .addParam("_datetime", datetime)
                            .addParam("_geom", geom.toJSONObject());
                    return editTask.execute();
                }


                /**
                 * 组长后台电子围栏上传的 方式 1
                 *
                 * @param memberUserId 成员用户id
                 * @param fenceObj     电子围栏信息
                 * @param lat          当前所在的纬度
                 * @param lng          当前所在的经度
                 * @param datetime     时间戳
                 * @return
                 */
                @Override
                public Observable<EditItem> uploadMemberFenceEvent(int memberUserId, SolrotraMarker fenceObj, double lat, double lng, long datetime) {
                    GeoPoint geoPoint = new GeoPoint(lng, lat);
                    SolrotraGeometry geom = new SolrotraGeometry(geoPoint);

                    // Same FenceEvent_Create request as the user's own marker upload, plus
                    // _user_id so the event is recorded for the member; type code 0.
                    return new EditTask(EditType.FenceEvent_Create)
                            .addParam("_user_id", memberUserId)
                            .addParam("_fence_type", 0)
                            .addParam("_fence_id", fenceObj.getId())
                            .addParam("_user_geom", geom.toJSONObject())
                            .execute();
                }

                /**
                 * 组长后台电子围栏上传的 方式 2
                 *
                 * @param memberUserId 成员用户id
                 * @param fenceObj     电子围栏信息
                 * @param lat          当前所在的纬度
                 * @param lng          当前所在的经度
                 * @param datetime     时间戳
                 * @return
                 */
                @Override
                public Observable<EditItem> uploadMemberFenceEvent(int memberUserId, SolrotraPolygon fenceObj, double lat, double lng, long datetime) {
                    GeoPoint geoPoint = new GeoPoint(lng, lat);
                    SolrotraGeometry geom = new SolrotraGeometry(geoPoint);

                    // Polygon counterpart with type code 2; the manager has no line overload for
                    // this method.
                    return new EditTask(EditType.FenceEvent_Create)
                            .addParam("_user_id", memberUserId)
                            .addParam("_fence_type", 2)
                            .addParam("_fence_id", fenceObj.getId())
                            .addParam("_user_geom", geom.toJSONObject())
                            .execute();
                }


                /**
                 * 事件转移
                 *
                 * @param event
                 * @param user_id
                 * @param datetime
                 * @return
                 */
                @Override
                public Observable<EditItem> transferEvent(SolrotraEvent event, int user_id, final long datetime) {
                    // The type, name, description and geometry are copied from the source event,
                    // while the time and user id come from the arguments. An empty _pictures array
                    // is sent whatever pictures the source event has.
                    JSONArray picArray = new JSONArray();
                    return new EditTask(EditType.Event_Create)
                            .addParam("_type", event.getType())
                            .addParam("_name", event.getName())
                            .addParam("_description", event.getDescription())
                            .addParam("_geom", event.getGeometry().toJSONObject())
                            .addParam("_datetime", datetime)
                            .addParam("_user_id", user_id)
                            .addParam("_pictures", picArray) //这里需要的是JSONArray 而不是 String[]
                            .execute();
                }

                /**
                 * 转移成员选点
                 *
                 * @param marker
                 * @param user_id
                 * @param datetime
                 * @return
                 */
                @Override
                public Observable<EditItem> transferMarker(SolrotraMarker marker, int user_id, final long datetime) {
                    // Copies the marker's fields into one entry of _fence_points for
                    // Marker_List_Create, re-owned by the given user_id at the given datetime.
                    JSONArray array = new JSONArray();
                    JSONObject dataObj = new JSONObject();
                    dataObj.put("_name", marker.getName());
                    dataObj.put("_geom", marker.getGeometry().toJSONObject());
                    dataObj.put("_buffer_distance", marker.getBuffer_distance());
                    dataObj.put("_is_dynamic", marker.getIs_dynamic());
                    dataObj.put("_type", marker.getType());
                    // _status is fixed at 1 whatever the marker's own status, and _action takes
                    // the marker's getFunction() value.
                    dataObj.put("_status", 1);
                    dataObj.put("_action", marker.getFunction());
                    dataObj.put("_description", marker.getDescription());
                    dataObj.put("_user_id", user_id);
                    dataObj.put("_datetime", datetime);

                    array.add(dataObj);

                    return new EditTask(EditType.Marker_List_Create)
                            .addParam("_fence_points", array)
                            .execute();
                }

            };
        } else {
            // Non-leaders get no manager at all, not one whose methods fail.
            return null;
        }

    }

    /**
     * 根据用户id 查询成员详情
     *
     * @param user_id
     * @return
     */
    @Override
    public Observable<SolrotraMember> queryMembersByUserId(int user_id) {
        // Matches a member in any of this user's groups whose user_id equals the argument and is
        // not this user's id. Asking for one's own id therefore returns no rows.
        List<String> idss = new ArrayList<>();
        for (Integer idInt : groups) {
            idss.add(Integer.toString(idInt));
        }
        Query query = new Query.Builder()
                .filterIn("group_id", idss)
                .filter("user_id", "!=", Integer.toString(id))
                .filter("user_id", "=", Integer.toString(user_id))
                .build();
        // Keeps only the first match; an empty list makes get(0) throw, and RxJava's map turns
        // that into onError for the subscriber.
        return new QueryTask<SolrotraMember>(QueryType.Member).execute(query).map(new Function<List<SolrotraMember>, SolrotraMember>() {
            @Override
            public SolrotraMember apply(List<SolrotraMember> solrotraMembers) throws Exception {
                return solrotraMembers.get(0);
            }
        });
    }


    /**
     * 获取历史追踪点最后半个小时的数据，按id升序排列
     *
     * @return
     */
    @Override
    public Observable<List<SolrotraUserTrack>> loadTrackOfLastHalfHour() {
        // The Query sets no time range; the half-hour window comes only from
        // QueryType.UserTrackHalfHour. pageSize(0) is passed through, and rows are sorted by id
        // ascending.
        Query query = new Query.Builder()
                .pageSize(0)
                .order("id", "asc")
                .build();
        return new QueryTask<SolrotraUserTrack>(QueryType.UserTrackHalfHour).execute(query);
    }

    /**
     * 获取历史追踪点最后1个小时的数据，按id升序排列
     *
     * @return
     */
    @Override
    public Observable<List<SolrotraUserTrack>> loadTrackOfLast1Hour() {
        // Same query as the half-hour method; only the QueryType changes, selecting the one-hour
        // window.
        Query query = new Query.Builder()
                .pageSize(0)
                .order("id", "asc")
                .build();
        return new QueryTask<SolrotraUserTrack>(QueryType.UserTrack1Hour).execute(query);
    }

    /**
     * 获取历史追踪点最后4个小时的数据，按id升序排列
     *
     * @return
     */
    @Override
    public Observable<List<SolrotraUserTrack>> loadTrackOfLast4Hour() {
        // Same query; QueryType.UserTrack4Hour selects the four-hour window.
        Query query = new Query.Builder()
                .pageSize(0)
                .order("id", "asc")
                .build();
        return new QueryTask<SolrotraUserTrack>(QueryType.UserTrack4Hour).execute(query);
    }


    /**
     * 获取历史追踪点 当天的数据
     *
     * @return
     */
    @Override
    public Observable<List<SolrotraUserTrack>> loadTrackOfToday() {
        // Same query; QueryType.UserTrackToday selects today's points.
        Query query = new Query.Builder()
                .pageSize(0)
                .order("id", "asc")
                .build();
        return new QueryTask<SolrotraUserTrack>(QueryType.UserTrackToday).execute(query);
    }

    /**
     * 获取历史追踪点 昨天的数据
     *
     * @return
     */
    @Override
    public Observable<List<SolrotraUserTrack>> loadTrackOfYesterday() {
        // Same query; QueryType.UserTrackYesterday selects yesterday's points.
        Query query = new Query.Builder()
                .pageSize(0)
                .order("id", "asc")
                .build();
        return new QueryTask<SolrotraUserTrack>(QueryType.UserTrackYesterday).execute(query);
    }

    /**
     * 获取历史追踪点 前天的数据
     *
     * @return
     */
    @Override
    public Observable<List<SolrotraUserTrack>> loadTrackOfBeforeYesterday() {
        // Same query; QueryType.UserTrackBeforeYesterday selects the points from the day before
        // yesterday.
        Query query = new Query.Builder()
                .pageSize(0)
                .order("id", "asc")
                .build();
        return new QueryTask<SolrotraUserTrack>(QueryType.UserTrackBeforeYesterday).execute(query);
    }


    /**
     * 成员订阅自身转发消息  MQTT 方式
     *
     * @param applicationContext
     * @param msgListener
     * @param pushCallBack
     */
    @Override
    public void subcriseManagerChatTransfer(Context applicationContext, PushMsgListener<ManagerChatTransferMessage> msgListener, final PushCallBack pushCallBack) {
        // The subscribe topic is built from this user alone; forwarded messages arrive at
        // msgListener and the subscription result at pushCallBack.
        ManagerToMemberTransferTopic topic = TopicFactory.buildTransferTopicToSubcrise(this);
        PushTask pushTask = new PushTask(TopicType.ManagerChatTransfer);
        pushTask.subcrise(applicationContext, topic, msgListener, pushCallBack);
    }


    /**
     * 成员转发给组长的消息
     *
     * @param applicationContext
     * @param at_member
     * @param content
     * @param msgType
     * @param pushCallBack
     */
    @Override
    public void transferMemberMessageToManager(Context applicationContext, SolrotraMember at_member, String content, int msgType, PushCallBack pushCallBack) {
        // The topic comes from this user and the member. The message carries the content, the
        // member's user id and this user's id, and msgType is not put into it.
        MemberToManagerTransferTopic topic = TopicFactory.buildTransferTopicToPublish(this, at_member);

        ManagerChatReplyTransferMessage message = new ManagerChatReplyTransferMessage(content, at_member.getUser_id(), id);
        PushTask pushTask = new PushTask(TopicType.ManagetChatReplyTransfer);
        pushTask.publish(applicationContext, topic, message, pushCallBack);

    }

    /**
     * 成员转发给组长的消息
     *
     * @param applicationContext
     * @param at_member_user_id
     * @param content
     * @param msgType
     * @param pushCallBack
     */
    public void transferMemberMessageToManager(Context applicationContext, int at_member_user_id, String content, int msgType, PushCallBack pushCallBack) {
        // Same as the overload above, but takes the member's user id directly instead of a
        // SolrotraMember.
        MemberToManagerTransferTopic topic = TopicFactory.buildTransferTopicToPublish(this, at_member_user_id);

        ManagerChatReplyTransferMessage message = new ManagerChatReplyTransferMessage(content, at_member_user_id, id);
        PushTask pushTask = new PushTask(TopicType.ManagetChatReplyTransfer);
        pushTask.publish(applicationContext, topic, message, pushCallBack);
    }


    /**
     * A small serializable holder for one entry of the user's apps array; its fields are set only
     * by init.
     */
    public static class AppsBean implements Serializable {
        private static final long serialVersionUID = 3809381270247976773L;

        private String id;
        private String name;
        private int is_show_app;

        /**
         * Parses the JSON text with fastjson's parseObject and then fills fields through the same
         * init as the JSONObject constructor.
         */
        private AppsBean(String value) {
            JSONObject jsonObject = JSONObject.parseObject(value);
            init(jsonObject);
        }

        private AppsBean(JSONObject jsonObject) {
            init(jsonObject);
        }

        /**
         * id and name are read as strings and is_show_app as an int through FastJsonUtil.
         */
        private void init(JSONObject jsonObject) {
            id = FastJsonUtil.getString(jsonObject, "id");
            name = FastJsonUtil.getString(jsonObject, "name");
            is_show_app = FastJsonUtil.getInteger(jsonObject, "is_show_app");
        }


        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIs_show_app() {
            return is_show_app;
        }
    }

}
