/*
 * Declares the typed view fields for the main tab2 layout and the static entry points that create
 * a binding for it. The inflate and bind overloads that take no component fetch DataBindingUtil's
 * default component. They pass it to the deprecated overloads, which use
 * R.layout.fragment_main_tab2: inflate goes through inflateInternal, and bind wraps a view that is
 * already inflated. The constructor only stores the views that a concrete subclass extracts from
 * the inflated hierarchy, so each field is set once and never reassigned.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public abstract class FragmentMainTab2Binding extends ViewDataBinding {
    @NonNull
    public final com.lanbero.operator.common.widget.CircleIcon add;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton btn1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton btn2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton btn3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton btn4;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final android.widget.RadioGroup group;
    @NonNull
    public final android.view.View placeholder;
    @NonNull
    public final com.lanbero.operator.common.widget.CircleIcon zhezhao;
    /**
     * Arguments are positional, so a subclass must pass each view in exactly this order. Several
     * views share a type (the four radio buttons, the two CircleIcons), so a swap would still
     * compile but would wire the wrong view to a field.
     */
    protected FragmentMainTab2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lanbero.operator.common.widget.CircleIcon add
        , androidx.appcompat.widget.AppCompatRadioButton btn1
        , androidx.appcompat.widget.AppCompatRadioButton btn2
        , androidx.appcompat.widget.AppCompatRadioButton btn3
        , androidx.appcompat.widget.AppCompatRadioButton btn4
        , android.widget.FrameLayout fragmentContainer
        , android.widget.RadioGroup group
        , android.view.View placeholder
        , com.lanbero.operator.common.widget.CircleIcon zhezhao
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.fragmentContainer = fragmentContainer;
        this.group = group;
        this.placeholder = placeholder;
        this.zhezhao = zhezhao;
    }
    @NonNull
    public static FragmentMainTab2Binding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component that was set through DataBindingUtil, which is null when
        // none was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMainTab2Binding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentMainTab2Binding>inflateInternal(inflater, R.layout.fragment_main_tab2, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMainTab2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMainTab2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Passes no parent and attachToRoot false, so the returned binding's root view is detached
        // and the caller must add it to a container.
        return ViewDataBinding.<FragmentMainTab2Binding>inflateInternal(inflater, R.layout.fragment_main_tab2, null, false, component);
    }
    @NonNull
    public static FragmentMainTab2Binding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMainTab2Binding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The layout id tells the data binding machinery which binding class to build for the
        // view; the result is then cast to this type.
        return (FragmentMainTab2Binding)bind(component, view, R.layout.fragment_main_tab2);
    }
}
