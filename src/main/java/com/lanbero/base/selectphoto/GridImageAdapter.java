/*
 * Shows the picked media as a grid of thumbnails, followed by an add tile while fewer than
 * selectMax are picked. The list is set by reference and edited in place when a delete badge
 * removes a row, so the caller's list sees each removal. Thumbnails load through ImageLoadHelper,
 * which tags each image view with its path so that a recycled row drops a stale result. A tap on a
 * picture reports its current adapter position to the OnItemClickListener; a tap on the add tile
 * calls the add listener instead.
 */
package com.lanbero.base.selectphoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.base.R;
import com.lanbero.base.img.ImageLoadHelper;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures (gv_filter_image), each with a delete badge. While fewer than selectMax
 * are picked, it ends in an add tile that calls onAddPicClickListener.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9 pictures; setSelectMax changes the count at which the add tile disappears.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the list by reference; the caller notifies.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra row for the add tile while fewer than selectMax are picked: 3 of 9 gives 4
        // rows, while 9 of 9 gives 9.
        return getData().size() < selectMax ? getData().size() + 1 : getData().size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Reached only while the add tile is shown, because picture rows span positions 0 to size
        // - 1.
        if (position == getData().size()) {
            // 最后一项为继续添加图片的图标
            holder.mImg.setImageResource(R.drawable.ic_add_image);
            holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            holder.mIvDel.setVisibility(View.INVISIBLE);
            // Cleared so that a recycled holder does not keep a picture row's tap handler.
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.mImg.setOnClickListener(null);
        // setOnClickListener(null) leaves the image clickable after the add tile set a listener on
        // it; turning clickable off lets taps reach itemView.
        holder.mImg.setClickable(false);
        holder.mIvDel.setVisibility(View.VISIBLE);
        holder.mIvDel.setOnClickListener(v -> {
            // The position is read at tap time, because earlier removals shift rows after they
            // were bound.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && list.size() > index) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds the rows from index onward, so they and the add tile redraw at their new
                // places.
                notifyItemRangeChanged(index, list.size());
            }
        });
        LocalMedia media = list.get(position);
        // A compressed picture shows its compressed file rather than the original.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        ImageLoadHelper.loadImageForSelectPhoto(holder.itemView.getContext(), path, holder.mImg);
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
        }
    }
}
