/*
 * Holds the typed binding for item_image, exposing one ImageView and one bindable ImageAdapterVO.
 * Instances come from inflate or bind. The overloads without a component pass DataBindingUtil's
 * default component to deprecated overloads that use R.layout.item_image and cast the runtime's
 * result. setVo is abstract and is implemented by the concrete subclass.
 */
package com.lanbero.operator.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.lanbero.operator.R;

public abstract class ItemImageBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The current image item; it may be null.
     */
    @Bindable
    protected com.lanbero.operator.app.ImageAdapterVO mVo;

    @NonNull
    public final android.widget.ImageView imgPic;

    /**
     * The subclass supplies imgPic once it has located the view.
     */
    protected ItemImageBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, @NonNull android.widget.ImageView imgPic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPic = imgPic;
    }

    @Nullable
    public com.lanbero.operator.app.ImageAdapterVO getVo() {
        return mVo;
    }

    @androidx.annotation.NonNull
    public static ItemImageBinding inflate(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; root and attachToRoot behave as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemImageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemImageBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemImageBinding inflate(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast holds only while item_image is mapped to this binding class.
        return (ItemImageBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_image, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemImageBinding inflate(android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates detached, with no parent layout parameters.
        return (ItemImageBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_image, null, false, component);
    }

    @Deprecated
    public static ItemImageBinding bind(@androidx.annotation.NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Wraps an existing item_image view instead of inflating a new one.
        return (ItemImageBinding) bind(component, view, R.layout.item_image);
    }

    /**
     * Abstract; the concrete class decides how the value reaches imgPic.
     */
    public abstract void setVo(@Nullable com.lanbero.operator.app.ImageAdapterVO Vo);
}
