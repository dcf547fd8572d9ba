/*
 * Concrete binding for the face-verify layout, which has no variables. It maps the inflated tree
 * into a 4-slot array and passes the slots to the superclass. It keeps only a dirty flag:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ActivityFaceVerifyBindingImpl extends ActivityFaceVerifyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only three IDs are listed because slot 0, the root, goes straight to layoutNormal instead of
    // to a separate root field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.videoview, 1);
    sViewsWithIds.put(R.id.textview_code, 2);
    sViewsWithIds.put(R.id.button_record, 3);
  }

  public ActivityFaceVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the root slot plus the three ID slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityFaceVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (cn.solsarix.view.WordSpaceTextView) bindings[2]
        , (android.widget.VideoView) bindings[1]
        );
    // layoutNormal is bindings[0], the root, so this clears the root's tag. It must run before
    // setRootTag stores the binding on the root.
    this.layoutNormal.setTag(null);
    setRootTag(root);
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
