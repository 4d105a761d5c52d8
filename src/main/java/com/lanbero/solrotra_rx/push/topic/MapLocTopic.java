package com.lanbero.solrotra_rx.push.topic;

import com.lanbero.solrotra_rx.push.TopicType;

public class MapLocTopic extends PushTopic {

    public MapLocTopic() {
        // topicName is assigned by TopicFactory.
        super(TopicType.MapLoc);
    }
}
