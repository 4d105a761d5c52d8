/*
 * Static helpers for binding views: grid RecyclerView setup, visibility, image loading with a
 * placeholder, HTML text, custom card drawing and the chat send-state icon. The only state is a
 * map from chat-state ImageViews to their running spin animators, which lets onChatMsgStateChange
 * stop an earlier spinner when a recycled view gets a new state.
 */
package com.lanbero.operator.common;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.img.ImageLoadHelper;
import com.lanbero.operator.R;
import com.lanbero.operator.app.AppItemVO;
import com.lanbero.operator.common.widget.AppModelCard;
import com.lanbero.operator.common.widget.CommonCard;
import com.lanbero.operator.home.CommonCardVO;
import com.lanbero.util.EmptyUtil;

import java.util.Map;
import java.util.WeakHashMap;

public class SolrotraDataBindingAdapter {
    /**
     * Keys are held weakly by WeakHashMap, and each view has at most one entry, which is removed
     * or replaced on every state change.
     */
    private static final Map<ImageView, ObjectAnimator> CHAT_STATE_ANIMATORS = new WeakHashMap<>();

    public static void setGridAdapter(RecyclerView view, BaseBindingAdapter adapter, int spanCount) {
        view.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(view.getContext(), spanCount);
        view.setLayoutManager(manager);
        adapter.notifyDataSetChanged();
    }


    /**
     * 设置grid的时候，可以设置间距
     *
     * @param space     px
     */
    public static void setGridAdapter(RecyclerView view, BaseBindingAdapter adapter, int spanCount, int space) {
        view.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(view.getContext(), spanCount);
        view.setLayoutManager(manager);
        MyGridItemDecoration decoration = new MyGridItemDecoration(space);
        view.addItemDecoration(decoration);
        adapter.notifyDataSetChanged();
    }


    public static void setVisiable(View view, boolean visiable) {
        if (visiable) {
            view.setVisibility(View.VISIBLE);
        } else {
            // Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
            view.setVisibility(View.GONE);
        }

    }

    /**
     * @param Url  图片链接
     */
    public static void loadImage(ImageView view, String Url, Drawable placeHolder) {
        loadImage(view, Url, placeHolder, true);
    }

    public static void loadImage(ImageView view, String Url, Drawable placeHolder, boolean isRound) {
        if (!isRound) return;
        try {
            // An empty URL, or a load that throws, shows the placeholder instead.
            if (!EmptyUtil.isEmpty(Url)) {
                ImageLoadHelper.loadimage(view, Url);
            } else {
                view.setImageDrawable(placeHolder);
            }
        } catch (Exception e) {
            view.setImageDrawable(placeHolder);
        }

    }

    public static void setHtmlText(TextView textView, String html) {
        // FROM_HTML_MODE_LEGACY separates block elements with blank lines, as the older
        // single-argument fromHtml did.
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }

    public static void initValue(AppModelCard cardView, AppItemVO itemVO) {
        cardView.drawView(itemVO.iconLeft, itemVO.iconMiddle, itemVO.iconRight, itemVO.typeName, itemVO.updateTime, itemVO.appName, itemVO.color, itemVO.subColor);
    }

    public static void initValue(CommonCard cardView, CommonCardVO cardVO) {
        cardView.drawView(cardVO.title, cardVO.subTitle, cardVO.mainColor, cardVO.subColor, cardVO.icon);
    }

    // state: 2 发送失败，1 发送成功，其余为发送中
    public static void onChatMsgStateChange(ImageView imageView, int state) {
        // The previous spinner for this view is stopped first, so a recycled view does not keep
        // spinning after it moves to a sent or failed state.
        ObjectAnimator running = CHAT_STATE_ANIMATORS.remove(imageView);
        if (running != null) {
            running.cancel();
        }
        // cancel leaves the view at whatever angle it had reached, so rotation is reset before the
        // new icon is shown.
        imageView.setRotation(0);
        if (state == 2) {
            imageView.setImageDrawable(imageView.getContext().getDrawable(R.drawable.ic_char_eror));
        } else if (state == 1) {
            imageView.setImageDrawable(imageView.getContext().getDrawable(R.drawable.ic_chat_yes));
        } else {
            imageView.setImageDrawable(imageView.getContext().getDrawable(R.drawable.ic_chat_wait));
            // Makes one full turn every 3000 ms at constant speed and repeats until the next call
            // for this view cancels it. For example, state 0 starts the spin, and a later state 1
            // cancels it and shows the check icon upright.
            ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", 0, 360);
            animator.setDuration(3000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.start();
            CHAT_STATE_ANIMATORS.put(imageView, animator);
        }
    }
}
