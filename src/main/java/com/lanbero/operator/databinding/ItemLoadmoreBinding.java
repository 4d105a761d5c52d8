/*
 * Declares the binding type for R.layout.item_loadmore, which exposes no variables and no views
 * beyond the root. The static inflate and bind overloads all pass the layout id to inflateInternal
 * or the base bind and cast the result to this type. ItemLoadmoreBindingImpl supplies the concrete
 * object.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public abstract class ItemLoadmoreBinding extends ViewDataBinding {


    /**
     * Takes no view arguments, since the layout exposes none to callers.
     */
    protected ItemLoadmoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemLoadmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component before inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLoadmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        return (ItemLoadmoreBinding) inflateInternal(inflater, R.layout.item_loadmore, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLoadmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and attachToRoot false, so the caller attaches the root later.
        return (ItemLoadmoreBinding) inflateInternal(inflater, R.layout.item_loadmore, null, false, component);
    }

    public static ItemLoadmoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLoadmoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_loadmore.
        return (ItemLoadmoreBinding) bind(component, view, R.layout.item_loadmore);
    }
}
