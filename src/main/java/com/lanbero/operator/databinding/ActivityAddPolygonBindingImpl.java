/*
 * Binds the activity_add_polygon layout to four variables: a boolean that shows or hides one
 * section, two label strings and an IAddPolygonView that receives every user event. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * the bits and updates only the views whose inputs changed. Clicks and checkbox changes come back
 * through numbered callback objects into the two _internalCallback methods, which look up the
 * current viewmodel when the event fires. Text changes in the two EditTexts reach the viewmodel
 * through the two OnTextChangedImpl classes.
 */
package com.lanbero.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddPolygonBindingImpl extends ActivityAddPolygonBinding implements com.lanbero.operator.generated.callback.OnClickListener.Listener, com.lanbero.operator.generated.callback.OnCheckedChangeListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.EditText mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.CheckBox mboundView3;

  @NonNull
  private final android.widget.LinearLayout mboundView4;

  @NonNull
  private final android.widget.EditText mboundView5;

  @NonNull
  private final android.widget.TextView mboundView6;

  @NonNull
  private final android.widget.Button mboundView7;

  // listeners
  private final android.view.View.OnClickListener mCallback10;
  private final android.view.View.OnClickListener mCallback11;
  private final android.widget.CompoundButton.OnCheckedChangeListener mCallback9;
  private final android.view.View.OnClickListener mCallback8;
  private OnTextChangedImpl mViewmodelOnBufferChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
  private OnTextChangedImpl1 mViewmodelOnNameChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

  /**
   * Finds the eight views of the layout, indexes 0 to 7, by their binding tags; there are no
   * included layouts and no id-only views.
   */
  public ActivityAddPolygonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityAddPolygonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // Clearing each tag after the cast drops the marker that was only needed to find the view, and
    // the cast fails fast if the layout and this class disagree on a view's type.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.EditText) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.CheckBox) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.EditText) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.Button) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    // listeners
    mCallback10 = new com.lanbero.operator.generated.callback.OnClickListener(this, 3);
    mCallback11 = new com.lanbero.operator.generated.callback.OnClickListener(this, 4);
    mCallback9 = new com.lanbero.operator.generated.callback.OnCheckedChangeListener(this, 2);
    mCallback8 = new com.lanbero.operator.generated.callback.OnClickListener(this, 1);
    // The first binding pass must set listeners and every value even if no variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 means rebind everything; every mask tested in executeBindings includes it.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setAsElecFence((Boolean) variable);
    }
    else if (10 == variableId) {
      setFenceAbilityName((String) variable);
    }
    else if (24 == variableId) {
      setTypeName((String) variable);
    }
    else if (25 == variableId) {
      setViewmodel((com.lanbero.operator.element.polygon.IAddPolygonView) variable);
    }
    else {
      // An unknown id is reported as not handled, so the caller can try another binding.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAsElecFence(@Nullable Boolean AsElecFence) {
    this.mAsElecFence = AsElecFence;
    synchronized(this) {
        // Dirty bits: 0x1 asElecFence, 0x2 fenceAbilityName, 0x4 typeName, 0x8 viewmodel. Several
        // setters before one pass OR together and are applied in a single executeBindings.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setFenceAbilityName(@Nullable String FenceAbilityName) {
    this.mFenceAbilityName = FenceAbilityName;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setTypeName(@Nullable String TypeName) {
    this.mTypeName = TypeName;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public void setViewmodel(@Nullable com.lanbero.operator.element.polygon.IAddPolygonView Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a setter that runs during this pass sets
    // a fresh bit and gets its own next pass, instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean asElecFence = mAsElecFence;
    java.lang.String fenceAbilityName = mFenceAbilityName;
    java.lang.String typeName = mTypeName;
    com.lanbero.operator.element.polygon.IAddPolygonView viewmodel = mViewmodel;
    OnTextChangedImpl1 viewmodelOnNameChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
    int asElecFenceViewVISIBLEViewGONE = 0;
    OnTextChangedImpl viewmodelOnBufferChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
    boolean safeUnboxAsElecFence = false;

    // Runs when asElecFence changed (0x1) or on a full rebind (0x10).
    if ((dirtyFlags & 0x11L) != 0) {
        // read safeUnbox(asElecFence)
        safeUnboxAsElecFence = androidx.databinding.ViewDataBinding.safeUnbox(asElecFence);
        if ((dirtyFlags & 0x11L) != 0) {
            if (safeUnboxAsElecFence) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        // read (asElecFence) ? (View.VISIBLE) : (View.GONE)
        asElecFenceViewVISIBLEViewGONE = ((safeUnboxAsElecFence) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Runs when the viewmodel changed (0x8) or on a full rebind. With a null viewmodel both
    // watcher locals stay null, so the EditTexts get null change listeners.
    if ((dirtyFlags & 0x18L) != 0) {
        if (viewmodel != null) {
          // read viewmodel::onBufferChange(text, start, before, count)
          viewmodelOnBufferChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewmodelOnBufferChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewmodelOnBufferChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewmodelOnBufferChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewmodel));
          // read viewmodel::onNameChange(text, start, before, count)
          viewmodelOnNameChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewmodelOnNameChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewmodelOnNameChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()) : mViewmodelOnNameChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewmodel));
        }
    }
    // mboundView1 reports to onNameChange and mboundView5 to onBufferChange.
    if ((dirtyFlags & 0x18L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewmodelOnNameChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewmodelOnBufferChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
    }
    // The click and check listeners are set only on a full rebind. They never hold the viewmodel;
    // they read mViewmodel when the event fires, so swapping the viewmodel needs no rebinding
    // here.
    if ((dirtyFlags & 0x10L) != 0) {
      this.mboundView2.setOnClickListener(mCallback8);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, mCallback9, (androidx.databinding.InverseBindingListener)null);
      this.mboundView6.setOnClickListener(mCallback10);
      this.mboundView7.setOnClickListener(mCallback11);
    }
    // For example, setTypeName("A") alone leaves the flags at 0x4. Only this block and nothing
    // else matches, so only mboundView2's text changes.
    if ((dirtyFlags & 0x14L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, typeName);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.mboundView4.setVisibility(asElecFenceViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, fenceAbilityName);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewmodel
    com.lanbero.operator.element.polygon.IAddPolygonView viewmodel = mViewmodel;
    // viewmodel != null
    boolean viewmodelJavaLangObjectNull = false;



    // Case 1 is mboundView2, 3 is mboundView6 and 4 is the button mboundView7. With no viewmodel
    // set the click does nothing.
    switch(sourceId) {
      case 3: {
        // viewmodel != null
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




          viewmodel.selectFenceAbility();
        }
        break;
      }
      case 4: {
        // viewmodel != null
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




          viewmodel.addPolygon();
        }
        break;
      }
      case 1: {
        // viewmodel != null
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




          viewmodel.selectPolygonType();
        }
        break;
      }
    }
  }
  /**
   * Only one checked-change callback exists (id 2, the checkbox mboundView3), so sourceId is not
   * checked; the new checked state is passed on.
   */
  public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
    // localize variables for thread safety
    // viewmodel != null
    boolean viewmodelJavaLangObjectNull = false;
    // viewmodel
    com.lanbero.operator.element.polygon.IAddPolygonView viewmodel = mViewmodel;



    // viewmodel != null
    viewmodelJavaLangObjectNull = (viewmodel) != (null);
    if (viewmodelJavaLangObjectNull) {




      viewmodel.onElecCheckBoxChange(callbackArg_1);
    }
  }
  // Listeners
  public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
    private com.lanbero.operator.element.polygon.IAddPolygonView value;
    /**
     * The same instance is reused across passes with its target replaced. Returning null for a
     * null target lets executeBindings pass no listener at all instead of one that would
     * dereference null.
     */
    public OnTextChangedImpl setValue(com.lanbero.operator.element.polygon.IAddPolygonView value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onTextChanged(java.lang.CharSequence text, int start, int before, int count){
      // value is non-null here, because executeBindings only installs this object when setValue
      // returned it.
      value.onBufferChange(text, start, before, count);
    }
}
  public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
    private com.lanbero.operator.element.polygon.IAddPolygonView value;
    public OnTextChangedImpl1 setValue(com.lanbero.operator.element.polygon.IAddPolygonView value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onTextChanged(java.lang.CharSequence text, int start, int before, int count){
      value.onNameChange(text, start, before, count);
    }
}
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
