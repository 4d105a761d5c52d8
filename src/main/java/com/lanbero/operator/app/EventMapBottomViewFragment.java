/*
 * Bottom panel on a map that shows one SolrotraEvent: its title, reporter, time, description and
 * photo thumbnails. show binds a fresh EventOfBottomViewVO, converts the event's image paths to
 * absolute ones for the ImageAdapter and reveals the fragment, while hide conceals it. The isShow
 * flag stops show and hide from committing a transaction when the panel is already in the
 * requested state. Tapping a thumbnail opens a full-screen preview of all photos, starting at the
 * tapped one.
 */
package com.lanbero.operator.app;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.base.selectphoto.GlideEngine;
import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.util.BaseTask;
import com.lanbero.solrotra_rx.util.upload.UploadItem;
import com.lanbero.operator.R;
import com.lanbero.operator.common.map.IBaseMapBottomFragment;
import com.lanbero.operator.databinding.MapBottomAppConvenientRecordBinding;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class EventMapBottomViewFragment extends BaseFragment implements IBaseMapBottomFragment<SolrotraEvent> {
    MapBottomAppConvenientRecordBinding binding;
    ImageAdapter adapter;
    /**
     * Starts false, so the first call to show commits a show transaction.
     */
    public boolean isShow = false;
    SolrotraEvent solrotraEvent;


    @Override
    protected View onCreateView(LayoutInflater inflater) {
        // The binding's handler is this fragment, so click expressions in the layout call its
        // methods.
        binding = DataBindingUtil.inflate(inflater, R.layout.map_bottom_app_convenient_record,null,false);
        binding.setHandler(this);
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter() {
        adapter = new ImageAdapter(getContext());
        adapter.setMyItemClickListener(new MyItemClickListener<String>() {
            @Override
            public void onItemClick(String data, int position) {
                // The preview needs LocalMedia objects, so each path now in the adapter is wrapped
                // in the same order, and position picks the first one shown.
                List<LocalMedia> selectList = new ArrayList<>();

                for(String str:adapter.mDataList){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(str);
                    selectList.add(localMedia);
                }

                PictureSelector.create(EventMapBottomViewFragment.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
        binding.setAdapter(adapter);
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    public static EventMapBottomViewFragment newInstance() {
        Bundle args = new Bundle();
        EventMapBottomViewFragment fragment = new EventMapBottomViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void show(SolrotraEvent solrotraEvent) {
        this.solrotraEvent = solrotraEvent;
        binding.setVo(new EventOfBottomViewVO(solrotraEvent));
        List<String> photos = new ArrayList<>();
        for (UploadItem uploadItem:solrotraEvent.getImages()){
            // Uses the same path conversion the VO applies for picList, but the adapter keeps its
            // own list.
            photos.add(BaseTask.getImgAbsolutePath(uploadItem.getPath()));
        }
        adapter.onRefreshData(photos);
        // Only the first show after a hide commits a transaction, and repeated show calls just
        // rebind the data.
        if (!isShow){
            getFragmentManager().beginTransaction().show(this).commit();
        }
        isShow = true;
    }

    @Override
    public void hide() {
        if (isShow){
            getFragmentManager().beginTransaction().hide(this).commit();
        }
        isShow = false;
    }

    @Override
    public boolean isShow() {
        return isShow;
    }
}
