/*
 * Holds one app row and its options, and runs the app's server calls: queries for its users, maps
 * and events, app-message push, and edits that attach events to the app. The package-private
 * constructor copies each column from a query row. The options column arrives as a JSON string and
 * is parsed into an OptionsBean, which the queries and the event-association update both read. The
 * queries turn the integer id lists in options into string lists for filterIn. Associating events
 * sends the whole app through an App_Update edit and swaps in the new options only after that, and
 * createEventAndAssociate first creates the event and then passes its new id into the same path.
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
import com.lanbero.solrotra_rx.push.message.SysMessage;
import com.lanbero.solrotra_rx.push.topic.AppMessageTopic;
import com.lanbero.solrotra_rx.push.topic.TopicFactory;
import com.lanbero.solrotra_rx.util.BaseTask;
import com.lanbero.solrotra_rx.util.UploadFileBean;
import com.lanbero.solrotra_rx.util.edit.EditItem;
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
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * App相关
 */

public class SolrotraApp extends SolrotraObj implements ISolrotraApp {

    private static final long serialVersionUID = -2989070102357508287L;
    private int org_id;
    private String org_name;
    private String id;
    private String username;
    private String realname;
    private String abbreviation;
    private String name;
    private String description;
    private String uri;
    private int status;
    private String role_name;
    /**
     * Parsed form of the options column. queryUserLocal, queryMap, queryEvent and
     * associateEventsByIds all read it, and associateEventsByIds updates it after a successful
     * edit.
     */
    private OptionsBean options;
    private String icon;
    private int model_id;
    private int is_show_app;
    private String logo;
    private int create_by;
    private long create_time;
    private int update_by;
    private long update_time;

    /**
     * Builds an empty app with only its type set, for callers that fill the fields through the
     * setters.
     */
    public SolrotraApp() {
        super(SolrotraType.App);
    }

    /**
     * Used when turning a query row into an app; the superclass receives the row first, then init
     * copies the columns.
     */
    SolrotraApp(QRItem qrItem) {
        super(qrItem, SolrotraType.App);

        init(qrItem);
    }

