/*
 * RecyclerView adapter for an event's image grid, mixing locally picked media (LocalMedia wrapped
 * in EventImageMedia) with images that already have a network path. While the list holds fewer
 * than selectMax items, one extra trailing cell acts as an add button and calls
 * onAddPicClickListener. Each image cell has a delete icon that removes its item and notifies the
 * view. setLocalList swaps only the local entries and keeps the network ones, and getLocalData
 * pulls the local entries back out in list order.
 */
package com.lanbero.operator.event;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.base.img.ImageLoadHelper;
import com.lanbero.base.selectphoto.OnItemClickListener;
import com.lanbero.base.selectphoto.OnItemLongClickListener;
import com.lanbero.operator.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditEventImageAdapter
        extends RecyclerView.Adapter<EditEventImageAdapter.ViewHolder> {

    /**
     * View type of the trailing add cell; TYPE_PICTURE marks every cell that shows a list item.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    public static final String TAG = "PictureSelector";
    private LayoutInflater mInflater;

    private onAddPicClickListener mOnAddPicClickListener;

    /**
     * setList replaces this list and setLocalList(null) resets it; getData returns an empty list
     * in its place when it is null.
     */
    private List<EventImageMedia> list = new ArrayList<>();
    /**
     * Cap on the number of items; once the list reaches it, the add cell is no longer counted.
     */
    private int selectMax = 9;

    /**
     * Accepts NO_POSITION and indexes past the end and ignores both. notifyItemRangeChanged
     * rebinds the cells from position onward so they show their shifted data. Any exception is
     * printed and swallowed.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {

                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Stores the given list itself, so later deletes change the caller's list. No notify is sent
     * here.
     */
    public void setList(List<EventImageMedia> list) {
        this.list = list;
    }


    /**
     * null clears everything, network items included. Otherwise local items are dropped and the
     * new ones are appended after the remaining network items. Example: [netA, localB] with [C, D]
     * becomes [netA, C, D]. No notify is sent.
     */
    public void setLocalList(List<LocalMedia> localMediaList) {
        if (localMediaList == null) {
            this.list = new ArrayList<>();
        } else {
            deleteAllLocalMedia();
            List<EventImageMedia> data = getData();
            for (LocalMedia localMedia : localMediaList) {
                data.add(new EventImageMedia(localMedia));
            }

        }
    }

    /**
     * iterator.remove lets items be dropped during the loop without a
     * ConcurrentModificationException.
     */
    public void deleteAllLocalMedia() {
        List<EventImageMedia> data = getData();
        Iterator<EventImageMedia> iterator = data.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isLocalMedia) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns the live list, so callers that add or remove items change the adapter's data
     * directly.
     */
    public List<EventImageMedia> getData() {

        return list == null ? new ArrayList<>() : list;
    }

    public List<LocalMedia> getLocalData() {
        List<LocalMedia> r = new ArrayList<>();
        for (EventImageMedia media : getData()) {
            if (media.isLocalMedia) {
                r.add(media.localMedia);
            }
        }
        return r;
    }

    /**
     * Unlike delete, this sends no notify and has no bounds check, so an index out of range
     * throws.
     */
    public void remove(int position) {
        if (list != null) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {

        // Example: with 3 items and a cap of 9 there are 4 cells, the last one being the add cell.
        // With 9 items there are 9 cells.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell sits at index list.size(). When the list is full, no position reaches that
        // index, so every cell is a picture.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    public EditEventImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; onBindViewHolder decides what it shows.
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //最后一项为继续添加图片的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.drawable.ic_add_image);
            holder.mImg.setOnClickListener((view) -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE hides the delete icon but keeps its space, so the add cell stays the same
            // size as image cells.
            holder.mIvDel.setVisibility(View.INVISIBLE);

        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(v -> {
                // The position is read when the icon is tapped, not at bind time, because earlier
                // deletes shift items without rebinding this holder.
                int index = holder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                }
            });
            // Safe to index because the add cell, whose position equals list.size(), took the
            // other branch.
            EventImageMedia imageMedia = list.get(position);
            // These early returns skip image loading and listener setup, so the recycled views
            // keep what they last showed.
            if (imageMedia == null) return;

            if (imageMedia.isLocalMedia) {

                if (imageMedia.localMedia == null) return;
                if (TextUtils.isEmpty(imageMedia.localMedia.getPath())) return;

                int mimeType = imageMedia.localMedia.getChooseModel();
                final boolean isAudio = mimeType == PictureMimeType.ofAudio();
                String path;
                // Path choice: cut but not compressed gives the cut path, any compressed item
                // gives the compress path, and anything else gives the original. Example: cut and
                // compressed gives getCompressPath().
                if (imageMedia.localMedia.isCut() && !imageMedia.localMedia.isCompressed()) {
                    // 裁剪过
                    path = imageMedia.localMedia.getCutPath();
                } else if (imageMedia.localMedia.isCompressed()
                        || (imageMedia.localMedia.isCut() && imageMedia.localMedia.isCompressed())) {
                    // 压缩过
                    path = imageMedia.localMedia.getCompressPath();
                } else {
                    // 原图
                    path = imageMedia.localMedia.getPath();
                }

                long duration = imageMedia.localMedia.getDuration();
                // The duration label is shown only for audio or video media.
                holder.tvDuration.setVisibility(isAudio
                        || PictureMimeType.eqVideo(imageMedia.localMedia.getMimeType())
                        ? View.VISIBLE : View.GONE);
                if (isAudio) {
                    holder.tvDuration.setVisibility(View.VISIBLE);
                    // The audio icon marks audio items; every other item gets the video icon.
                    holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
                } else {
                    holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
                }
                holder.tvDuration.setText(DateUtils.formatDurationTime(duration));

                if (mimeType == PictureMimeType.ofAudio()) {
                    // Audio items show a placeholder image instead of loading the file.
                    holder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
                } else {

                    String imagePath;
                    if (path.startsWith("content://") && !imageMedia.localMedia.isCut() && !imageMedia.localMedia.isCompressed()) {
                        imagePath = String.valueOf(Uri.parse(path));
                    } else {
                        imagePath = path;
                    }


                    ImageLoadHelper.loadImageForSelectPhoto(holder.itemView.getContext(), imagePath, holder.mImg);
                }
            } else {
                // A network item with an empty path is left unloaded and gets no click listeners.
                if (TextUtils.isEmpty(imageMedia.internetMedia.absoultePath)) {
                    return;
                }
                // For network items only the icon is set here; the label's visibility keeps its
                // previous value.
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);

                ImageLoadHelper.loadImageForSelectPhoto(holder.itemView.getContext(), imageMedia.internetMedia.absoultePath, holder.mImg);
            }




            //itemView 的点击事件
            if (mItemClickListener != null) {
                // Listeners are attached only if they were set before binding. The position is
                // read at click time and can be NO_POSITION.
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, v);
                });
            }

            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, adapterPosition, v);
                    return true;
                });
            }
        }

    }


    /**
     * Callback fired by tapping the add cell.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;


    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {

        this.mItemClickListener = mItemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener mItemLongClickListener) {

        this.mItemLongClickListener = mItemLongClickListener;
    }

    /**
     * The child views are looked up once per holder and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;

        TextView tvDuration;

        public ViewHolder(View view) {

            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);

        }


    }
}
