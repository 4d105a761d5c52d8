/*
 * Declares the typed handle for the fragment_report_event layout. It holds thirteen final view
 * references, including a MapView, a round commit button and a RecyclerView for photos. It also
 * has two bindable variables (an IHandlerReportEvent and a ReportEventVO) whose setters a subclass
 * implements, plus static factories. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_report_event and casts the result to this type. Callers obtain a binding, then
 * set the handler and the vo; until then both getters return null.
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
import com.lanbero.operator.event.IHandlerReportEvent;
import com.lanbero.operator.event.ReportEventVO;

public abstract class FragmentReportEventBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected IHandlerReportEvent mHandler;
    @Bindable
    protected ReportEventVO mVo;


    // class binding
 protected FragmentReportEventBinding(Object _bindingComponent, View _root, int _localFieldCount,  com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnCommit, android.widget.EditText inputDesc, android.widget.EditText inputTitle, androidx.constraintlayout.widget.Barrier labelBarrier, android.widget.TextView labelDesc, android.widget.TextView labelTitle, android.widget.TextView labelType, com.amap.api.maps.MapView map, androidx.recyclerview.widget.RecyclerView photoLayout, android.widget.TextView photoUpperLimit, android.widget.TextView sectionReportEvent, android.widget.TextView sectionUploadPhoto, android.widget.TextView txtLocationInfo) {super(_bindingComponent, _root,_localFieldCount 
        );
        // Each view is assigned once. The event type input is not among these parameters, so only
        // the implementing class can reach it.
        this.btnCommit = btnCommit;
        this.inputDesc = inputDesc;
        this.inputTitle = inputTitle;
        this.labelBarrier = labelBarrier;
        this.labelDesc = labelDesc;
        this.labelTitle = labelTitle;
        this.labelType = labelType;
        this.map = map;
        this.photoLayout = photoLayout;
        this.photoUpperLimit = photoUpperLimit;
        this.sectionReportEvent = sectionReportEvent;
        this.sectionUploadPhoto = sectionUploadPhoto;
        this.txtLocationInfo = txtLocationInfo;
    }
 // views
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnCommit;
    public final android.widget.EditText inputDesc;
    public final android.widget.EditText inputTitle;
    public final androidx.constraintlayout.widget.Barrier labelBarrier;
    public final android.widget.TextView labelDesc;
    public final android.widget.TextView labelTitle;
    public final android.widget.TextView labelType;
    public final com.amap.api.maps.MapView map;
    /**
     * A plain reference: no adapter is bound to this list here, so whatever fills it must be set
     * by the caller.
     */
    public final androidx.recyclerview.widget.RecyclerView photoLayout;
    public final android.widget.TextView photoUpperLimit;
    public final android.widget.TextView sectionReportEvent;
    public final android.widget.TextView sectionUploadPhoto;
    public final android.widget.TextView txtLocationInfo;
    // data
    public IHandlerReportEvent getHandler() {
        // Returns the handler as last stored, null before setHandler runs.
        return mHandler;
    }
    public ReportEventVO getVo() {
        return mVo;
    }
    //getters and setters

    public abstract void setHandler(@Nullable IHandlerReportEvent Handler);
    /**
     * Abstract; the subclass stores the value, sets its dirty bit and requests a rebind.
     */
    public abstract void setVo(@Nullable ReportEventVO Vo);

    //static methods
    // inflate
    @NonNull
    public static FragmentReportEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the deprecated four-argument overload, which does the
        // actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReportEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is false, root only supplies layout parameters
        // and the view is not added to it.
        return (FragmentReportEventBinding)ViewDataBinding.<FragmentReportEventBinding>inflateInternal(inflater, R.layout.fragment_report_event, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentReportEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReportEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root gets no container layout parameters and is not
        // attached.
        return (FragmentReportEventBinding)ViewDataBinding.<FragmentReportEventBinding>inflateInternal(inflater, R.layout.fragment_report_event, null, false, component);
    }
    @NonNull
    public static FragmentReportEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReportEventBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_report_event rather than inflating a new
        // one, then casts to this type.
        return (FragmentReportEventBinding)bind(component, view, R.layout.fragment_report_event);
    }
}
