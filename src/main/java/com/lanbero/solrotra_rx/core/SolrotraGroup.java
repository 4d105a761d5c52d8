/*
 * Holds one user group's fields, filled either through setters after the no-argument constructor
 * or, inside the package, from a query result item whose JSON object is read key by key in init.
 * The group's own state drives its remote calls. The chat subscribe and unsubscribe methods build
 * a chat-group topic from this object and hand it to a fresh PushTask. Both member queries filter
 * on the group's id and return the QueryTask result as an Observable, so the id should be set
 * before querying.
 */
package com.lanbero.solrotra_rx.core;

import android.content.Context;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.solrotra_rx.push.PushMsgListener;
import com.lanbero.solrotra_rx.push.PushTask;
import com.lanbero.solrotra_rx.push.TopicType;
import com.lanbero.solrotra_rx.push.message.ChatMessage;
import com.lanbero.solrotra_rx.push.topic.ChatGroupTopic;
import com.lanbero.solrotra_rx.push.topic.TopicFactory;
import com.lanbero.solrotra_rx.util.query.QRItem;
import com.lanbero.solrotra_rx.util.query.Query;
import com.lanbero.solrotra_rx.util.query.QueryTask;
import com.lanbero.solrotra_rx.util.query.QueryType;

import io.reactivex.Observable;

import java.util.List;

/**
 * SolrotraGroup 用户组消息通道类，继承后实现推送接口
 */
public class SolrotraGroup extends SolrotraObj implements ISolrotraGroup {


    private static final long serialVersionUID = 3326160227601179667L;

    /**
     * 所属组织id;
     */
    private int org_id;
    /**
     * 用户组id;
     */
    private int id;
    /**
     * 用户组名称;
     */
    private String name;
    /**
     * 用户组描述;
     */
    private String description;
    /**
     * 创建时间;
     */
    private long created_time;
    /**
     * 状态;
     */
    private int status;
    /**
     * 组织名称;
     */
    private String org_name;
    /**
     * 组显示样式属性
     */
    private SolrotraElementStyle style;

    public SolrotraElementStyle getStyle() {
        return style;
    }

    /**
     * Replaces the style with a new SolrotraElementStyle built from the JSON text. A group made
     * with the no-argument constructor has a null style until this is called.
     */
    public void setStyle(String styleJson) {
        this.style = new SolrotraElementStyle(styleJson);
    }

    public int getOrg_id() {
        return org_id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public long getCreated_time() {
        return created_time;
    }

    public int getStatus() {
        return status;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public SolrotraGroup() {
        super(SolrotraType.Group);
    }

    /**
     * Package-private: the base class gets the item first, then init copies the group fields out
     * of the same item's JSON object, so the subclass fields are set only after the super
     * constructor returns.
     */
    SolrotraGroup(QRItem qrItem) {
        super(qrItem, SolrotraType.Group);
        init(qrItem);
    }

    private void init(QRItem qrItem) {
        this.org_id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "org_id");
        this.id = FastJsonUtil.getInteger(qrItem.getJsonObject(), "id");
        this.name = FastJsonUtil.getString(qrItem.getJsonObject(), "name");
        this.description = FastJsonUtil.getString(qrItem.getJsonObject(), "description");
        this.created_time = FastJsonUtil.getLong(qrItem.getJsonObject(), "created_time");
        this.status = FastJsonUtil.getInteger(qrItem.getJsonObject(), "status");
        this.org_name = FastJsonUtil.getString(qrItem.getJsonObject(), "org_name");
        // Style arrives as a JSON string under the style key and is wrapped in a new
        // SolrotraElementStyle, the same way setStyle handles text.
        String style = FastJsonUtil.getString(qrItem.getJsonObject(), "style");
        this.style = new SolrotraElementStyle(style);
    }


    @Override
    public void subcriseGroupChat(Context context, PushMsgListener<ChatMessage> listener, PushCallBack PushCallBack) {
        // The topic is derived from this group, so the group's fields must already be set; each
        // call creates its own PushTask of type ChatGroup and passes the listener and callback
        // straight through.
        ChatGroupTopic chatGroupTopic = TopicFactory.buildChatGroupTopicForSubcrise(this);
        new PushTask(TopicType.ChatGroup).subcrise(context, chatGroupTopic, listener, PushCallBack);
    }

    @Override
    public void unSubcriseGroupChat(Context context, PushCallBack PushCallBack) {
        // Built with the same factory method used for subscribing, so the topic removed is the one
        // subcriseGroupChat would have created for the same group state.
        ChatGroupTopic chatGroupTopic = TopicFactory.buildChatGroupTopicForSubcrise(this);
        new PushTask(TopicType.ChatGroup).unSubcrise(context, chatGroupTopic, PushCallBack);
    }

    @Override
    public Observable<List<SolrotraMember>> queryMember() {
        // The int id is sent as a decimal string filter, e.g. id 42 gives group_id = "42"; a group
        // never given an id sends "0", the Java default for an int field.
        Query query = new Query.Builder().filterEq("group_id", Integer.toString(id)).build();
        return new QueryTask<SolrotraMember>(QueryType.Member).execute(query);
    }

    @Override
    public Observable<List<SolrotraUserLocal>> queryMemberLocal() {
        // Uses the same group_id filter as queryMember, but runs a UserLocal query that returns
        // SolrotraUserLocal items.
        Query query = new Query.Builder().filterEq("group_id", Integer.toString(id)).build();
        return new QueryTask<SolrotraUserLocal>(QueryType.UserLocal).execute(query);
    }
}
