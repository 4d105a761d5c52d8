/*
 * Binds ThematicItemVO rows for the map sidebar, each with an icon and a visibility switch. Switch
 * changes are passed to an optional listener as the row position plus the new checked state.
 */
package com.lanbero.operator.thematic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.operator.R;
import com.lanbero.operator.common.IconBitmapManager;
import com.lanbero.operator.databinding.ItemThematicMapSidebarBinding;

public class ThematicMapSidebarAdapter extends BaseBindingAdapter<ThematicItemVO,BaseBindViewHolder> {
    /**
     * The listener may be null; switch changes are then ignored.
     */
    public ToggleItemChangeListener toggleItemChangeListener;

    public void setToggleItemChangeListener(ToggleItemChangeListener toggleItemChangeListener) {
        this.toggleItemChangeListener = toggleItemChangeListener;
    }

    public ThematicMapSidebarAdapter(Context context) {
        super(context);
    }

    public interface ToggleItemChangeListener{
        void onItemChange(int position,boolean isChecked);
    }
    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ItemThematicMapSidebarBinding itemThematicMapSidebarBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_thematic_map_sidebar,
                parent,
                false);
        return new BaseBindViewHolder(itemThematicMapSidebarBinding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        ItemThematicMapSidebarBinding itemThematicMapSidebarBinding = holder.getBinding();
        // The view object is set before the listener and the icon, and pending bindings are
        // flushed at the end of onBindVH.
        itemThematicMapSidebarBinding.setVo(mDataList.get(position));


        Switch toggle = itemThematicMapSidebarBinding.getRoot().findViewById(R.id.toggle_layer_visible);
        // A new listener is set on every bind, replacing the previous row's listener on a recycled
        // view. The position it reports is the one captured at bind time.
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (toggleItemChangeListener!=null){
                    toggleItemChangeListener.onItemChange(position,isChecked);
                }
            }
        });


        // The icon is drawn from the row's data directly into the ImageView rather than through
        // the binding.
        IconBitmapManager.drawIconInImageView(itemThematicMapSidebarBinding.imgIcon,mDataList.get(position));
        // Applies the bindings immediately so that a recycled row never shows the previous item's
        // data for a frame.
        itemThematicMapSidebarBinding.executePendingBindings();
    }
}
