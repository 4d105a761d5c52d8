/*
 * Declares the binding for R.layout.item_marker_list, with public desc, ivIcon and tvTitle views,
 * a bindable MarkerListItemVO and static inflate and bind factories. The factories pass the layout
 * id to inflateInternal or the base bind, using the default component when none is given, and cast
 * the result to this type. ItemMarkerListBindingImpl provides the views and the setVo body.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.element.marker.MarkerListItemVO;

public abstract class ItemMarkerListBinding extends ViewDataBinding {
    @NonNull
    public final TextView desc;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    /**
     * Read by getVo and by the subclass in executeBindings, and written only through setVo.
     */
    @Bindable
    protected MarkerListItemVO mVo;

    /**
     * The parameter order is desc, ivIcon, tvTitle, and the subclass passes slots 2, 3 and 1 in
     * that order.
     */
    protected ItemMarkerListBinding (Object _bindingComponent, View _root, int _localFieldCount,
            TextView desc, ImageView ivIcon, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desc = desc;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    public abstract void setVo (@Nullable MarkerListItemVO Vo);

    @Nullable
    public MarkerListItemVO getVo() {
        return this.mVo;
    }

    @NonNull
    public static ItemMarkerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMarkerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        return (ItemMarkerListBinding) inflateInternal(inflater, R.layout.item_marker_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMarkerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMarkerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Builds a detached view, with a null parent and attachToRoot false.
        return (ItemMarkerListBinding) inflateInternal(inflater, R.layout.item_marker_list, null, false, component);
    }

    public static ItemMarkerListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMarkerListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated item_marker_list view.
        return (ItemMarkerListBinding) bind(component, view, R.layout.item_marker_list);
    }
}
