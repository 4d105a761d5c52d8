/*
 * Binds each layer row to its item and wires the row's visibility switch. A change to the switch
 * is passed to the registered listener, together with the item and its position, if a listener is
 * set.
 */
package com.lanbero.operator.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.operator.R;

/**
 * One row per SolrotraMapLayerItemVO, each with a visibility switch whose changes are reported to
 * the listener.
 */
public class MapAppSidebarAdapter extends BaseBindingAdapter<SolrotraMapLayerItemVO, BaseBindViewHolder> {

    public ToggleItemChangeListener toggleItemChangeListener;

    public void setToggleItemChangeListener(ToggleItemChangeListener toggleItemChangeListener) {
        this.toggleItemChangeListener = toggleItemChangeListener;
    }

    public interface ToggleItemChangeListener {
        void onItemChange(SolrotraMapLayerItemVO item,int pos, boolean newToggleValue);
    }

    public MapAppSidebarAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_app_map_app_sidebar, parent, false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, final int position) {
        ViewDataBinding binding = holder.getBinding();
        // generated data binding variable id of the item
        binding.setVariable(26, mDataList.get(position));
        View panelView = binding.getRoot();
        Switch check = panelView.findViewById(R.id.toggle_layer_visible);
        // A new listener is set on every bind. This replaces the one left on a recycled row, so
        // changes report the row's current item.
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (toggleItemChangeListener != null) {
                    // The item and position passed here are the ones captured when this row was
                    // last bound.
                    toggleItemChangeListener.onItemChange(mDataList.get(position),position, isChecked);
                }
            }
        });
        // Runs the pending bindings at once, so the row shows its new item before it is drawn.
        binding.executePendingBindings();
    }
}
