/*
 * Declares the typed handle for the fragment_portal_device_info layout. It holds eleven final view
 * references filled once by the constructor, two bindable variables (a ProtalDeviceVO and an
 * IHandlerSolrotraDevice) whose setters a subclass implements, and static factories. Every inflate
 * and bind overload ends in ViewDataBinding with the layout id
 * R.layout.fragment_portal_device_info and casts the result to this type. The object the library
 * builds for that layout must therefore be a subclass of this class. Callers obtain a binding
 * first, then set the vo and the handler; until then both getters return null.
 */
package com.lanbero.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.center.IHandlerSolrotraDevice;
import com.lanbero.operator.center.ProtalDeviceVO;

public abstract class FragmentPortalDeviceInfoBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ProtalDeviceVO mVo;
    @Bindable
    protected IHandlerSolrotraDevice mHandler;


    // class binding
 protected FragmentPortalDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,  android.widget.Button btnBind, android.widget.TextView labelBindState, android.widget.TextView labelDeivceDesc, android.widget.TextView labelPortalDeviceName, android.widget.TextView labelTypeName, androidx.constraintlayout.widget.ConstraintLayout layoutPortalDeviceInfo, android.widget.TextView sectionPortal, android.widget.TextView txtBindState, android.widget.TextView txtDesc, android.widget.TextView txtDeviceName, android.widget.TextView txtTypeName) {super(_bindingComponent, _root,_localFieldCount 
        );
        // Each view is assigned exactly once here, and _localFieldCount is passed on to
        // ViewDataBinding unchanged.
        this.btnBind = btnBind;
        this.labelBindState = labelBindState;
        this.labelDeivceDesc = labelDeivceDesc;
        this.labelPortalDeviceName = labelPortalDeviceName;
        this.labelTypeName = labelTypeName;
        this.layoutPortalDeviceInfo = layoutPortalDeviceInfo;
        this.sectionPortal = sectionPortal;
        this.txtBindState = txtBindState;
        this.txtDesc = txtDesc;
        this.txtDeviceName = txtDeviceName;
        this.txtTypeName = txtTypeName;
    }
 // views
    public final android.widget.Button btnBind;
    public final android.widget.TextView labelBindState;
    public final android.widget.TextView labelDeivceDesc;
    public final android.widget.TextView labelPortalDeviceName;
    public final android.widget.TextView labelTypeName;
    /**
     * This is the root container of the layout; the implementing class reads it from slot 0 of the
     * mapped views.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPortalDeviceInfo;
    public final android.widget.TextView sectionPortal;
    public final android.widget.TextView txtBindState;
    public final android.widget.TextView txtDesc;
    public final android.widget.TextView txtDeviceName;
    public final android.widget.TextView txtTypeName;
    // data
    public ProtalDeviceVO getVo() {
        // Returns the field as last stored by setVo, with no copy and no rebind.
        return mVo;
    }
    public IHandlerSolrotraDevice getHandler() {
        return mHandler;
    }
    //getters and setters

    public abstract void setVo(@Nullable ProtalDeviceVO Vo);
    /**
     * Both setters are abstract. Storing the value, setting its dirty bit and scheduling a rebind
     * all happen in the subclass.
     */
    public abstract void setHandler(@Nullable IHandlerSolrotraDevice Handler);

    //static methods
    // inflate
    @NonNull
    public static FragmentPortalDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component. When root is non-null and attachToRoot is false,
        // root only supplies layout parameters and the new view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPortalDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the library returning this layout's binding subclass for
        // R.layout.fragment_portal_device_info.
        return (FragmentPortalDeviceInfoBinding)ViewDataBinding.<FragmentPortalDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_portal_device_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPortalDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPortalDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root receives no container layout parameters and is
        // not attached anywhere.
        return (FragmentPortalDeviceInfoBinding)ViewDataBinding.<FragmentPortalDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_portal_device_info, null, false, component);
    }
    @NonNull
    public static FragmentPortalDeviceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPortalDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one, and casts
        // the result to this type.
        return (FragmentPortalDeviceInfoBinding)bind(component, view, R.layout.fragment_portal_device_info);
    }
}
