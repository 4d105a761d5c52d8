package com.lanbero.solrotra_rx.push.topic;

import com.lanbero.solrotra_rx.push.TopicType;

public class MapFenceTopic extends PushTopic {

    public MapFenceTopic() {
        // topicName is assigned by TopicFactory.
        super(TopicType.MapFence);
    }
}
