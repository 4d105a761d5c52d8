/*
 * Concrete binding for the marker-type editor: the constructor maps the views, creates two click
 * callbacks with source ids 1 and 2, and calls invalidateAll. The first bind pass attaches those
 * callbacks to the commit and delete buttons. Each click is routed through
 * _internalCallbackOnClick to the handler current at that moment, so replacing the handler needs
 * no re-attachment.
 */
package com.lanbero.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;
import com.lanbero.operator.generated.callback.OnClickListener;

public class ActivityEditMarkerTypeBindingImpl extends ActivityEditMarkerTypeBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the three frames are found by id; the buttons and the root sit in slots 1, 2 and 0 and
    // are found by tag.
    sViewsWithIds.put(R.id.layout_info, 3);
    sViewsWithIds.put(R.id.layout_sybmol, 4);
    sViewsWithIds.put(R.id.layout_other, 5);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public ActivityEditMarkerTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityEditMarkerTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[4]
        );
    this.btnCommit.setTag(null);
    this.btnDelete.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback12 = new OnClickListener(this, 1);
    mCallback13 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-refresh bit, the only one that attaches the click listeners.
        mDirtyFlags = 0x2L;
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
    // Only id 12 is recognised, the same id that setHandler passes to notifyPropertyChanged; any
    // other id returns false.
    if (12 == variableId) {
      setHandler((com.lanbero.operator.element.marker.IHandlerEditMarkerType) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.lanbero.operator.element.marker.IHandlerEditMarkerType Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Bit 0x1 records a handler change; executeBindings does not test it, so a new handler does
      // not re-attach the listeners.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      // localize variables for thread safety
      com.lanbero.operator.element.marker.IHandlerEditMarkerType handler = mHandler;
      // Only a full refresh (0x2) attaches the listeners; after setHandler alone the flags are 0x1
      // and this step is skipped.
      if ((dirtyFlags & 0x2L) != 0) {
          this.btnCommit.setOnClickListener(mCallback12);
          this.btnDelete.setOnClickListener(mCallback13);
      }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
      // Any source id other than 1 or 2 matches no case and has no effect.
      switch(sourceId) {
        case 1: {
              // localize variables for thread safety
              com.lanbero.operator.element.marker.IHandlerEditMarkerType handler = mHandler;
              // A click before any handler is set, or after it is set to null, does nothing.
              if (handler != null) {
                  handler.editMarkerType();
              }
              break;
        }
        case 2: {
              // localize variables for thread safety
              com.lanbero.operator.element.marker.IHandlerEditMarkerType handler = mHandler;
              if (handler != null) {
                  handler.deleteMarkerType();
              }
              break;
        }
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
    flag mapping end*/
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;

}
