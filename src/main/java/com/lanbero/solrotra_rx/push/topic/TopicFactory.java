/*
 * Builds topic strings for push messages and maps received topic strings back to a TopicType. Each
 * build method creates a topic object and sets its topicName directly to "/"-joined levels: an org
 * or map id, a keyword such as "app", "fence" or "chat", then ids. analysisTopicTypeByString reads
 * that layout by the second level, and for chat by the third and fourth, so the app, org, loc,
 * fence and chat names built here map back to their types.
 */
package com.lanbero.solrotra_rx.push.topic;

import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;
import com.lanbero.solrotra_rx.push.TopicType;

public class TopicFactory {
    /**
     * Within this class only analysisTopicTypeByString uses it, since the builders write "/"
     * inline; String.split takes it as a regex, where "/" has no special meaning.
     */
    protected static final String Separator = "/";


    /**
     * Maps a received topic to its TopicType by its "/"-separated levels. Checks run in order and
     * the first match wins. Any failure, including a null topic, is rethrown wrapped in a
     * SolrotraAnalysisException.
     */
    public static TopicType analysisTopicTypeByString(String topicStr) throws SolrotraAnalysisException {
        try {
            // split drops trailing empty levels, so "1/org/" gives ["1","org"]; a leading slash
            // keeps an empty first level, so "/org" still yields OrgMsg. A topic of only slashes
            // splits to an empty array, and the index 0 read below throws into the catch.
            String[] topicTypeStrs = topicStr.split(Separator);
            // A first level of "solrotra" wins whatever follows, e.g. "solrotra/x" gives SysMsg.
            if (topicTypeStrs[0].equals("solrotra"))
                return TopicType.SysMsg;

            // Org messages have at least two levels, e.g. "1/org" as buildOrgMessageTopic makes
            // them.
            if (topicTypeStrs.length >= 2
                    && topicTypeStrs[1].equals("org"))
                return TopicType.OrgMsg;

            if (topicTypeStrs.length >= 2
                    && topicTypeStrs[1].equals("app"))
                return TopicType.AppMsg;

            if (topicTypeStrs.length >= 2
                    && topicTypeStrs[1].equals("loc"))
                return TopicType.MapLoc;

            if (topicTypeStrs.length >= 2
                    && topicTypeStrs[1].equals("fence"))
                return TopicType.MapFence;

            if (topicTypeStrs.length >= 2
                    && topicTypeStrs[1].equals("fenceR"))
                return TopicType.MapFenceR;

            // E.g. "1/chat/single/9/4" gives ChatSingle, while "1/chat/portal/single" fails this
            // check and the group check before reaching the portal checks.
            if (topicTypeStrs.length >= 3
                    && topicTypeStrs[1].equals("chat")
                    && topicTypeStrs[2].equals("single"))
                return TopicType.ChatSingle;

            if (topicTypeStrs.length >= 3
                    && topicTypeStrs[1].equals("chat")
                    && topicTypeStrs[2].equals("group"))
                return TopicType.ChatGroup;

            // The nested if has no else, so "1/chat/portal/x" falls through to the replyPortal
            // check and then to the throw.
            if (topicTypeStrs.length >= 4
                    && topicTypeStrs[1].equals("chat")
                    && topicTypeStrs[2].equals("portal"))
                if (topicTypeStrs[3].equals("single"))
                    return TopicType.ManagerChatTransfer;

            if (topicTypeStrs.length >= 4
                    && topicTypeStrs[1].equals("chat")
                    && topicTypeStrs[2].equals("replyPortal"))
                if (topicTypeStrs[3].equals("single"))
                    return TopicType.ManagetChatReplyTransfer;

            // The catch below wraps this exception again inside another SolrotraAnalysisException.
            throw new SolrotraAnalysisException("未定义的TopicType");
        } catch (Exception ex) {
            throw new SolrotraAnalysisException(ex);
        }
    }

    //region 系统、组织、应用消息
    public static AppMessageTopic buildAppMessageTopic(SolrotraApp app) {
        AppMessageTopic topic = new AppMessageTopic();
        // E.g. org id 3 and app id 7 give "3/app/7", which maps to AppMsg.
        topic.topicName = app.getOrg_id() + "/app/" + app.getId();
        return topic;
    }

    public static SystemMessageTopic buildSystemMessageTopic() {
        SystemMessageTopic topic = new SystemMessageTopic();
        // The name is the SysMsg type's own topic string, with no id levels.
        topic.topicName = TopicType.SysMsg.getTopic();
        return topic;
    }

    public static OrgMessageTopic buildOrgMessageTopic(SolrotraOrg org) {
        OrgMessageTopic topic = new OrgMessageTopic();
        // Two levels, e.g. "5/org", the fewest the OrgMsg check accepts.
        topic.topicName = org.getId() + "/org";
        return topic;
    }
    //endregion

