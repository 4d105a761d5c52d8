/*
 * Shows the conversation list and reloads it each time the fragment starts. onCreateView inflates
 * the layout and installs a new ChatListAdapter. setVM creates a ChatListVM with this fragment as
 * its refresh handler and makes row taps open ChatActivity; it reads adapter, so it relies on
 * initRecycleView having run. refreshChatList subscribes to the view model's combined list and
 * hands each result to the adapter on the main thread. The view model also calls refreshChatList
 * when new chat events arrive.
 */
package com.lanbero.operator.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.databinding.FragmentChatListBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class ChatListFragment2 extends BaseFragment implements IChatListHandler{

    FragmentChatListBinding binding;

    IChatListVM chatListVM;

    public ChatListFragment2(){

    }

    /**
     * The fragment takes no parameters, so it gets an empty argument bundle.
     */
    public static ChatListFragment2 newInstance() {

        Bundle args = new Bundle();

        ChatListFragment2 fragment = new ChatListFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public IBaseVM setVM() {
        chatListVM = new ChatListVM(this);
        adapter.setMyItemClickListener(new MyItemClickListener<ChatListItemVO>() {
            @Override
            public void onItemClick(ChatListItemVO data, int position) {
                // Opens the chat for the tapped row, using that row's conversation id and type.
                ChatActivity.startActivity(getContext(),data.conversationId,data.conversationType);
            }
        });
        return chatListVM;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_list, null, false);
        binding.layoutEmpty.txtEmpty.setText("您还没有聊天纪录");
        initRecycleView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the list is reloaded each time the fragment starts again.
        refreshChatList();
    }

    private void initRecycleView() {
        binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChatListAdapter(getContext());
        binding.recycleView.setAdapter(adapter);
    }

    ChatListAdapter adapter;

    @Override
    public void refreshChatList(){
        // Nothing is loaded while the view model has not been created.
        if(chatListVM!=null){
            // observeOn moves delivery to the main thread, because the handler updates the adapter
            // and the binding's views.
            chatListVM.loadChatList().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<List<ChatListItemVO>>(getContext(),false) {
                @Override
                public void onNext1(List<ChatListItemVO> chatListItemVOS) {
                    // An empty result clears the adapter and shows the empty layout.
                    if(chatListItemVOS.size()>0){
                        adapter.onRefreshData(chatListItemVOS);
                        binding.layoutEmpty.setEmptyVisible(false);
                    }else{
                        adapter.onRefreshData(chatListItemVOS);
                        binding.layoutEmpty.setEmptyVisible(true);
                    }
                }
            });
        }
    }

}
