/*
 * Supplies the conversation list and asks its handler to refresh when new chat activity arrives.
 * onCreate watches the application-wide service state subject. Each time the listener service
 * reports ready, it subscribes to that service's chat-list stream and reloads the list on its
 * events. loadChatList merges groups, members and stored conversations into row models. Both
 * subscriptions are kept in fields so that onDestory can dispose them and a repeated ready event
 * can replace the stream subscription.
 */
package com.lanbero.operator.chat;

import android.content.Context;

import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.operator.common.CellServiceState;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.ChatHistoryManager;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.other.ChatListBean;
import com.lanbero.operator.service.ListenService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ChatListVM implements IChatListVM {

    IChatListHandler chatListHandler;

    public ChatListVM(IChatListHandler chatListHandler) {
        this.chatListHandler = chatListHandler;
    }

    @Override
    public void onCreate() {
        MyApplication.getInstance().serviceStatePublishSubject.filter(new Predicate<CellServiceState>() {
            @Override
            public boolean test(CellServiceState cellServiceState) throws Exception {
                // 1: 监听服务
                return cellServiceState.serviceType == CellServiceState.LISTENER_SERVICE;
            }
        }).subscribe(new Observer<CellServiceState>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onDestory can stop listening for service state changes.
                disposableServiceState = d;
            }

            @Override
            public void onNext(CellServiceState cellServiceState) {
                // 1: 服务启动成功
                if(cellServiceState.state==CellServiceState.STATE_READY){
                    // throttleFirst passes an event and drops any others within the next second,
                    // so a burst of messages causes one reload. For events at 0.0s, 0.4s and 1.2s,
                    // the first and third get through.
                    ListenService. getInstance().getChatListObservable().throttleFirst(1, TimeUnit.SECONDS).subscribe(new Observer<ChatListBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Each ready event subscribes again. Disposing the previous
                            // subscription first keeps only one stream active.
                            if (disposableNewMsg != null) {
                                disposableNewMsg.dispose();
                            }
                            disposableNewMsg = d;
                        }

                        @Override
                        public void onNext(ChatListBean chatListBean) {
                            if(chatListHandler!=null){
                                chatListHandler.refreshChatList();
                            }
                        }
                        // An error or completion ends the stream without a refresh. Events resume
                        // only after the next ready event subscribes again.
                        @Override
                        public void onError(Throwable e) {
                        }
                        @Override
                        public void onComplete() {
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    Disposable disposableNewMsg;
    Disposable disposableServiceState;

    @Override
    public void onDestory() {
        // Each subscription is disposed only if it exists and is still active, so calling this
        // before onCreate or calling it twice does nothing.
        if (disposableNewMsg != null && !disposableNewMsg.isDisposed()) {
            disposableNewMsg.dispose();
        }
        if (disposableServiceState != null && !disposableServiceState.isDisposed()) {
            disposableServiceState.dispose();
        }
    }

    List<ChatListBean> chatList;
    Map<ChatListBean,Object> mapSolrotraObj = new HashMap<>();
    @Override
    public Observable<List<ChatListItemVO>> loadChatList() {
        // combineLatest emits nothing until all three sources have emitted at least once. After
        // that, any new emission from a source rebuilds the whole list from the latest value of
        // each source.
        return Observable.combineLatest(ResDataManager.GpPerson.Group.load(), ResDataManager.GpPerson.Member.load(), ChatHistoryManager.loadChatList(), new Function3<List<SolrotraGroup>, List<SolrotraMember>, List<ChatListBean>, List<ChatListItemVO>>() {
            @Override
            public List<ChatListItemVO> apply(List<SolrotraGroup> solrotraGroups, List<SolrotraMember> solrotraMembers, List<ChatListBean> rongIMChatList) throws Exception {
                // Holds the latest raw conversation list.
                chatList = rongIMChatList;
                List<ChatListItemVO> data = new ArrayList<>();
                for (ChatListBean crb:rongIMChatList){
                    // For type 0 the loop looks for a member whose user id equals the conversation
                    // id; for any other type it looks for a group with that id. The first match is
                    // stored in mapSolrotraObj, keyed by the bean. When nothing matches, nothing
                    // is stored, but the row is still added.
                    if(crb.getConversationType()==0){
                        for (SolrotraMember m:solrotraMembers){
                            if(m.getUser_id()==crb.getConversationId()){
                                mapSolrotraObj.put(crb,m);
                                break;
                            }
                        }
                    }else{
                        for (SolrotraGroup g:solrotraGroups){
                            if(g.getId()==crb.getConversationId()){
                                mapSolrotraObj.put(crb,g);
                                break;
                            }
                        }
                    }
                    // Each bean produces exactly one row, in the input order.
                    data.add(new ChatListItemVO(crb));
                }
                return data;
            }
        });
    }

    @Override
    public void onItemClick(Context context,int index){
    }
}
