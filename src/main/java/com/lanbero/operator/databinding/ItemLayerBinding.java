/*
 * Declares the binding type for R.layout.item_layer, with three public view references, a bindable
 * ThematicItemVO and static factories. The inflate and bind overloads pass the layout id to
 * inflateInternal or the base bind and cast the result to this type. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(). The subclass supplies the located views and
 * implements setVo.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.common.widget.CircleIcon;
import com.lanbero.operator.thematic.ThematicItemVO;

public abstract class ItemLayerBinding extends ViewDataBinding {
    @NonNull
    public final TextView icGo;
    @NonNull
    public final CircleIcon imgIcon;
    @NonNull
    public final TextView txtTitle;
    /**
     * Held here so getVo works for the subclass. Only the subclass's setVo writes it and schedules
     * the rebind.
     */
    @Bindable
    protected ThematicItemVO mVo;

    /**
     * The views arrive already located by the subclass, and ItemLayerBindingImpl passes 0 as the
     * local field count.
     */
    protected ItemLayerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView icGo, CircleIcon imgIcon, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icGo = icGo;
        this.imgIcon = imgIcon;
        this.txtTitle = txtTitle;
    }

    public abstract void setVo(@Nullable ThematicItemVO Vo);

    @Nullable
    public ThematicItemVO getVo() {
        return this.mVo;
    }

    @NonNull
    public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form fills in the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        return (ItemLayerBinding) inflateInternal(inflater, R.layout.item_layer, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (ItemLayerBinding) inflateInternal(inflater, R.layout.item_layer, null, false, component);
    }

    public static ItemLayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLayerBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_layer instead of inflating a new one.
        return (ItemLayerBinding) bind(component, view, R.layout.item_layer);
    }
}