    //region 地理位置
    public static MapLocTopic buildMapLocTopic(int mapId, int locId) {
        MapLocTopic mapLocTopic = new MapLocTopic();
        mapLocTopic.topicName = mapId + "/loc/" + locId;
        return mapLocTopic;
    }

    public static MapFenceTopic buildMapFenceTopicByMarkerForPublish(SolrotraMarker marker) {
        MapFenceTopic topic = new MapFenceTopic();
        // The first level is the marker's org id, where buildMapFenceTopic puts a map id; analysis
        // reads only the second level, so both map to MapFence.
        topic.topicName = marker.getOrg_id() + "/fence/" + marker.getId();
        return topic;
    }

    public static MapFenceTopic buildMapFenceTopicByPolygonForPublish(SolrotraPolygon polygon) {
        MapFenceTopic topic = new MapFenceTopic();
        topic.topicName = polygon.getOrg_id() + "/fence/" + polygon.getId();
        return topic;
    }



    public static MapFenceTopic buildMapFenceTopic(int mapId, int fenceId) {
        MapFenceTopic mapFenceTopic = new MapFenceTopic();
        mapFenceTopic.topicName = mapId + "/fence/" + fenceId;
        return mapFenceTopic;
    }
    //endregion

    //region 聊天

    //用于订阅单聊消息主题
    public static ChatSingleTopic buildChatSingleTopicForSubcrise(SolrotraUser other_user) {
        ChatSingleTopic chatSingleTopic = new ChatSingleTopic();
        // The last level is the literal "+" where the publish form puts the sender's id: org 1 and
        // user 9 give "1/chat/single/9/+".
        chatSingleTopic.topicName = other_user.getOrg_id() + "/chat/single/" + other_user.getId() + "/+";
        return chatSingleTopic;
    }

    //用于发送单聊消息主题
    public static ChatSingleTopic buildChatSingleTopicForPublish(SolrotraUser user, SolrotraMember otherMember) {
        ChatSingleTopic chatSingleTopic = new ChatSingleTopic();
        // Recipient's org and user id first, sender's id last: user 4 writing to member user 9 in
        // org 1 gives "1/chat/single/9/4"; the sender's own org id is not used.
        chatSingleTopic.topicName = otherMember.getOrg_id() + "/chat/single/" + otherMember.getUser_id() + "/" + user.getId();
        return chatSingleTopic;
    }

    //-----------群聊-------------
    //用于订阅群主题
    public static ChatGroupTopic buildChatGroupTopicForSubcrise(SolrotraGroup group) {
        ChatGroupTopic chatGroupTopic = new ChatGroupTopic();
        chatGroupTopic.topicName = group.getOrg_id() + "/chat/group/" + group.getId() + "/+";
        return chatGroupTopic;
    }

    //用于发送群主题
    public static ChatGroupTopic buildChatGroupTopicForPublish(SolrotraUser user, SolrotraGroup group) {
        ChatGroupTopic chatGroupTopic = new ChatGroupTopic();
        // The sender's id takes the place of the subscribe form's "+": user 4 in group 6 of org 1
        // gives "1/chat/group/6/4".
        chatGroupTopic.topicName = group.getOrg_id() + "/chat/group/" + group.getId() + "/" + user.getId();
        return chatGroupTopic;
    }

    //-----------代转聊天-----------
    //组织内行政或管理员订阅转接
    public static ManagerToMemberTransferTopic buildTransferTopicToSubcrise(SolrotraUser user){
        ManagerToMemberTransferTopic topic = new ManagerToMemberTransferTopic();
        // No id level, so every user of one org gets the same name, e.g. "1/chat/portal/single",
        // which maps to ManagerChatTransfer.
        topic.topicName = user.getOrg_id() + "/chat/portal/single";
        return topic;
    }
    //组织内普通成员向行政或管理员发消息转接
    public static MemberToManagerTransferTopic buildTransferTopicToPublish(SolrotraUser user,SolrotraMember other){
        MemberToManagerTransferTopic topic = new MemberToManagerTransferTopic();
        // Sender's org with the other member's user id last, e.g. "1/chat/replyPortal/single/9",
        // which maps to ManagetChatReplyTransfer.
        topic.topicName = user.getOrg_id() + "/chat/replyPortal/single/"+other.getUser_id();
        return topic;
    }

    //行政或管理员转接回复用户
    public static MemberToManagerTransferTopic buildTransferTopicToPublish(SolrotraUser user,int other_user_id){
        MemberToManagerTransferTopic topic = new MemberToManagerTransferTopic();
        // Same name as the overload above, with the target user id passed directly.
        topic.topicName = user.getOrg_id() + "/chat/replyPortal/single/"+other_user_id;
        return topic;
    }
    //endregion

}
