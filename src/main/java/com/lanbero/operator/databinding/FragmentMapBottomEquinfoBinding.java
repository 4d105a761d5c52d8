/*
 * Declares the views of the map bottom equinfo layout, plus two bindable variables: an
 * IHandlerMapEquInfo for clicks and a UserDeviceVO for display. A concrete subclass turns these
 * variables into text and click wiring. Callers create an instance through inflate or bind, which
 * fetch the default component when none is passed and build the binding for
 * R.layout.fragment_map_bottom_equinfo. Callers then supply data with setHandler and setVo. The
 * getters return whatever was last stored and give null before either setter runs.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public abstract class FragmentMapBottomEquinfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnDetail;
    @NonNull
    public final android.widget.TextView btnPosition;
    @NonNull
    public final android.widget.TextView txtDetail;
    @NonNull
    public final android.widget.TextView txtEquName;
    @NonNull
    public final android.widget.TextView txtMac;
    @NonNull
    public final android.widget.TextView txtUpdateTime;
    @Bindable
    protected com.lanbero.operator.equipment.IHandlerMapEquInfo mHandler;
    @Bindable
    protected com.lanbero.operator.equipment.UserDeviceVO mVo;
    /**
     * All six views arrive positionally and share TextView as their type. Passing them out of
     * order would still compile and would silently bind the wrong view to a field.
     */
    protected FragmentMapBottomEquinfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnDetail
        , android.widget.TextView btnPosition
        , android.widget.TextView txtDetail
        , android.widget.TextView txtEquName
        , android.widget.TextView txtMac
        , android.widget.TextView txtUpdateTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDetail = btnDetail;
        this.btnPosition = btnPosition;
        this.txtDetail = txtDetail;
        this.txtEquName = txtEquName;
        this.txtMac = txtMac;
        this.txtUpdateTime = txtUpdateTime;
    }
    public abstract void setHandler(@Nullable com.lanbero.operator.equipment.IHandlerMapEquInfo Handler);
    @Nullable
    public com.lanbero.operator.equipment.IHandlerMapEquInfo getHandler() {
        // Returns the field as is, so it reflects the last setHandler call even before a rebind
        // has run.
        return mHandler;
    }
    public abstract void setVo(@Nullable com.lanbero.operator.equipment.UserDeviceVO Vo);
    @Nullable
    public com.lanbero.operator.equipment.UserDeviceVO getVo() {
        return mVo;
    }
    @NonNull
    public static FragmentMapBottomEquinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMapBottomEquinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentMapBottomEquinfoBinding>inflateInternal(inflater, R.layout.fragment_map_bottom_equinfo, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMapBottomEquinfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMapBottomEquinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentMapBottomEquinfoBinding>inflateInternal(inflater, R.layout.fragment_map_bottom_equinfo, null, false, component);
    }
    @NonNull
    public static FragmentMapBottomEquinfoBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMapBottomEquinfoBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Builds the binding for a view already inflated from this layout; the result is cast to
        // this type.
        return (FragmentMapBottomEquinfoBinding)bind(component, view, R.layout.fragment_map_bottom_equinfo);
    }
}
