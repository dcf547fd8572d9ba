/*
 * Binds a LevelEntity to item_search_sub_topic by formatting its name into the search_theme string
 * and writing the result into the text view at slot 1. setSubTitle and whole-object change
 * notifications from the entity set bit 0x1 of mDirtyFlags and request a rebind; invalidateAll
 * sets bit 0x2. executeBindings rewrites the text when either bit is set. countSize is found only
 * by id and is never written here.
 */
package cn.solsarix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ItemSearchSubTopicBindingImpl extends ItemSearchSubTopicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // countSize is found by id and placed at slot 2, after the root at 0 and the tagged text view
    // at 1.
    sViewsWithIds.put(R.id.countSize, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  public ItemSearchSubTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemSearchSubTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first rebind writes the text even with no subtitle set.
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
    // 7 is the id matched for the subtitle and also the id setSubTitle passes to
    // notifyPropertyChanged; any other id returns false.
    if (7 == variableId) {
      setSubTitle((cn.solsarix.search.bean.LevelEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubTitle(@Nullable cn.solsarix.search.bean.LevelEntity SubTitle) {
    // Moves the single observed slot onto the new entity, so its change notifications reach
    // onChangeSubTitle.
    updateRegistration(0, SubTitle);
    this.mSubTitle = SubTitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSubTitle((cn.solsarix.search.bean.LevelEntity) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSubTitle(cn.solsarix.search.bean.LevelEntity SubTitle, int fieldId) {
    switch (fieldId) {
      // Only field id 0, a change of the whole entity, marks it dirty; other property ids return
      // false and cause no rebind.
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
    // Snapshots and clears the flags under the lock, so changes made during this pass schedule a
    // new one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.solsarix.search.bean.LevelEntity subTitle = mSubTitle;
    java.lang.String subTitleNameMboundView1AndroidStringSearchTheme = null;
    java.lang.String subTitleName = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null subtitle, subTitleName stays null but the template is still loaded and
      // formatted with it.
      if (subTitle != null) {
        // read SubTitle.Name
        subTitleName = subTitle.getName();
      }


      // read @string/search_theme
      subTitleNameMboundView1AndroidStringSearchTheme = mboundView1.getResources().getString(R.string.search_theme);


      // read String.format(@string/search_theme, SubTitle.Name)
      subTitleNameMboundView1AndroidStringSearchTheme = java.lang.String.format(subTitleNameMboundView1AndroidStringSearchTheme, subTitleName);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Only the formatted title view is written; countSize is left untouched by this binding.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subTitleNameMboundView1AndroidStringSearchTheme);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): SubTitle
      flag 1 (0x2L): null
    flag mapping end*/
}
