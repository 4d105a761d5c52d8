package com.lanbero.operator.common.data;

import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.other.ChatListBean;
import com.lanbero.operator.common.data.other.ChatListTableHelper;
import com.lanbero.operator.common.data.other.ChatRecordBean;
import com.lanbero.operator.common.data.other.ChatRecordTableHelper;
import com.lanbero.operator.common.data.other.OtherSqliteOpenHelper;
import com.lanbero.util.EmptyUtil;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Per-user chat storage. Each method waits for the user from getUser_2 and opens a helper built
 * from that user's id, so records and conversations are kept per user id.
 */
public class ChatHistoryManager {

    /**
     * Inserts the record first, then creates or updates its conversation row. The returned value
     * reflects only the record insert; the conversation write's outcome is not reported.
     */
    private static Observable<Boolean> save1(final ChatRecordBean solroTraChatRecord) {
        return MyApplication.getInstance().getUser_2().map(new Function<SolrotraUser,
                Boolean>() {

            @Override
            public Boolean apply(SolrotraUser safeUser) throws Exception {
                OtherSqliteOpenHelper helper = new OtherSqliteOpenHelper(
                        MyApplication.getInstance().getApplicationContext(),
                        safeUser.getId());
                boolean b = ChatRecordTableHelper.insert(helper, solroTraChatRecord);
                List<ChatListBean> conversation = ChatListTableHelper.queryConversation(helper,
                        solroTraChatRecord.getConversationId(), solroTraChatRecord.getConversationType());
                // When rows match, only the first one is updated.
                if (!EmptyUtil.isEmpty(conversation)) {
                    //已近有会话,更新会话
                    ChatListBean chatListBean = conversation.get(0);
                    // A read record leaves the unread count as it is, but the preview text and
                    // time are still replaced by this record's.
                    if (!solroTraChatRecord.isHasRead()) {
                        //更新消息的数量
                        chatListBean.setNewMsgCount(chatListBean.getNewMsgCount() + 1);
                    }
                    //消息内容
                    chatListBean.setContentByMsgType(solroTraChatRecord.getContent(), solroTraChatRecord.getMsgType());
                    //更新时间
                    chatListBean.setTime(solroTraChatRecord.getTime());
                    ChatListTableHelper.update(helper, chatListBean);
                } else {
                    // First record of a conversation: the unread count starts at 1 if the record
                    // is unread, else 0. Name, id and type are copied from the record.
                    ChatListBean chatListBean = new ChatListBean();
                    if (solroTraChatRecord.isHasRead()) {
                        //已读设置为0
                        chatListBean.setNewMsgCount(0);
                    } else {
                        //未读设置为1
                        chatListBean.setNewMsgCount(1);
                    }
                    chatListBean.setContentByMsgType(solroTraChatRecord.getContent(), solroTraChatRecord.getMsgType());
                    chatListBean.setConversationName(solroTraChatRecord.getConversationName());
                    chatListBean.setTime(solroTraChatRecord.getTime());
                    chatListBean.setConversationId(solroTraChatRecord.getConversationId());
                    chatListBean.setConversationType(solroTraChatRecord.getConversationType());
                    ChatListTableHelper.insert(helper, chatListBean);
                }
                return b;
            }
        });
    }

    /**
     * Emits the stored uid of the record once save1 reports a successful insert. combineLatest
     * calls the combiner only after both the user and the save result have arrived.
     */
    public static Observable<Long> save(ChatRecordBean chatRecordBean) {

        return Observable.combineLatest(MyApplication.getInstance().getUser_2(), save1(chatRecordBean), new BiFunction<SolrotraUser,
                Boolean, Long>() {
            @Override
            public Long apply(SolrotraUser safeUser, Boolean insert) throws Exception {
                if (insert) {
                    OtherSqliteOpenHelper helper = new OtherSqliteOpenHelper(
                            MyApplication.getInstance().getApplicationContext(),
                            safeUser.getId());
                    // Looks up the uid of the row that save1 has just written.
                    return ChatRecordTableHelper.queryUid(helper, chatRecordBean);
                }
                return null;
            }
        });
    }

    /**
     * 加载聊天记录
     *
     * @param conversationId
     * @param conversationType
     * @return
     */
    public static Observable<List<ChatRecordBean>> loadChatRecord(final int conversationId, final int conversationType) {
        return MyApplication.getInstance().getUser_2().map(new Function<SolrotraUser, List<ChatRecordBean>>() {
            @Override
            public List<ChatRecordBean> apply(SolrotraUser safeUser) throws Exception {
                OtherSqliteOpenHelper helper = new OtherSqliteOpenHelper(
                        MyApplication.getInstance().getApplicationContext(),
                        safeUser.getId());
                List<ChatRecordBean> chatRecordBeans = ChatRecordTableHelper.queryByConversation(helper, conversationId, conversationType);
                return chatRecordBeans;
            }
        });
    }

