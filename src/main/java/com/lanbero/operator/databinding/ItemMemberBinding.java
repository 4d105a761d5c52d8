/*
 * Declares the binding for R.layout.item_member, with six public views (three images and three
 * text labels), a bindable MemberItemVO and static factories. The inflate and bind overloads pass
 * the layout id to inflateInternal or the base bind, use the default component when none is given,
 * and cast the result to this type. ItemMemberBindingImpl locates the views and implements setVo.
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
import com.lanbero.operator.member.MemberItemVO;

public abstract class ItemMemberBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconDevice;
    @NonNull
    public final ImageView imgGo;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView labelGroup;
    @NonNull
    public final TextView labelOfficealPosition;
    @NonNull
    public final TextView txtMemberName;
    /**
     * Written only by the subclass's setVo; getVo returns it and executeBindings reads it.
     */
    @Bindable
    protected MemberItemVO mVo;
    /**
     * Views must be passed in this order, and the subclass supplies slots 1, 6, 5, 3, 4 and 2
     * respectively. Reordering the parameters here needs matching changes there.
     */
    protected ItemMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconDevice, ImageView imgGo,
            ImageView imgIcon, TextView labelGroup, TextView labelOfficealPosition, TextView txtMemberName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconDevice = iconDevice;
        this.imgGo = imgGo;
        this.imgIcon = imgIcon;
        this.labelGroup = labelGroup;
        this.labelOfficealPosition = labelOfficealPosition;
        this.txtMemberName = txtMemberName;
    }

    public abstract void setVo (@Nullable MemberItemVO Vo);

    @Nullable
    public MemberItemVO getVo() {
        return this.mVo;
    }

    @NonNull
    public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        return (ItemMemberBinding) inflateInternal(inflater, R.layout.item_member, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the caller attaches the returned root.
        return (ItemMemberBinding) inflateInternal(inflater, R.layout.item_member, null, false, component);
    }

    public static ItemMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMemberBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated item_member view.
        return (ItemMemberBinding) bind(component, view, R.layout.item_member);
    }
}
