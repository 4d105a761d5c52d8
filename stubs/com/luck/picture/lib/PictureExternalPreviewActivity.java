// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves: the
// full-screen preview of a list of pictures, one page each, swiped sideways, opened at the given
// position and loaded through the app's image engine. With download on, a long press saves the
// shown picture to the system gallery.
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.engine.ImageEngine;

public class PictureExternalPreviewActivity extends Activity {
    static final String EXTRA_PATHS = "picture_paths";
    static final String EXTRA_POSITION = "picture_position";
    static final String EXTRA_THEME = "picture_theme";
    static final String EXTRA_ORIENTATION = "picture_orientation";
    static final String EXTRA_DOWNLOAD = "picture_download";

    static ImageEngine imageEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getIntent().getIntExtra(EXTRA_ORIENTATION, -1));
        final String[] paths = getIntent().getStringArrayExtra(EXTRA_PATHS);
        final boolean download = getIntent().getBooleanExtra(EXTRA_DOWNLOAD, false);

        RecyclerView pager = new RecyclerView(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each page is a plain ImageView with no pinch or double-tap zoom, unlike the
                // library's preview, whose pages are zoomable PhotoView images.
                ImageView view = new ImageView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final ImageView view = (ImageView) holder.itemView;
                view.setImageDrawable(null);
                if (imageEngine != null) {
                    imageEngine.loadImage(view.getContext(), paths[position], view);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                if (download) {
                    // A long press saves the shown picture at once, while the library's preview
                    // first asks in a dialog whether to save it.
                    view.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            save(view.getDrawable());
                            return true;
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return paths == null ? 0 : paths.length;
            }
        });
        pager.scrollToPosition(getIntent().getIntExtra(EXTRA_POSITION, 0));
        setContentView(pager);
    }

    private void save(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
        Toast.makeText(this, uri != null ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
    }
}
