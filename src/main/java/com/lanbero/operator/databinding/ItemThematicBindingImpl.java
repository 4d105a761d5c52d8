/*
 * Copies ThematicItemVO.title into txtTitle. setVo or setVariable stores the value, sets a dirty
 * bit and requests a rebind, and the library later calls executeBindings, which takes and clears
 * the bits and writes the view. Bit 0x1 marks a new vo and 0x2 marks a full invalidation, so
 * either one refreshes the title.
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

public class ItemThematicBindingImpl extends ItemThematicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots in the array mapBindings fills; slot 0 is the root, and slot 1, the
   * title, is found through its binding tag rather than an id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_icon, 2);
    sViewsWithIds.put(R.id.ic_go, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  public ItemThematicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array size: root, title, icon and go view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemThematicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (com.lanbero.operator.common.widget.CircleIcon) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the binding tags used to locate the root and title; setRootTag then records this
    // binding on the root so a later bind on that view can return it.
    this.mboundView0.setTag(null);
    this.txtTitle.setTag(null);
    setRootTag(root);
    // Forces a first pass so the title is written even if setVo is never called.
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
      // Read under the same lock as the writers so a bit set on another thread is seen here.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 26 is the binding id of "vo"
    if (26 == variableId) {
      setVo((com.lanbero.operator.thematic.ThematicItemVO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVo(@Nullable com.lanbero.operator.thematic.ThematicItemVO Vo) {
    this.mVo = Vo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that the vo property changed, then schedules
    // executeBindings instead of touching the view immediately.
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags in one locked step means a setVo arriving mid-pass sets a
      // fresh bit and gets its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lanbero.operator.thematic.ThematicItemVO vo = mVo;
    java.lang.String voTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null vo leaves voTitle null, and that null goes to setText, so clearing the vo does
        // not leave an old title on screen.
        if (vo != null) {
          // read vo.title
          voTitle = vo.title;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, voTitle);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // vo is a plain field with no observable fields registered, so later edits to vo.title are not
    // shown until setVo or invalidateAll runs again.
    return false;
  }
}
