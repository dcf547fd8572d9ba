/*
 * Binds an ItemTitleViewModel to item_search_title. The title goes into the text view at slot 2,
 * and ShowLine shows or hides the plain view at slot 1. setTitleModel and whole-object change
 * notifications set bit 0x1 of mDirtyFlags; invalidateAll sets 0x2. executeBindings takes and
 * clears the flags and rewrites both views when either bit is set.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSearchTitleBindingImpl extends ItemSearchTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is looked up by id; mapBindings fills all three slots from the root and the views
    // tagged in the layout.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final View mboundView1;
  @NonNull
  private final TextView mboundView2;

  public ItemSearchTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The three slots are the LinearLayout root at 0, the line view at 1 and the title text view
    // at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemSearchTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // The first rebind therefore runs every branch and writes defaults before any model arrives.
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
    // 8 is the id matched for the title model and the one setTitleModel sends through
    // notifyPropertyChanged; any other id returns false.
    if (8 == variableId) {
      setTitleModel((cn.solsarix.search.view.ItemTitleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleModel(@Nullable cn.solsarix.search.view.ItemTitleViewModel TitleModel) {
    // Observes the new model in slot 0 so its change notifications reach onChangeTitleModel.
    updateRegistration(0, TitleModel);
    this.mTitleModel = TitleModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleModel((cn.solsarix.search.view.ItemTitleViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleModel(cn.solsarix.search.view.ItemTitleViewModel TitleModel, int fieldId) {
    switch (fieldId) {
      // Only field id 0, a change of the whole model, marks it dirty; other property ids return
      // false.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clears the flags inside the lock, so a change made while views are written is kept for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleModelTitle = null;
    int titleModelShowLineViewVISIBLEViewGONE = 0;
    boolean titleModelShowLine = false;
    cn.solsarix.search.view.ItemTitleViewModel titleModel = mTitleModel;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null model leaves the title null and ShowLine false, so the text view gets a null title
      // and the line view is hidden.
      if (titleModel != null) {
        // read TitleModel.Title
        titleModelTitle = titleModel.getTitle();
        // read TitleModel.ShowLine
        titleModelShowLine = titleModel.getShowLine();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(titleModelShowLine) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }


      // read TitleModel.ShowLine ? View.VISIBLE : View.GONE
      titleModelShowLineViewVISIBLEViewGONE = ((titleModelShowLine) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // For example, ShowLine true gives VISIBLE and false gives GONE, which also frees the line's
      // space in the LinearLayout.
      this.mboundView1.setVisibility(titleModelShowLineViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleModelTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): TitleModel
      flag 1 (0x2L): null
      flag 2 (0x4L): TitleModel.ShowLine ? View.VISIBLE : View.GONE
      flag 3 (0x8L): TitleModel.ShowLine ? View.VISIBLE : View.GONE
    flag mapping end*/
}
