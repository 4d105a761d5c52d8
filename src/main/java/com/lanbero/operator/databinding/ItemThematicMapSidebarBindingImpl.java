/*
 * Writes ThematicItemVO.title into txtLayerName and leaves the icon and switch alone. Setting the
 * vo records it, marks dirty bit 0x1 and requests a rebind; invalidateAll marks bit 0x2 instead.
 * executeBindings later takes and clears both bits under the lock and updates the text when either
 * one is set.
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

public class ItemThematicMapSidebarBindingImpl extends ItemThematicMapSidebarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Icon and switch are found by id; the root in slot 0 and the layer name in slot 1 come from
   * their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_icon, 2);
    sViewsWithIds.put(R.id.toggle_layer_visible, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits set at construction, so hasPendingBindings is true from the start.
   */
  private long mDirtyFlags = -1L;
  public ItemThematicMapSidebarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: root, layer name, icon and switch.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemThematicMapSidebarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Switch) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the binding tags once the views are held in fields; setRootTag then attaches this
    // binding to the root view.
    this.txtLayerName.setTag(null);
    setRootTag(root);
    // Guarantees an initial pass that sets the layer name, even to null, before any vo arrives.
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
      // Any bit, including the initial all-ones value, counts as pending work.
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
    // False tells generic callers that this layout has no variable with that id, and the call
    // changes nothing.
    return variableSet;
  }

  @Override
  public void setVo(@Nullable com.lanbero.operator.thematic.ThematicItemVO Vo) {
    this.mVo = Vo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Announces the vo change to property observers; the view itself updates only when the
    // scheduled rebind runs.
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen together, so a concurrent setVo sets a new bit rather than being
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lanbero.operator.thematic.ThematicItemVO vo = mVo;
    java.lang.String voTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With no vo, voTitle stays null and the name view is set from null, dropping any earlier
        // text.
        if (vo != null) {
          // read vo.title
          voTitle = vo.title;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLayerName, voTitle);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so edits inside the vo after setVo do not reach the view
    // on their own.
    return false;
  }
}
