/*
 * Maps emptyVisible onto the root ConstraintLayout's visibility: true shows the placeholder, while
 * false or null hides it with GONE. The setter stores the value, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings later takes and clears the bits, unboxes the value and applies the
 * visibility. The icon and text views are located but never bound to data.
 */
package com.lanbero.operator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.R;

public class LayoutEmptyBindingImpl extends LayoutEmptyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Both child views are found by id, so only the root in slot 0 comes from its binding tag.
    sViewsWithIds.put(R.id.icon_empty, 1);
    sViewsWithIds.put(R.id.txt_empty, 2);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;
  public LayoutEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: root, icon and text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutEmptyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first pass gives the root an explicit visibility, GONE while emptyVisible is unset.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 7 is the binding id of "emptyVisible"
    if (7 == variableId) {
      // An argument that is not a Boolean makes this cast throw ClassCastException.
      setEmptyVisible((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEmptyVisible(@Nullable java.lang.Boolean EmptyVisible) {
    this.mEmptyVisible = EmptyVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property observers that emptyVisible changed; the root's visibility changes only in
    // the scheduled pass.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, setEmptyVisible(Boolean.TRUE) sets bit 0x1, so this pass unboxes true and
    // applies View.VISIBLE, while setEmptyVisible(null) keeps false and applies View.GONE, which
    // also removes the root from layout.
    java.lang.Boolean emptyVisible = mEmptyVisible;
    int emptyVisibleViewVISIBLEViewGONE = 0;
    boolean javaLangBooleanEmptyVisible = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // safeUnbox would also turn null into false; the null check only skips the call.
        if (emptyVisible != null) {
          // read safe_unbox(emptyVisible)
          javaLangBooleanEmptyVisible = androidx.databinding.ViewDataBinding.safeUnbox(emptyVisible);
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(javaLangBooleanEmptyVisible) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }


        // read safe_unbox(emptyVisible) ? View.VISIBLE : View.GONE
        emptyVisibleViewVISIBLEViewGONE = ((javaLangBooleanEmptyVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Only the root's visibility is driven; the child views keep whatever they were given in the
      // layout.
      this.mboundView0.setVisibility(emptyVisibleViewVISIBLEViewGONE);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // emptyVisible is not an observable field, so no field-change callback ever marks this binding
    // dirty.
    return false;
  }
}
