/*
 * Lets a manager publish fence events and location updates over push. Each method builds a message
 * and a topic from its arguments and sends them through a new PushTask of the matching topic type,
 * reporting through the given callback. Nothing is stored between calls.
 */
package com.lanbero.solrotra_rx.core;

import android.content.Context;

import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.solrotra_rx.push.PushTask;
import com.lanbero.solrotra_rx.push.TopicType;
import com.lanbero.solrotra_rx.push.message.MapFenceMessage;
import com.lanbero.solrotra_rx.push.message.MapLocMessage;
import com.lanbero.solrotra_rx.push.topic.MapFenceTopic;
import com.lanbero.solrotra_rx.push.topic.MapLocTopic;
import com.lanbero.solrotra_rx.push.topic.TopicFactory;
import com.lanbero.solrotra_rx.util.submit.SubmitItem;

/**
 * SolrotraManager 推送消息的管理员封装，继承{@link SolrotraUser}。
 */
public class SolrotraManager extends SolrotraUser {

    /**
     * Can only be created inside this package, from a SubmitItem handed on to SolrotraUser.
     */
    SolrotraManager(SubmitItem qrItem) {
        super(qrItem);
    }

    @Override
    public void publishFenceEvent(Context context, int user_id, SolrotraMarker relative_marker, double lat, double lng, long timestamp, PushCallBack pushCallBack) {
        // For a marker the message carries the marker's id and its function value, and the topic
        // is built from the marker itself.
        MapFenceMessage msg = new MapFenceMessage(user_id, lat, lng, timestamp, relative_marker.getId(), relative_marker.getFunction(), 0);
        MapFenceTopic topic = TopicFactory.buildMapFenceTopicByMarkerForPublish(relative_marker);
        new PushTask(TopicType.MapFence).publish(context, topic, msg, pushCallBack);
    }

    @Override
    public void publishFenceEvent(Context context, int user_id, SolrotraPolygon polygon, double lat, double lng, long timestamp, PushCallBack pushCallBack) {
        // The polygon version puts the polygon's action where the marker version puts the marker's
        // function.
        MapFenceMessage msg = new MapFenceMessage(user_id, lat, lng, timestamp, polygon.getId(), polygon.getAction(), 0);
        MapFenceTopic topic = TopicFactory.buildMapFenceTopicByPolygonForPublish(polygon);
        new PushTask(TopicType.MapFence).publish(context, topic, msg, pushCallBack);
    }
    public void pushLocation(Context context, int user_id, double lat, double lng, long timestamp, PushCallBack pushCallBack){
        // The topic pairs this manager's organization id, inherited from SolrotraUser, with the
        // user_id argument, so the published location can be for any user id, not only the
        // manager's own.
        MapLocTopic mapLocTopic = TopicFactory.buildMapLocTopic(getOrg_id(), user_id);
        MapLocMessage mapLocMessage = new MapLocMessage(user_id, lat, lng, timestamp);
        new PushTask(TopicType.MapLoc).publish(context, mapLocTopic, mapLocMessage, pushCallBack);
    }

}
