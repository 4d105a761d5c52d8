/*
 * Opens a chat screen for one conversation. startActivity packs the conversation id and type into
 * the intent extras, and setFragment reads them back to build the ChatFragment that fills the
 * parent layout. No view model is supplied at the activity level.
 */
package com.lanbero.operator.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class ChatActivity extends BaseFragmentActivity {

    ChatFragment chatFragment;

    /**
     * 子类重写此方法，将自己的fragment放在该位置，以替换掉父类布局中的占位符fragment
     * @return
     */
    @Override
    public Fragment setFragment() {
        // getExtras() is null if the activity was started without extras, so this relies on being
        // launched through startActivity below, which always adds both keys.
        Bundle bundle = getIntent().getExtras();
        chatFragment = ChatFragment.newInstance(bundle.getInt("conversationId"), bundle.getInt("conversationType"));
        return chatFragment;
    }

    /**
     * The keys written here must match the ones setFragment reads. ChatFragment.newInstance uses
     * the same keys again for its arguments.
     */
    public static void startActivity(Context context,int conversationId, int conversationType){
        Bundle bundle = new Bundle();
        bundle.putInt("conversationId", conversationId);
        bundle.putInt("conversationType",conversationType);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, ChatActivity.class);
        context.startActivity(intent);
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
