package com.lanbero.operator.event;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.base.selectphoto.GlideEngine;
import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyGridItemDecoration;
import com.lanbero.operator.databinding.ActivityEventDetailBinding;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class EventDetailActivity extends BaseActivity {
    ActivityEventDetailBinding binding;
    RecyclerView recycleview_photos;
    EventDeailImageAdapter imageAdapter;
    @Override
    public View onCreate(Bundle bundle, LayoutInflater layoutInflater) {
        setTitle("事件详情");
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_event_detail, null, false);
        // Precondition: the activity must be launched through startActivity below, so the extras
        // hold an event under "solrotraEvent"; the VO constructor and initRecycleView both
        // dereference it.
        solrotraEvent = (SolrotraEvent) getIntent().getExtras().getSerializable("solrotraEvent");
        binding.setVo(new EventDetailVO(solrotraEvent));
        initRecycleView();
        return binding.getRoot();
    }

    SolrotraEvent solrotraEvent;
    List<LocalMedia> localMediaList;
    private void initRecycleView(){
        List<String> imgs = solrotraEvent.getAbsoluteFilePath();
        List<String> newImgs;
        newImgs = new ArrayList<>();
        localMediaList = new ArrayList<>();
        // A null image list keeps 3 columns and shows an empty grid.
        int spanCount = 3;
        if (imgs != null){
            int size = imgs.size();
            // Columns follow the image count: 1 image gives 1 column, 2 or 4 give 2 (so 4 images
            // form a 2x2 square), and 0, 3 or 5 and more give 3.
            if (size == 1){
                spanCount = 1;
            }else if (size == 2 || size == 4){
                spanCount = 2;
            }else {
                spanCount = 3;
            }
            for (String s : imgs){
                // Each path is rewritten once, before it goes into both lists, so adapter position
                // i and preview index i always refer to the same image.
                if (s.contains("local://")){
                    s = s.replace("local://", "file://");
                }
                newImgs.add(s);
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(s);

                localMediaList.add(localMedia);
            }
        }

        recycleview_photos = binding.getRoot().findViewById(R.id.recycleview_photos);
        recycleview_photos.setLayoutManager(new GridLayoutManager(recycleview_photos.getContext(), spanCount));
        recycleview_photos.addItemDecoration(new MyGridItemDecoration(getResources().getDimensionPixelOffset(R.dimen.common_padding)));
        imageAdapter = new EventDeailImageAdapter(mContext);
        imageAdapter.onRefreshData(newImgs);
        imageAdapter.setMyItemClickListener(new MyItemClickListener<String>() {
            @Override
            public void onItemClick(String s, int i) {
                // The preview is portrait-only with downloading disabled, and it starts at the
                // tapped position i within localMediaList.
                PictureSelector.create(EventDetailActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(i, localMediaList);

            }
        });
        recycleview_photos.setAdapter(imageAdapter);
    }

    /**
     * The event travels as a Serializable extra under "solrotraEvent", the key onCreate reads back.
     */
    public static void startActivity(Context context, SolrotraEvent solrotraEvent){
        Bundle bundle = new Bundle();
        bundle.putSerializable("solrotraEvent", solrotraEvent);
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The screen needs no view model; all its data comes from the intent extra.
     */
    @Override
    public IBaseVM setVM() {
        return null;
    }
}
