/*
 * Holds the typed binding for item_homepage_module, exposing the module icon and module name views
 * and one bindable ModuleItemVO. Callers get an instance from inflate or bind. The
 * default-component overloads forward to deprecated overloads that give
 * R.layout.item_homepage_module to the data binding runtime and cast the result. setVo is left to
 * the subclass, which copies the module's picture, name and click listener into the views on the
 * next rebind.
 */
package com.lanbero.operator.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.lanbero.operator.R;

public abstract class ItemHomepageModuleBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The current module entry; with null, the rebind sets picture id 0 and sets the name and
     * click listener to null.
     */
    @Bindable
    protected com.lanbero.operator.home.ModuleItemVO mVo;

    @NonNull
    public final android.widget.ImageView imgModuleIcon;

    @NonNull
    public final android.widget.TextView txtModuleName;

    /**
     * The subclass supplies both views from its bindings array.
     */
    protected ItemHomepageModuleBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, @NonNull android.widget.ImageView imgModuleIcon, @NonNull android.widget.TextView txtModuleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgModuleIcon = imgModuleIcon;
        this.txtModuleName = txtModuleName;
    }

    @Nullable
    public com.lanbero.operator.home.ModuleItemVO getVo() {
        return mVo;
    }

    @androidx.annotation.NonNull
    public static ItemHomepageModuleBinding inflate(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomepageModuleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomepageModuleBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomepageModuleBinding inflate(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // root supplies layout parameters, and attachToRoot decides whether the new view is also
        // added to it.
        return (ItemHomepageModuleBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_homepage_module, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemHomepageModuleBinding inflate(android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent, the result is detached and has no container layout parameters.
        return (ItemHomepageModuleBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_homepage_module, null, false, component);
    }

    @Deprecated
    public static ItemHomepageModuleBinding bind(@androidx.annotation.NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds to an already inflated item_homepage_module view.
        return (ItemHomepageModuleBinding) bind(component, view, R.layout.item_homepage_module);
    }

    /**
     * The subclass stores the value, sets the dirty bit and requests a rebind.
     */
    public abstract void setVo(@Nullable com.lanbero.operator.home.ModuleItemVO Vo);
}
