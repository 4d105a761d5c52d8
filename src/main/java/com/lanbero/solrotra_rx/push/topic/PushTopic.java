package com.lanbero.solrotra_rx.push.topic;

import com.lanbero.solrotra_rx.push.TopicType;

public abstract class PushTopic {
    protected TopicType topicType;

    PushTopic(TopicType topicType) {
        this.topicType = topicType;
    }

    public TopicType getTopicType() {
        return topicType;
    }

    /**
     * The base constructor leaves this null; subclasses or TopicFactory must assign it.
     */
    protected String topicName;
    public String getTopicName() {
        return topicName;
    }
}
