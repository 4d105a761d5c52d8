/*
 * Posts notifications through one process-wide instance. The three public methods each choose a
 * channel, title, text and icon and pass them to show. That method creates the channel on Android
 * O and later, builds the notification and posts it under a fresh id. Chat messages and
 * announcements share one channel, and fence alerts use the other.
 */
package com.lanbero.operator.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lanbero.operator.common.data.other.ChatRecordBean;
import com.lanbero.solrotra_rx.push.message.SysMessage;

/**
 * Notifications for chat messages, announcements and fence alerts. A tap opens the app.
 */
public class NotifyCationHelper {

    private static final String CHANNEL_MESSAGE = "message";
    private static final String CHANNEL_FENCE = "fence";

    private static NotifyCationHelper instance;
    /**
     * Incremented before each post, so the first notification gets id 1 and each later one a new
     * id; earlier notifications therefore stay on screen instead of being replaced.
     */
    private int notifyId;

    public static synchronized NotifyCationHelper getInstance() {
        if (instance == null) {
            instance = new NotifyCationHelper();
        }
        return instance;
    }

    public void showNotifyOnFenceTips(Context context, String content) {
        show(context, CHANNEL_FENCE, "围栏提醒", "围栏提醒", content, android.R.drawable.ic_dialog_alert);
    }

    public void showNotifyOnReceiveSysMsg(Context context, SysMessage sysMessage) {
        show(context, CHANNEL_MESSAGE, "消息通知", sysMessage.getTitle(), sysMessage.getMsg(), android.R.drawable.stat_notify_chat);
    }

    public void showNotifyCationOnReciverMsg(Context context, ChatRecordBean chatRecordBean) {
        // Voice and other non-text messages show their kind instead of their content.
        String content = chatRecordBean.getMsgType() == 0 ? chatRecordBean.getContent() : "[新消息]";
        show(context, CHANNEL_MESSAGE, "消息通知", chatRecordBean.getConversationName(),
                chatRecordBean.getSenderName() + "：" + content, android.R.drawable.stat_notify_chat);
    }

    /**
     * Synchronized on the single instance, so concurrent posts each read and increment notifyId in
     * turn and get distinct ids.
     */
    private synchronized void show(Context context, String channelId, String channelName, String title, String content, int icon) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The platform allows creating a channel that already exists, so this runs on every
            // post.
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // Without a launch intent the notification is still posted but has no tap action.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(++notifyId, builder.build());
    }
}
