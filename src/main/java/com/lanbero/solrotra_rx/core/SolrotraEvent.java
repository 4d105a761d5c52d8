/*
 * Holds one event record: organisation, app and user, type, time, point geometry, style and
 * attached file names. A caller can build it empty and fill it through the setters. It can also be
 * built from a query result, where init copies each JSON key into a field. The "geometry" and
 * "style" keys arrive as JSON strings and are wrapped in SolrotraGeometry and
 * SolrotraElementStyle. updateInfo sends an Event_Update edit task keyed by this record's id and
 * returns its Observable without changing any local field. getAbsoluteFilePath turns the stored
 * file names into full URLs.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.BaseTask;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.solrotra_rx.util.edit.EditTask;
import com.lanbero.solrotra_rx.util.edit.EditType;
import com.lanbero.solrotra_rx.util.query.QRItem;
import com.lanbero.solrotra_rx.util.upload.UploadItem;
import com.lanbero.solrotra_rx.util.upload.UploadItemFactory;
import com.alibaba.fastjson.JSONArray;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class SolrotraEvent extends SolrotraObj implements ISolrotraEvent {
    private static final long serialVersionUID = -1553661341125298427L;
    private int org_id;
    private String org_name;
    private String app_id;
    private String app_name;
    private int user_id;
    private String realname;
    private int id;
    private String name;
    private int type;
    private String description;
    private SolrotraGeometry geometry;
    private long datetime;
    private String type_name;
    private SolrotraElementStyle style;
    private List<String> file_path;
    private long create_time;
    private int create_by;
    private long update_time;
    private int update_by;

    public int getUpdate_by() {
        return update_by;
    }

    public int getCreate_by() {
        return create_by;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_by(int update_by) {
        this.update_by = update_by;
    }

    public void setCreate_by(int create_by) {
        this.create_by = create_by;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGeometry(SolrotraGeometry geometry) {
        this.geometry = geometry;
    }

    public void setGeometry(String geomJson) {
        this.geometry = new SolrotraGeometry(geomJson);
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setStyle(SolrotraElementStyle style) {
        this.style = style;
    }

    public void setStyle(String styleJson) {
        this.style = new SolrotraElementStyle(styleJson);
    }

    public void setFile_path(List<String> file_path) {
        this.file_path = file_path;
    }

    /**
     * Always replaces the list with a new ArrayList. If the text parses to null or an empty array,
     * the list ends up empty, not null. Each element is cast to String, so the array must hold
     * only strings.
     */
    public void setFile_path(String jsonArray) {
        this.file_path = new ArrayList<>();
        JSONArray array = JSONArray.parseArray(jsonArray);
        if (array != null && array.size() > 0) {
            for (int i = 0; i < array.size(); i++) {
                String path = (String) array.get(i);
                this.file_path.add(path);
            }
        }
    }

    public int getOrg_id() {
        return org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getRealname() {
        return realname;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public SolrotraGeometry getGeometry() {
        return geometry;
    }

    public long getDatetime() {
        return datetime;
    }

    public String getType_name() {
        return type_name;
    }

    public SolrotraElementStyle getStyle() {
        return style;
    }

    public List<String> getFile_path() {
        return file_path;
    }

    /**
     * The inverse of setFile_path(String). For example, a list ["a.jpg","b.jpg"] gives the text
     * ["a.jpg","b.jpg"], and a null list gives "[]".
     */
    public String getFile_path_JsonString() {
        JSONArray array = new JSONArray();
        if (getFile_path() != null) {
            for (String path : getFile_path()) {
                array.add(path);
            }
        }
        return array.toString();
    }

    /**
     * No-argument constructor for building an event through the setters. Only the base type is
     * set; every other field keeps its Java default.
     */
    public SolrotraEvent() {
        super(SolrotraType.Event);
    }

    /**
     * Package-private constructor for query results. The superclass takes the QRItem and type
     * first, then init fills this class's fields from the same JSON object.
     */
    SolrotraEvent(QRItem qrItem) {
        super(qrItem, SolrotraType.Event);
        init(qrItem);
    }

    /**
     * Geometry and style are always wrapped in new objects, whatever getString returns for their
     * keys. file_path is read as a typed String list through parseArray, not through the
     * setFile_path(String) path.
     */
    private void init(QRItem qrItem) {
        this.org_id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "org_id");
        this.org_name = FastJsonUtil.getString(qrItem.getJsonObject(), "org_name");
        this.app_id = FastJsonUtil.getString(qrItem.getJsonObject(), "app_id");
        this.app_name = FastJsonUtil.getString(qrItem.getJsonObject(), "app_name");
        this.user_id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "user_id");
        this.realname = FastJsonUtil.getString(qrItem.getJsonObject(), "realname");
        this.id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "id");
        this.name = FastJsonUtil.getString(qrItem.getJsonObject(), "name");
        this.type = FastJsonUtil.getInteger(qrItem.getJsonObject(), "type");
        this.description = FastJsonUtil.getString(qrItem.getJsonObject(), "description");
        String geometryJson = FastJsonUtil.getString(qrItem.getJsonObject(), "geometry");
        this.geometry = new SolrotraGeometry(geometryJson);
        this.datetime = FastJsonUtil.getLong(qrItem.getJsonObject(), "datetime");
        this.type_name = FastJsonUtil.getString(qrItem.getJsonObject(), "type_name");
        String styleJson = FastJsonUtil.getString(qrItem.getJsonObject(), "style");
        this.style = new SolrotraElementStyle(styleJson);
        this.file_path = FastJsonUtil.parseArray(qrItem.getJsonObject(), "file_path", String.class);
        this.update_by = FastJsonUtil.getInteger(qrItem.getJsonObject(), "update_by");
        this.create_by = FastJsonUtil.getInteger(qrItem.getJsonObject(), "create_by");
        this.create_time = FastJsonUtil.getLong(qrItem.getJsonObject(), "create_time");
        this.update_time = FastJsonUtil.getLong(qrItem.getJsonObject(), "update_time");
    }


    /**
     * Delegates to UploadItemFactory with this event, so the result reflects the event's current
     * fields.
     */
    @Override
    public List<UploadItem> getImages() {
        return UploadItemFactory.createListFromEvent(this);
    }

    @Override
    public Observable<EditItem> updateInfo(SolrotraEventType type, String name, String description, double lat, double lon, long datetime, List<UploadItem> files) {
        SolrotraGeometry geometry = new SolrotraGeometry(new GeoPoint(lon, lat));

        JSONArray jsonArray = new JSONArray();
        if (files != null) {
            for (UploadItem item : files) {
                jsonArray.add(item.getPath());
            }
        }

        return new EditTask(EditType.Event_Update).addParam("_id", id).addParam("_type", type.getId())
                .addParam("_name", name).addParam("_description", description)
                .addParam("_geom", geometry.toJSONObject()).addParam("_datetime", datetime)
                .addParam("_file_path", jsonArray).execute();
    }

    public List<String> getAbsoluteFilePath() {
        List<String> paths = new ArrayList<>();
        if (this.file_path != null && this.file_path.size() > 0) {
            for (String path : this.file_path) {
                if (!path.contains("local://")) {

                    paths.add(BaseTask.host("https://www.images.example") + "/resources/basePic/solrotraApp/" + org_id + "/event/" + id + "/" + path);
                } else {
                    paths.add(path);
                }
            }
        }
        return paths;
    }
}
