/*
 * Holds the typed binding for item_homepage_common_card, exposing one CommonCard view and one
 * bindable CommonCardVO. The static inflate and bind methods produce an instance. The
 * default-component overloads forward to deprecated ones that pass the layout id to the data
 * binding runtime and cast the result. A value set through setVo reaches the card through the
 * subclass on the next rebind.
 */
package com.lanbero.operator.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.lanbero.operator.R;

public abstract class ItemHomepageCommonCardBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The current card data; null is passed to the card unchanged.
     */
    @Bindable
    protected com.lanbero.operator.home.CommonCardVO mVo;

    @NonNull
    public final com.lanbero.operator.common.widget.CommonCard commonCard;

    /**
     * The subclass supplies the card reference after locating the view.
     */
    protected ItemHomepageCommonCardBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, @NonNull com.lanbero.operator.common.widget.CommonCard commonCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonCard = commonCard;
    }

    @Nullable
    public com.lanbero.operator.home.CommonCardVO getVo() {
        return mVo;
    }

    @androidx.annotation.NonNull
    public static ItemHomepageCommonCardBinding inflate(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component; root only supplies layout parameters
        // unless attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomepageCommonCardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomepageCommonCardBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomepageCommonCardBinding inflate(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast works only while item_homepage_common_card is mapped to this binding class.
        return (ItemHomepageCommonCardBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_homepage_common_card, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemHomepageCommonCardBinding inflate(android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root to a
        // container.
        return (ItemHomepageCommonCardBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_homepage_common_card, null, false, component);
    }

    @Deprecated
    public static ItemHomepageCommonCardBinding bind(@androidx.annotation.NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Wraps an existing item_homepage_common_card view instead of inflating one.
        return (ItemHomepageCommonCardBinding) bind(component, view, R.layout.item_homepage_common_card);
    }

    /**
     * The subclass marks the value dirty and requests a rebind.
     */
    public abstract void setVo(@Nullable com.lanbero.operator.home.CommonCardVO Vo);
}
