/*
 * Observable UI state for the chat input bar, bound from layouts. It tracks the more panel, voice
 * or text mode, whether sending is enabled, the typed text and the label of the hold-to-talk
 * button. The constructor sets all three flags to false and loads the button label from resources.
 * contentWatcher then keeps canSend in step with the typed text.
 */
package com.lanbero.operator.chat;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.lanbero.base.databinding.BaseTextWatcher;
import com.lanbero.operator.R;

public class ChatVO {
    /** 显示更多按钮  */
    public ObservableField<Boolean> showMore = new ObservableField<>();
    /** 发送语音还是输入框 */
    public ObservableField<Boolean> voiceOrText = new ObservableField<>();
    /** 发送按钮是否可用  */
    public ObservableField<Boolean> canSend = new ObservableField<>();
    /** 文本内容 */
    public ObservableField<String> content = new ObservableField<>();
    /** 语音按钮内容 */
    public ObservableField<String> speakButtonTxt = new ObservableField<>();

    public BaseTextWatcher contentWatcher;

    public ChatVO(Context context) {
        // Setting an initial value means showMoreChange can unbox showMore.get() without a null.
        showMore.set(false);
        voiceOrText.set(false);
        canSend.set(false);
        speakButtonTxt.set(context.getString(R.string.chat_bottom_voice_btn_txt_longclick_to_record));
        contentWatcher = new BaseTextWatcher() {
            @Override
            public void onTextChange(String s) {
                // Any non-empty text enables sending, even whitespace only. A null or empty string
                // disables it.
                if(!TextUtils.isEmpty(s)){
                    canSend.set(true);
                }else{
                    canSend.set(false);
                }
            }
        };
    }

    public void setShowMore(boolean show){
        showMore.set(show);
    }

    public void showMoreChange(){
        // Flips the current value, so two calls in a row return the panel to its starting state.
        showMore.set(!showMore.get());
    }

    public void voiceOrText(boolean voiceOrText) {
        this.voiceOrText.set(voiceOrText);
    }
    public void canSend(boolean canSend){
        this.canSend.set(canSend);
    }

    public void changeSpeakButtonTxt(String txt) {
        this.speakButtonTxt.set(txt);
    }
}