    /**
     * 查询聊天会话列表
     *
     * @return
     */
    public static Observable<List<ChatListBean>> loadChatList() {
        return MyApplication.getInstance().getUser_2().map(new Function<SolrotraUser, List<ChatListBean>>() {
            @Override
            public List<ChatListBean> apply(SolrotraUser safeUser) throws Exception {
                OtherSqliteOpenHelper helper = new OtherSqliteOpenHelper(
                        MyApplication.getInstance().getApplicationContext(),
                        safeUser.getId());
                List<ChatListBean> chatRecordBeans = ChatListTableHelper.query(helper);
                return chatRecordBeans;
            }
        });
    }

    /**
     * 根据指定的会话查询
     *
     * @param conversationId
     * @param conversationType
     * @return
     */
    public static Observable<ChatListBean> loadChatList(final int conversationId, final int conversationType) {
        return MyApplication.getInstance().getUser_2().map(new Function<SolrotraUser, ChatListBean>() {
            @Override
            public ChatListBean apply(SolrotraUser safeUser) throws Exception {
                OtherSqliteOpenHelper helper = new OtherSqliteOpenHelper(
                        MyApplication.getInstance().getApplicationContext(),
                        safeUser.getId());
                List<ChatListBean> chatRecordBeans = ChatListTableHelper.queryConversation(helper, conversationId, conversationType);
                // Assumes the conversation exists. With no matching row, get(0) throws and the
                // observable emits an error instead of a value.
                return chatRecordBeans.get(0);
            }
        });
    }

    /**
     * 消息已读
     *
     * @param conversationId
     * @param conversationType
     * @return
     */
    public static Observable<Boolean> messageHasRead(final int conversationId, final int conversationType) {
        return MyApplication.getInstance().getUser_2().map(new Function<SolrotraUser, Boolean>() {
            @Override
            public Boolean apply(SolrotraUser safeUser) throws Exception {
                OtherSqliteOpenHelper helper = new OtherSqliteOpenHelper(
                        MyApplication.getInstance().getApplicationContext(),
                        safeUser.getId());
                // Clears the conversation's unread count, then marks its records as read. Always
                // emits true, because neither call's result is checked.
                ChatListTableHelper.clearNewMsgCountByConversation(helper, conversationId, conversationType);
                ChatRecordTableHelper.messageHasRead(helper, conversationId, conversationType);
                return true;
            }
        });
    }

    /**
     * 发送成功
     *
     * @param sendMsgId
     * @return
     */
    public static Observable<Boolean> messageSendSuccess(final int sendMsgId) {
        return MyApplication.getInstance().getUser_2().map(new Function<SolrotraUser, Boolean>() {
            @Override
            public Boolean apply(SolrotraUser safeUser) throws Exception {
                OtherSqliteOpenHelper helper = new OtherSqliteOpenHelper(
                        MyApplication.getInstance().getApplicationContext(),
                        safeUser.getId());
                // Status 1 marks the message as sent; messageSendFail writes 2 to the same column.
                ChatRecordTableHelper.changeSendStatusByMsgId(helper, sendMsgId, 1);
                return true;
            }
        });
    }

    /**
     * 消息发送失败
     *
     * @param sendMsgId
     * @return
     */
    public static Observable<Boolean> messageSendFail(final int sendMsgId) {
        return MyApplication.getInstance().getUser_2().map(new Function<SolrotraUser, Boolean>() {
            @Override
            public Boolean apply(SolrotraUser safeUser) throws Exception {
                OtherSqliteOpenHelper helper = new OtherSqliteOpenHelper(
                        MyApplication.getInstance().getApplicationContext(),
                        safeUser.getId());
                ChatRecordTableHelper.changeSendStatusByMsgId(helper, sendMsgId, 2);
                return true;
            }
        });
    }

    public static Observable<Boolean> clearChatRecord() {
        return MyApplication.getInstance().getUser_2().map(new Function<SolrotraUser, Boolean>() {
            @Override
            public Boolean apply(SolrotraUser safeUser) throws Exception {
                OtherSqliteOpenHelper helper = new OtherSqliteOpenHelper(
                        MyApplication.getInstance().getApplicationContext(),
                        safeUser.getId());
                boolean databaseResult;//清除数据
                // The list delete is stored first so that the && below cannot skip either delete.
                // Emits true only when both deletes succeed.
                databaseResult = ChatListTableHelper.deleteAll(helper);
                return ChatRecordTableHelper.deleteAll(helper) && databaseResult;
            }
        });
    }

}
