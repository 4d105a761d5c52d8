/*
 * Declares the views of the marker edit other layout as typed final fields, along with the static
 * factories that produce a binding for it. The inflate and bind overloads without a component
 * fetch DataBindingUtil's default component and delegate to the versions that take one. Those
 * inflate R.layout.fragment_marker_edit_other through inflateInternal, or wrap a view already
 * inflated from that layout in the case of bind. The class holds no variables, so the binding
 * carries views only.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public abstract class FragmentMarkerEditOtherBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView goTxtSelectTipsType;
    @NonNull
    public final android.widget.TextView goTxtSetDistance;
    @NonNull
    public final android.widget.TextView labelDistance;
    @NonNull
    public final android.widget.TextView labelFence;
    @NonNull
    public final android.widget.TextView labelTipsType;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchFence;
    /**
     * Five of the six views are TextViews, so their positional order here is the only thing that
     * ties each field to the right view.
     */
    protected FragmentMarkerEditOtherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView goTxtSelectTipsType
        , android.widget.TextView goTxtSetDistance
        , android.widget.TextView labelDistance
        , android.widget.TextView labelFence
        , android.widget.TextView labelTipsType
        , androidx.appcompat.widget.SwitchCompat switchFence
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goTxtSelectTipsType = goTxtSelectTipsType;
        this.goTxtSetDistance = goTxtSetDistance;
        this.labelDistance = labelDistance;
        this.labelFence = labelFence;
        this.labelTipsType = labelTipsType;
        this.switchFence = switchFence;
    }
    @NonNull
    public static FragmentMarkerEditOtherBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // Convenience form that supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMarkerEditOtherBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentMarkerEditOtherBinding>inflateInternal(inflater, R.layout.fragment_marker_edit_other, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMarkerEditOtherBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMarkerEditOtherBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Without a parent, the binding's root comes back unattached and the caller must add it to
        // a container.
        return ViewDataBinding.<FragmentMarkerEditOtherBinding>inflateInternal(inflater, R.layout.fragment_marker_edit_other, null, false, component);
    }
    @NonNull
    public static FragmentMarkerEditOtherBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMarkerEditOtherBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Expects a view inflated from this layout, since the layout id decides which binding is
        // built.
        return (FragmentMarkerEditOtherBinding)bind(component, view, R.layout.fragment_marker_edit_other);
    }
}
