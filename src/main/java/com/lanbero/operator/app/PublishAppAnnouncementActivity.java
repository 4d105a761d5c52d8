/*
 * Lets a user type an announcement and publish it for the SolrotraApp passed in the intent.
 * startActivity puts the app into the extras, setVM builds PublishAnnouncementVM from them, and
 * the bound layout reaches publishAnnouncement through the handler set on the binding. Success
 * shows a message and closes the screen; failure shows an error and leaves it open.
 */
package com.lanbero.operator.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.operator.R;
import com.lanbero.operator.databinding.ActivityPublishAnnouncementBinding;

public class PublishAppAnnouncementActivity extends BaseActivity implements IHandlerPublishAnnouncement {

    ActivityPublishAnnouncementBinding binding;

    PublishAnnouncementVO vo;

    IPublishAnnouncementVM vm;

    /**
     * If building the view model throws, for example when the intent has no extras, the screen
     * reports the error, finishes and returns null; vm then stays null and publishAnnouncement
     * does nothing.
     */
    @Override
    public IBaseVM setVM() {
        try {
            vm = new PublishAnnouncementVM(getIntent().getExtras());
        } catch (Exception e) {
            loadError("bundle异常");
            finish();
            return null;
        }
        return vm;
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        setTitle("发布公告");
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_publish_announcement, null, false);
        // The VO backs the form fields, while the handler receives title and content as arguments.
        binding.setHandler(this);
        vo = new PublishAnnouncementVO();
        binding.setVo(vo);
        return binding.getRoot();
    }

    @Override
    public void publishAnnouncement(String title, String content) {
        if (vm != null) {
            vm.publish(mContext, title, content, new PushCallBack() {
                @Override
                public void success() {
                    loadSuccess("发布成功");
                    finish();
                }

                @Override
                public void fail(SolrotraErrorMsg solrotraErrorMsg) {
                    loadError("发布失败");
                }
            });
        }
    }

    /**
     * The "solrotraApp" key must match the one PublishAnnouncementVM reads. SolrotraApp is passed as
     * a Serializable extra.
     */
    public static void startActivity(Context context, SolrotraApp solrotraApp) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("solrotraApp", solrotraApp);
        Intent intent = new Intent();
        intent.setClass(context, PublishAppAnnouncementActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
