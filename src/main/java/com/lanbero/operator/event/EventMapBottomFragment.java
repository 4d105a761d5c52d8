/*
 * Bottom panel over the event map. It builds its own EventMapVM from the same "solrotraEvent"
 * argument the map fragment uses, loads an EventMapVO and binds it. The detail and position
 * buttons are forwarded to the handler set by the parent. Pictures are previewed here directly,
 * and close hides the panel. The handler is held weakly, so setHandler must be called before
 * detail or position is tapped, and a cleared reference makes those taps do nothing.
 */
package com.lanbero.operator.event;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.selectphoto.GlideEngine;
import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.databinding.FragmentEventMapBottomBinding;
import com.lanbero.util.EmptyUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EventMapBottomFragment extends BaseFragment implements IHandlerEventMap {
    IEventMapVM vm;
    FragmentEventMapBottomBinding binding;
    WeakReference<IHandlerEventMap> handler;

    @Override
    public IBaseVM setVM() {
        // If building the VM or starting the load throws, an error is shown, the hosting activity
        // is finished and null is returned in place of a VM.
        try {
            vm = new EventMapVM(getArguments());
            vm.loadDetail()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonViewObserver<EventMapVO>(getContext()) {
                        @Override
                        public void onNext1(EventMapVO eventMapVO) {
                            // The loaded VO is bound on the main thread, where the view can be
                            // touched.
                            binding.setVo(eventMapVO);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            loadError("获取事件信息失败");
            this.getActivity().finish();
            return null;
        }
        return vm;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_map_bottom, null, false);
        binding.setHandler(this);
        return binding.getRoot();
    }

    /**
     * A weak reference keeps this child panel from holding its parent handler alive.
     */
    public void setHandler(IHandlerEventMap handler) {
        this.handler = new WeakReference<>(handler);
    }

    /**
     * Stores the event under "solrotraEvent", the same key EventMapFragment writes, so both VMs
     * are built from equal arguments.
     */
    public static EventMapBottomFragment newInstance(SolrotraEvent solrotraEvent) {
        Bundle args = new Bundle();
        args.putSerializable("solrotraEvent", solrotraEvent);
        EventMapBottomFragment fragment = new EventMapBottomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void detail() {
        if (handler.get() != null) {
            handler.get().detail();
        }
    }

    @Override
    public void position() {
        if (handler.get() != null) {
            handler.get().position();
        }
    }

    @Override
    public void pictures() {
        // When EmptyUtil reports no images, a short message is shown instead of opening an empty
        // preview.
        List<String> imgs = vm.getSolrotraEvent().getAbsoluteFilePath();
        if (EmptyUtil.isEmpty(imgs)) {
            loadSuccess("当前事件没有图片");
            return;
        }

        List<LocalMedia> localMediaList = new ArrayList<>();
        for (String s : imgs) {
            if (s.contains("local://")) {
                s = s.replace("local://", "file://");
            }
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(s);
            localMediaList.add(localMedia);
        }
        // The preview is created from the parent map fragment and always starts at the first
        // image; its orientation is left unspecified, unlike the portrait-only detail screen.
        PictureSelector.create(getParentFragment())
                .themeStyle(R.style.picture_default_style)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isNotPreviewDownload(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(0, localMediaList);
    }

    @Override
    public void close() {
        // The panel is hidden, not removed, so it stays attached to the child fragment manager.
        getFragmentManager()
                .beginTransaction()
                .hide(this)
                .commit();
    }
}
