/*
 * Binds an ItemPostViewModel to the item_search_post views: location, comment and like counts, and
 * creation time. setPostModel and whole-object change notifications from the observed model OR bit
 * 0x1 into mDirtyFlags and request a rebind; invalidateAll sets bit 0x2. executeBindings later
 * takes and clears those bits and writes only the views they cover. The content view's ellipsize
 * setting is applied only for bit 0x2.
 */
package cn.solsarix.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public class ItemSearchPostBindingImpl extends ItemSearchPostBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the nine-grid view is found by its id, at slot 6; slots 1 to 5 come from views tagged
    // in the layout.
    sViewsWithIds.put(R.id.nine_gridView, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemSearchPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the length of the bindings array: the root at 0, five tagged views at 1 to 5, and the
    // nine-grid view at 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemSearchPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves the single observed-field slot that setPostModel uses for the model; the
    // casts match each array slot to the view field it fills.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (cn.solsarix.search.view.SpannableTextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.lzy.ninegrid.NineGridView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.comment.setTag(null);
    this.content.setTag(null);
    this.createTime.setTag(null);
    this.location.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.praise.setTag(null);
    // Stores this binding on the root view so a later bind on the same view finds it.
    setRootTag(root);
    // Marks everything dirty, so the first rebind fills the views even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x2 alone already makes executeBindings run every
        // branch.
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
    // 5 is the id matched for the post model and also the id setPostModel passes to
    // notifyPropertyChanged; any other id returns false.
    if (5 == variableId) {
      setPostModel((cn.solsarix.search.bean.ItemPostViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPostModel(@Nullable cn.solsarix.search.bean.ItemPostViewModel PostModel) {
    // Moves the observer in slot 0 onto the new model, so its change notifications reach
    // onFieldChange.
    updateRegistration(0, PostModel);
    this.mPostModel = PostModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePostModel((cn.solsarix.search.bean.ItemPostViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangePostModel(cn.solsarix.search.bean.ItemPostViewModel PostModel, int fieldId) {
    switch (fieldId) {
      // Only field id 0, a change of the whole object, marks the model dirty; other property ids
      // return false and trigger no rebind.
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
      // Takes and clears the flags under the lock, so a change that arrives while views are
      // written sets fresh flags and gets another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.solsarix.search.bean.ItemPostViewModel postModel = mPostModel;
    java.lang.String postModelCommentJavaLangIntegerPostModelGetLikesToStringPostModelIsLikedJavaLangIntegerPostModelGetCommentsToStringPostModelLocationJavaLangStringPostModelCreateTime = null;
    int postModelLikedPostModelIsLiked0 = 0;
    int postModelCommentsPostModelLikes = 0;
    java.lang.String androidxDatabindingAdaptersTextViewBindingAdapterIsEmptyPostModelLocation = null;
    boolean androidxDatabindingAdaptersTextViewBindingAdapterIsEmptyPostModelLocation1 = false;
    java.lang.String postModelCreateTime = null;
    int androidxDatabindingAdaptersTextViewBindingAdapterIsEmptyPostModelLocationViewGECONE = 0;
    java.lang.String postModelIsLiked = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model the strings stay null and both counts stay 0, so the texts become null,
      // location is hidden, and NumUtil.getToString is still called with 0 for both counts.
      if (postModel != null) {
        // read postModel.Location
        postModelCommentJavaLangIntegerPostModelGetLikesToStringPostModelIsLikedJavaLangIntegerPostModelGetCommentsToStringPostModelLocationJavaLangStringPostModelCreateTime = postModel.getLocation();
        // read postModel.comments
        postModelCommentsPostModelLikes = postModel.getComments();
        // read postModel.likes
        postModelLikedPostModelIsLiked0 = postModel.getLikes();
        // read postModel.createdTime
        postModelCreateTime = postModel.getCreatedTime();
      }


      // read TextUtils.isEmpty(postModel.Location)
      androidxDatabindingAdaptersTextViewBindingAdapterIsEmptyPostModelLocation = postModelCommentJavaLangIntegerPostModelGetLikesToStringPostModelIsLikedJavaLangIntegerPostModelGetCommentsToStringPostModelLocationJavaLangStringPostModelCreateTime;
      // The location string was copied out just above, before the shared variable is reused for
      // the comment count text. Swapping those steps would put the comment count into the location
      // view.
      androidxDatabindingAdaptersTextViewBindingAdapterIsEmptyPostModelLocation1 = TextUtils.isEmpty(androidxDatabindingAdaptersTextViewBindingAdapterIsEmptyPostModelLocation);
      if((dirtyFlags & 0x3L) != 0) {
        if(androidxDatabindingAdaptersTextViewBindingAdapterIsEmptyPostModelLocation1) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      // A null or empty location hides the view: "" gives GONE, while any non-empty text gives
      // VISIBLE.
      if (androidxDatabindingAdaptersTextViewBindingAdapterIsEmptyPostModelLocation1) {
        androidxDatabindingAdaptersTextViewBindingAdapterIsEmptyPostModelLocationViewGECONE = android.view.View.GONE;
      }
      else {
        androidxDatabindingAdaptersTextViewBindingAdapterIsEmptyPostModelLocationViewGECONE = android.view.View.VISIBLE;
      }

      // read NumUtil.getToString(postModel.comments)
      postModelCommentJavaLangIntegerPostModelGetLikesToStringPostModelIsLikedJavaLangIntegerPostModelGetCommentsToStringPostModelLocationJavaLangStringPostModelCreateTime = cn.solsarix.baselibrary.utils.NumUtil.getToString(postModelCommentsPostModelLikes);

      // read NumUtil.getToString(postModel.likes)
      postModelIsLiked = cn.solsarix.baselibrary.utils.NumUtil.getToString(postModelLikedPostModelIsLiked0);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // comment receives the formatted comment count and praise the formatted like count;
      // nineGridView is not written by this binding.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, postModelCommentJavaLangIntegerPostModelGetLikesToStringPostModelIsLikedJavaLangIntegerPostModelGetCommentsToStringPostModelLocationJavaLangStringPostModelCreateTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTime, postModelCreateTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, androidxDatabindingAdaptersTextViewBindingAdapterIsEmptyPostModelLocation);
      this.location.setVisibility(androidxDatabindingAdaptersTextViewBindingAdapterIsEmptyPostModelLocationViewGECONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.praise, postModelIsLiked);
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // Runs only after a full invalidation, such as the one from the constructor, and not on a
      // plain model change.
      this.content.setEnableEllipsizeWorkaround(true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): PostModel
      flag 1 (0x2L): null
      flag 2 (0x4L): TextUtils.isEmpty(PostModel.Location) ? View.GONE : View.VISIBLE
      flag 3 (0x8L): TextUtils.isEmpty(PostModel.Location) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
