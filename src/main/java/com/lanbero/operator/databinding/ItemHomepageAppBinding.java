/*
 * Holds the typed binding for the item_homepage_app layout, with one bindable AppItemVO and no
 * public view fields. Instances come from the static inflate or bind methods. The
 * default-component overloads forward to deprecated overloads that pass R.layout.item_homepage_app
 * to the data binding runtime. The concrete subclass implements setVo and pushes the value into
 * the layout's card view on the next rebind.
 */
package com.lanbero.operator.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.lanbero.operator.R;

public abstract class ItemHomepageAppBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The current app item; null is allowed and is passed unchanged to the card on rebind.
     */
    @Bindable
    protected com.lanbero.operator.app.AppItemVO mVo;

    /**
     * No view references are passed up, because the only bound view is kept private in the
     * subclass.
     */
    protected ItemHomepageAppBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public com.lanbero.operator.app.AppItemVO getVo() {
        return mVo;
    }

    @androidx.annotation.NonNull
    public static ItemHomepageAppBinding inflate(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with whatever default component DataBindingUtil holds; root and attachToRoot
        // behave as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomepageAppBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomepageAppBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomepageAppBinding inflate(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast holds only while item_homepage_app is mapped to this binding class.
        return (ItemHomepageAppBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_homepage_app, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemHomepageAppBinding inflate(android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates detached, without a parent or container layout parameters.
        return (ItemHomepageAppBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_homepage_app, null, false, component);
    }

    @Deprecated
    public static ItemHomepageAppBinding bind(@androidx.annotation.NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Wraps an already inflated item_homepage_app view rather than inflating a new one.
        return (ItemHomepageAppBinding) bind(component, view, R.layout.item_homepage_app);
    }

    /**
     * The subclass stores the value, flags it dirty and requests a rebind.
     */
    public abstract void setVo(@Nullable com.lanbero.operator.app.AppItemVO Vo);
}
