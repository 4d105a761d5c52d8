/*
 * Builds the DriftBall push topic name: the type's topic plus "/+" when no id is given, or plus
 * "/" and the id.
 */
package com.lanbero.solrotra_rx.push.topic;

import com.lanbero.solrotra_rx.push.TopicType;

public class DriftBallTopic extends PushTopic{

    public DriftBallTopic() {
        super(TopicType.DriftBall);
        this.topicName = topicType.getTopic() + "/" + "+";
    }

    public DriftBallTopic(String id) {
        super(TopicType.DriftBall);
        this.topicName = topicType.getTopic() + "/" + id;
    }
}
