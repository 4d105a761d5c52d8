/*
 * An OrgMsg-typed topic whose name stays null until TopicFactory sets it.
 */
package com.lanbero.solrotra_rx.push.topic;

import com.lanbero.solrotra_rx.push.TopicType;

public class OrgMessageTopic extends PushTopic {

    public OrgMessageTopic() {
        super(TopicType.OrgMsg);
    }
}
