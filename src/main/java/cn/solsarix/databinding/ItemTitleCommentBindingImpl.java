/*
 * Builds an ItemTitleCommentBinding by having mapBindings fill a five-slot array. Slot 0 is the
 * root LinearLayout, which is passed on as detailInfoLayout, and slots 1 to 4 come from the id
 * table. Once the fields are set, the constructor tags the root and schedules one binding pass.
 * That pass only clears mDirtyFlags, because there are no expressions to evaluate.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.elbedor.ui.view.MixRadioGroup;
import cn.solsarix.R;

public class ItemTitleCommentBindingImpl extends ItemTitleCommentBinding {

  /**
   * Null means mapBindings has no included layouts to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots start at 1 because slot 0 holds the root view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.comment_title_textView, 1);
    sViewsWithIds.put(R.id.filtrate_group, 2);
    sViewsWithIds.put(R.id.default_radio, 3);
    sViewsWithIds.put(R.id.newest_radio, 4);
  }

  public ItemTitleCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the root plus the four ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  /**
   * Example: default_radio maps to 3, so bindings[3] is cast to RadioButton and becomes
   * defaultRadio. The root in bindings[0] becomes detailInfoLayout, not a private field.
   */
  private ItemTitleCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (RadioButton) bindings[3]
        , (LinearLayout) bindings[0]
        , (MixRadioGroup) bindings[2]
        , (RadioButton) bindings[4]
        );
    // Clears the plain tag on the root through the inherited field. setRootTag then stores this
    // binding on root.
    this.detailInfoLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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

  /**
   * Stores nothing and returns true for any variableId.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * No observable field is tracked (the local field count is 0), so nothing triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Resetting the flags to 0 is the whole pass; hasPendingBindings then returns false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
