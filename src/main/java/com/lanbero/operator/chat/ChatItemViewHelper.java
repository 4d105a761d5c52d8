/*
 * Builds the Android view for one chat message bubble and caches it. The constructor copies type,
 * body and direction out of a ChatItemVO. On its first call, getView builds the view through
 * createView and returns the same instance on every later call, so the view stays bound to the
 * first Context passed. createView picks a builder by message type, then applies shared styling: a
 * bubble background and padding that depend on the side, and FrameLayout gravity to the right when
 * sendOrReceive is true and to the left otherwise.
 */
package com.lanbero.operator.chat;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.lanbero.operator.R;
import com.lanbero.operator.databinding.ViewChatMyLocBinding;

/**
 * 聊天内容viewHelper
 */
public class ChatItemViewHelper {
    /**  发送消息类型 */
    private int msgType;
    /** 消息内容  */
    private String msgBody;
    /** 自己发的还是别人发的 */
    private boolean sendOrReceive;
    /** 视图  */
    private View itemView;

    /**
     * The values are read once here, so later changes to the ChatItemVO fields do not reach this
     * helper or its cached view.
     */
    public ChatItemViewHelper(ChatItemVO chatItemVO) {
        this.msgType = chatItemVO.msgType;
        this.msgBody = chatItemVO.content;
        this.sendOrReceive = chatItemVO.sendOrReceive;
    }

    private View createView(Context context) {
        View v = null;
        // 0、4: 文本，1: 语音，2: 位置，3: 图片
        switch (msgType) {
            case 0:
            case 4:
                v = createTextView(context);
                break;
            case 1:
                v = createVoiceView(context);
                break;
            case 2:
                v = createMapView(context);
                break;
            case 3:
                v = createImgView(context);
                break;
            default:
                TextView textView = new TextView(context);
                textView.setText("未定义的消息类型");
                v = textView;
                break;
        }
        // The padding is read once in pixels and applied on all four sides of every bubble except
        // a location bubble.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.common_padding);
        int gravity = sendOrReceive ? Gravity.RIGHT | Gravity.CENTER : Gravity.LEFT | Gravity.CENTER;
        // A location card (type 2) draws its own layout, so the bubble background becomes
        // transparent and the padding is cleared. Every other type gets the left or right bubble
        // drawable that matches sendOrReceive.
        if (msgType == 2) {
            v.setBackgroundColor(context.getColor(R.color.transparent));
            v.setPadding(0, 0, 0, 0);
        } else {
            int bg = sendOrReceive ? R.drawable.bg_chat_item_content_right : R.drawable.bg_chat_item_content_left;
            v.setBackgroundResource(bg);
            v.setPadding(padding, padding, padding, padding);
        }
        // The text and voice builders set FrameLayout.LayoutParams in advance, so the cast holds
        // for them and only the gravity changes. The location view is inflated with a null parent,
        // and the fallback TextView is bare, so both have no params. New WRAP_CONTENT params that
        // carry the gravity are created for them. For example, sendOrReceive true gives
        // RIGHT|CENTER.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.gravity = gravity;
        } else {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity);
            v.setLayoutParams(layoutParams);
        }
        return v;
    }

    /**
     * The view is built with CommonTextStyle as its default style resource and given wrap-content
     * FrameLayout params, so createView only has to set the gravity. The text colour is white when
     * sendOrReceive is true and common_content otherwise.
     */
    private View createTextView(Context context) {
        TextView textView = new TextView(context, null, 0, R.style.CommonTextStyle);
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        textView.setText(msgBody);
        textView.setTextColor(context.getColor(sendOrReceive ? R.color.common_white : R.color.common_content));
        return textView;
    }

    /**
     * Builds a horizontal row holding a label and a volume icon, with the chat_item_common_padding
     * margin on both sides of the icon. The child order depends on the side: when sendOrReceive is
     * true the label comes before the icon, otherwise the icon comes first.
     */
    private View createVoiceView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setTextColor(context.getColor(sendOrReceive ? R.color.common_white : R.color.common_content));
        textView.setText("");
        ImageView imgVolume = new ImageView(context);
        LinearLayout.LayoutParams imgLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int common_padding = context.getResources().getDimensionPixelSize(R.dimen.chat_item_common_padding);
        imgLayout.setMargins(common_padding, 0, common_padding, 0);
        imgVolume.setLayoutParams(imgLayout);
        imgVolume.setImageResource(sendOrReceive ? R.drawable.ic_chat_item_voice_left : R.drawable.ic_chat_item_voice_right);
        if (sendOrReceive) {
            linearLayout.addView(textView);
            linearLayout.addView(imgVolume);
        } else {
            linearLayout.addView(imgVolume);
            linearLayout.addView(textView);
        }
        return linearLayout;
    }

    private View createImgView(Context context) {

        return null;
    }

    /**
     * Inflates the location layout through data binding with no parent. It passes the side flag
     * and wraps the body in a coordinate label, so a body "x" becomes 坐标(x).
     * executePendingBindings applies these values at once, so the root is filled in before
     * createView styles it.
     */
    private View createMapView(Context context){
        ViewChatMyLocBinding viewChatMyLocBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.view_chat_my_loc,null,false);
        viewChatMyLocBinding.setSendOrReceive(sendOrReceive);
        viewChatMyLocBinding.setCoordinates("坐标("+msgBody+")");
        viewChatMyLocBinding.executePendingBindings();
        return viewChatMyLocBinding.getRoot();
    }

    /**
     * Creates the view lazily. A later call ignores its context argument and returns the view
     * built the first time.
     */
    public View getView(Context context){
        if(itemView==null){
            itemView = createView(context);
        }
        return itemView;
    }
}
