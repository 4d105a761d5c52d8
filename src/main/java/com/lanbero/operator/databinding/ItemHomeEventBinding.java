/*
 * Holds the typed binding for the item_home_event layout: the icon view, three text views and one
 * bindable event value, plus static entry points that inflate or bind that layout. Callers get an
 * instance through inflate or bind, then pass an EventDetailVO to setVo. The concrete subclass
 * copies that value into the text views on the next rebind. The overloads without a component only
 * supply DataBindingUtil's default component and forward to the deprecated overloads, which do the
 * actual inflation or wrapping.
 */
package com.lanbero.operator.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.lanbero.operator.R;

public abstract class ItemHomeEventBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The event currently shown by the row; it may be null, and the subclass then clears the three
     * text views.
     */
    @Bindable
    protected com.lanbero.operator.event.EventDetailVO mVo;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView txtContent;

    @NonNull
    public final android.widget.TextView txtTime;

    @NonNull
    public final android.widget.TextView txtTitle;

    /**
     * The subclass passes in the view references after locating them in the inflated hierarchy;
     * _localFieldCount tells the base class how many observable fields to track.
     */
    protected ItemHomeEventBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, @NonNull android.widget.ImageView icon, @NonNull android.widget.TextView txtContent, @NonNull android.widget.TextView txtTime, @NonNull android.widget.TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.txtContent = txtContent;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
    }

    @Nullable
    public com.lanbero.operator.event.EventDetailVO getVo() {
        return mVo;
    }

    @androidx.annotation.NonNull
    public static ItemHomeEventBinding inflate(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, root supplies layout parameters, and attachToRoot decides
        // whether the new view is also added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeEventBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeEventBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeEventBinding inflate(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast holds only while R.layout.item_home_event is mapped to this binding class.
        return (ItemHomeEventBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_home_event, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemHomeEventBinding inflate(android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a container.
        return (ItemHomeEventBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_home_event, null, false, component);
    }

    @Deprecated
    public static ItemHomeEventBinding bind(@androidx.annotation.NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Wraps a view that was already inflated from item_home_event instead of inflating a new
        // one.
        return (ItemHomeEventBinding) bind(component, view, R.layout.item_home_event);
    }

    /**
     * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setVo(@Nullable com.lanbero.operator.event.EventDetailVO Vo);
}
