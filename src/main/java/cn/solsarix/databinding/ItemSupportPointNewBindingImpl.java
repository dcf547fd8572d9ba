/*
 * Builds an ItemSupportPointNewBinding from a view tree. ViewDataBinding.mapBindings walks the
 * tree and fills a nine-slot array: slot 0 is the root ConstraintLayout and slots 1 to 8 come from
 * the id table in the static block. The constructor casts each slot to its view type and hands it
 * to the base class. It then tags the root with this binding and marks everything dirty. Nothing
 * here evaluates an expression, so a rebind only clears mDirtyFlags, and hasPendingBindings
 * reports true between invalidateAll and executeBindings.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ItemSupportPointNewBindingImpl extends ItemSupportPointNewBinding {

  /**
   * Null tells mapBindings there are no included layouts to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array, starting at 1 because slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.point_logo_imageView, 1);
    sViewsWithIds.put(R.id.point_name_textView, 2);
    sViewsWithIds.put(R.id.ll_flow_tag, 3);
    sViewsWithIds.put(R.id.address_textView, 4);
    sViewsWithIds.put(R.id.open_time_textView, 5);
    sViewsWithIds.put(R.id.layout_click, 6);
    sViewsWithIds.put(R.id.navigation_layout, 7);
    sViewsWithIds.put(R.id.phone_call_layout, 8);
  }
  /**
   * The root ConstraintLayout is kept only here, because the base class has no field for it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * The slot count 9 is the root plus the eight ids in sViewsWithIds. Adding an id to the table
   * without raising it would leave no room for the new slot.
   */
  public ItemSupportPointNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  /**
   * Example: ll_flow_tag maps to 3, so bindings[3] is cast to TagFlowLayout and becomes llFlowTag.
   * A slot whose view type no longer matches its cast throws ClassCastException here.
   */
  private ItemSupportPointNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (LinearLayout) bindings[6]
        , (TagFlowLayout) bindings[3]
        , (RelativeLayout) bindings[7]
        , (TextView) bindings[5]
        , (RelativeLayout) bindings[8]
        , (RoundedImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the plain tag on the root layout. setRootTag then stores this binding on root, so
    // bind can find it again.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass, so executeBindings runs once even
    // though no variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 alone is enough, because the only pass that exists ignores which bits are
        // set.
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
   * Returns false because no observable field is watched; the local field count given to super is
   * 0.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only resets the flags to 0, which makes hasPendingBindings false until the next invalidateAll.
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