    /**
     * Reads each column from the row's JSON object by key. The options value comes back as a
     * string and is parsed once here, so from then on OptionsBean holds the structured copy.
     */
    private void init(QRItem qrItem) {
        org_id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "org_id");
        org_name = FastJsonUtil.getString(qrItem.getJsonObject(), "org_name");
        id = FastJsonUtil.getString(qrItem.getJsonObject(), "id");
        username = FastJsonUtil.getString(qrItem.getJsonObject(), "username");
        realname = FastJsonUtil.getString(qrItem.getJsonObject(), "realname");
        abbreviation = FastJsonUtil.getString(qrItem.getJsonObject(), "abbreviation");
        name = FastJsonUtil.getString(qrItem.getJsonObject(), "name");
        description = FastJsonUtil.getString(qrItem.getJsonObject(), "description");
        uri = FastJsonUtil.getString(qrItem.getJsonObject(), "uri");
        status = FastJsonUtil.getInteger(qrItem.getJsonObject(), "status");
        role_name = FastJsonUtil.getString(qrItem.getJsonObject(), "role_name");
        String optionStr = FastJsonUtil.getString(qrItem.getJsonObject(), "options");
        options = new OptionsBean(optionStr);
        icon = FastJsonUtil.getString(qrItem.getJsonObject(), "icon");
        model_id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "model_id");
        is_show_app = FastJsonUtil.getInteger(qrItem.getJsonObject(), "is_show_app");
        logo = FastJsonUtil.getString(qrItem.getJsonObject(), "logo");
        create_by = FastJsonUtil.getInteger(qrItem.getJsonObject(), "create_by");
        create_time = FastJsonUtil.getLong(qrItem.getJsonObject(), "create_time");
        update_by = FastJsonUtil.getInteger(qrItem.getJsonObject(), "update_by");
        update_time = FastJsonUtil.getLong(qrItem.getJsonObject(), "update_time");

    }

    public int getOrg_id() {
        return org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    /**
     * Wraps the app's options JSON. It keeps the parsed object for round trips and typed copies of
     * selected keys for the getters; the integer lists decide which groups, layer groups and
     * events the app's queries fetch.
     */
    public static class OptionsBean implements Serializable {
        /**
         * options 字段:
         * zoom
         * center
         * tempImg
         * themeColor
         * titleColor
         * group
         * eventTypes
         * layer_group
         * eventIds
         * fences
         */
        private static final long serialVersionUID = 8112457585569915798L;
        private int zoom;
        private JSONArray center;
        private String tempImg;
        private String themeColor;
        private String titleColor;
        private List<Integer> group;
        private List<Integer> layer_group;
        private List<Integer> eventIds;
        private List<Integer> fences;
        private List<Integer> eventTypes;
        /**
         * This is the parsed options object. toJSONString reads it directly, and associateEventsByIds
         * replaces it once its update succeeds. The typed fields above are copies taken when init
         * runs, so later changes to this object do not reach them.
         */
        private JSONObject jsonObject;

        /**
         * Parses the string and fills the typed fields from it in one step.
         */
        public OptionsBean(String optionStr) {
            jsonObject = JSONObject.parseObject(optionStr);
            init(jsonObject);
        }

        /**
         * Public so associateEventsByIds can refill the typed fields after replacing the object.
         * Each call overwrites all ten typed fields from the object passed in.
         */
        public void init(JSONObject jsonObject) {
            zoom = FastJsonUtil.getInteger(jsonObject, "zoom");
            center = FastJsonUtil.getJSONArray(jsonObject, "center");
            tempImg = FastJsonUtil.getString(jsonObject, "tempImg");
            themeColor = FastJsonUtil.getString(jsonObject, "themeColor");
            titleColor = FastJsonUtil.getString(jsonObject, "titleColor");
            group = FastJsonUtil.parseArray(jsonObject, "group", Integer.class);
            layer_group = FastJsonUtil.parseArray(jsonObject, "layer_group", Integer.class);
            eventIds = FastJsonUtil.parseArray(jsonObject, "eventIds", Integer.class);
            fences = FastJsonUtil.parseArray(jsonObject, "fences", Integer.class);
            eventTypes = FastJsonUtil.parseArray(jsonObject, "eventTypes", Integer.class);
        }

        public int getZoom() {
            return zoom;
        }

        public JSONArray getCenter() {
            return center;
        }

        /**
         * Resolves the stored image path through BaseTask on each call, so the field itself keeps
         * the value as it arrived.
         */
        public String getTempImg() {
            return BaseTask.getImgAbsolutePath(tempImg);
        }

        public String getThemeColor() {
            return themeColor;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public List<Integer> getGroup() {
            return group;
        }

        public List<Integer> getLayer_group() {
            return layer_group;
        }

        public List<Integer> getEventIds() {
            return eventIds;
        }

        public List<Integer> getFences() {
            return fences;
        }

        public List<Integer> getEventTypes() {
            return eventTypes;
        }

        /**
         * Serialises the whole stored object, including any keys that have no typed field here.
         */
        public String toJSONString(){
            return jsonObject.toJSONString();
        }
    }

    public String getId() { // 应用ID
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getRealname() {
        return realname;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUri() {
        return uri;
    }

    public int getStatus() {
        return status;
    }

    public String getRole_name() {
        return role_name;
    }

    public OptionsBean getOptions() {
        return options;
    }

    public String getIcon() {
        return icon;
    }

    public int getModel_id() {
        return model_id;
    }

    public int getIs_show_app() {
        return is_show_app;
    }

    /**
     * Like getTempImg, this resolves the raw stored logo path through BaseTask on every read;
     * setLogo stores the raw value.
     */
    public String getLogo() {
        return BaseTask.getImgAbsolutePath(logo);
    }

    public int getCreate_by() {
        return create_by;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getUpdate_by() {
        return update_by;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setOptions(OptionsBean options) {
        this.options = options;
    }

    /**
     * Replaces the whole options object, so anything from the previous options is dropped,
     * including event ids added by associateEventsByIds.
     */
    public void setOptions(String optionsStr) {
        this.options = new OptionsBean(optionsStr);
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public void setIs_show_app(int is_show_app) {
        this.is_show_app = is_show_app;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setCreate_by(int create_by) {
        this.create_by = create_by;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_by(int update_by) {
        this.update_by = update_by;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    @Override
    public void subcriseAnnouncement(Context context, PushMsgListener<SysMessage> eventListener, PushCallBack callBack) {
        // The topic is built from this app with TopicFactory and paired with the AppMsg task type;
        // publishAnnouncement builds both the same way, so the two calls target the same app
        // topic.
        AppMessageTopic messageTopic = TopicFactory.buildAppMessageTopic(this);
        PushTask messageTask = new PushTask(TopicType.AppMsg);
        messageTask.subcrise(context, messageTopic, eventListener, callBack);
    }

    @Override
    public void publishAnnouncement(Context context, String title, String description, PushCallBack callBack) {
        // The time string is parsed as a long for the message. If TimeUtil.getTime returns
        // anything but digits, Long.parseLong throws NumberFormatException before anything is
        // published.
        String time = TimeUtil.getTime();
        SysMessage sysMessage = new SysMessage(Long.parseLong(time), title, description);
        AppMessageTopic messageTopic = TopicFactory.buildAppMessageTopic(this);
        PushTask messageTask = new PushTask(TopicType.AppMsg);
        messageTask.publish(context, messageTopic, sysMessage, callBack);
    }

    /**
     * 根据group字段查询人员
     * @return
     */
    @Override
    public Observable<QueryResult<SolrotraUserLocal>> queryUserLocal() {
        // Each group id becomes a string for filterIn on group_id; for example, groups [3, 7]
        // become ["3", "7"].
        List<String> nameSet = new ArrayList<>();
        for (Integer group : options.getGroup()) {
            nameSet.add(Integer.toString(group));
        }
        Query userLocalQuery = new Query.Builder()
                .filterIn("group_id", nameSet)
                .build();
        // execute2 returns a QueryResult wrapper, while queryEvent calls execute and gets a plain
        // list.
        QueryTask queryTask = new QueryTask(QueryType.UserLocal);
        return queryTask.execute2(userLocalQuery);
    }

    @Override
    public Observable<QueryResult<SolrotraMap>> queryMap() {
        // Map ids come from layer_group and filter on the map's own id column, not on a group
        // column.
        List<String> nameSet = new ArrayList<>();
        for (Integer group : options.getLayer_group()) {
            nameSet.add(Integer.toString(group));
        }
        Query scenesQuery = new Query.Builder()
                .filterIn("id", nameSet)
                .build();
        QueryTask queryTask = new QueryTask(QueryType.Map);
        return queryTask.execute2(scenesQuery);
    }

    /**
     * 根据eventIds查询事件列表
     * @return
     */
    @Override
    public Observable<List<SolrotraEvent>> queryEvent() {
        // Reads the field directly rather than through the getter. An empty list still takes the
        // query path; only null goes to the error branch.
        if (null != options.eventIds) {
            List<String> nameSet = new ArrayList<>();
            for (Integer eventId : options.eventIds) {
                nameSet.add(Integer.toString(eventId));
            }
            Query eventQuery = new Query.Builder()
                    .filterIn("id", nameSet)
                    .build();
            QueryTask queryTask = new QueryTask(QueryType.Event);
            return queryTask.execute(eventQuery);
        } else {
            // eventIds 为空时直接返回错误
            return Observable.create(new ObservableOnSubscribe<List<SolrotraEvent>>() {
                @Override
                public void subscribe(ObservableEmitter<List<SolrotraEvent>> e) throws Exception {
                    // The error is raised when the observable is subscribed to, not when
                    // queryEvent is called, so the caller receives it through onError just as it
                    // would a query failure.
                    e.onError(new SolrotraException(new SolrotraErrorMsg(3, "eventIds is null")));
                }
            });
        }
    }

    /**
     * 关联已有的事件
     * @param eventIdList
     * @return
     */
    private Observable<EditItem> associateEventsByIds(List<Integer> eventIdList) {

        // Works on a clone so the outgoing payload can differ from the stored options until the
        // server answers.
        final JSONObject newOptions = (JSONObject) options.jsonObject.clone();
        JSONArray jsonArray = newOptions.getJSONArray("eventIds");
        if (null == jsonArray) {
            jsonArray = new JSONArray();
        } else {
            // The nested array is cloned as well, so appending below does not write into the array
            // the current options still hold.
            jsonArray = (JSONArray) jsonArray.clone();
        }
        // New ids are appended after the existing ones with no duplicate check; for example,
        // eventIds [1, 2] plus [2, 5] gives [1, 2, 2, 5]. A null or empty list still sends the
        // update, with the ids unchanged.
        if(null != eventIdList) {
            for (Integer event : eventIdList) {
                jsonArray.add(event);
            }
        }
        // The ids are put into a copy of the options. The local options object is changed only
        // after the update succeeds.
        newOptions.put("eventIds", jsonArray);

        EditTask updateTask = new EditTask(EditType.App_Update);
        // App_Update carries the app's current id, name, display flag, description and uri along
        // with the new options, so those fields go back to the server with whatever values this
        // object holds now.
        return updateTask.addParam("_id", id)
                .addParam("_name", name)
                .addParam("_is_show_app", is_show_app)
                .addParam("_description", description)
                .addParam("_uri", uri)
                .addParam("_options", newOptions).execute()
                .doOnNext(new Consumer<EditItem>() {
                    @Override
                    public void accept(EditItem editItem) throws Exception {
                        // Runs for each item the update emits. Setting jsonObject and then calling
                        // init keeps the stored object and the typed lists in step, so getEventIds
                        // shows the added ids.
                        options.jsonObject = newOptions;
                        options.init(newOptions);
                    }
                });
    }

    @Override
    public Observable<EditItem> associateEvents(List<SolrotraEvent> events) {
        // Only the event ids are kept. A null list gives an empty id list, which still triggers
        // the update.
        List<Integer> eventIdList = new ArrayList<>();
        if (null != events) {
            for (SolrotraEvent event : events) {
                eventIdList.add(event.getId());
            }
        }
        return associateEventsByIds(eventIdList);
    }

    @Override
    public Observable<EditItem> createEventAndAssociate(SolrotraEventType type,
                                                        String name,
                                                        String description,
                                                        double longitude,
                                                        double latitude,
                                                        long datetime,
                                                        List<UploadFileBean> pictures) {

        // GeoPoint takes longitude first. Callers pass the latitude as longitude and the longitude
        // as latitude, so this puts the point in its place.
        GeoPoint geoPoint = new GeoPoint(latitude, longitude);

        SolrotraGeometry geometry = new SolrotraGeometry(geoPoint);

        // Each picture becomes a JSON object; when pictures is null, an empty array is sent rather
        // than the parameter being left out.
        JSONArray jsonArray = new JSONArray();
        if(null != pictures){
            for (UploadFileBean picture : pictures) {
                jsonArray.add(picture.toJSONObject());
            }
        }
        EditTask editTask = new EditTask(EditType.Event_Create);
        // The create edit runs first. The chain reads the new id and starts the association only
        // when the create emits, so a failed create never updates the app.
        return editTask.addParam("_type", type.getId())
                .addParam("_name", name)
                .addParam("_description", description)
                .addParam("_geom", geometry.toJSONObject())
                .addParam("_datetime", datetime)
                .addParam("_pictures", jsonArray)
                .execute()
                .map(new Function<EditItem, Integer>() {
                    @Override
                    public Integer apply(EditItem editItem) throws Exception {
                        // The new event's id is read from the id key of the create response.
                        return editItem.getJsonObject().getInteger("id");
                    }
                })
                .flatMap(new Function<Integer, ObservableSource<EditItem>>() {
                    @Override
                    public ObservableSource<EditItem> apply(Integer eventId) throws Exception {
                        // The single new id goes through associateEventsByIds, so the observable
                        // the caller gets emits the App_Update result, not the create result.
                        List<Integer> eventId2List = new ArrayList<>();
                        eventId2List.add(eventId);

                        return associateEventsByIds(eventId2List);
                    }
                });
    }
}
