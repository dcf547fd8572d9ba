/*
 * Decides which binding class to build for an inflated layout. getDataBinder turns a layout id
 * into one of seventeen local codes through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's
 * tag against the one string accepted for that layout before it constructs the matching binding.
 * getLayoutId runs the other way, from tag string to layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. All tables are static and are filled during class
 * initialization, so no setup call is needed before use. collectDependencies supplies one further
 * mapper from the androidx base adapters package.
 */
package com.elbedor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elbedor.databinding.ActivityListNormalBindingImpl;
import com.elbedor.databinding.ActivityWebBindingImpl;
import com.elbedor.databinding.ActivityZzkitMainBindingImpl;
import com.elbedor.databinding.ActivityZzkitMainWhiteBindingImpl;
import com.elbedor.databinding.DialogEditContentBindingImpl;
import com.elbedor.databinding.DialogShareChannelBindingImpl;
import com.elbedor.databinding.FragmentWebBindingImpl;
import com.elbedor.databinding.FragmentZzkitMainBindingImpl;
import com.elbedor.databinding.ItemShareBindingImpl;
import com.elbedor.databinding.LayoutEmptyBindingImpl;
import com.elbedor.databinding.LayoutListNormalBindingImpl;
import com.elbedor.databinding.LayoutListVideoBindingImpl;
import com.elbedor.databinding.LayoutListWithoutEmptyBindingImpl;
import com.elbedor.databinding.LayoutListWithoutRefreshBindingImpl;
import com.elbedor.databinding.LayoutZhihuBannerBindingImpl;
import com.elbedor.databinding.PopupOperationBindingImpl;
import com.elbedor.databinding.TitleTopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must stay in step: a local code constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case with its tag string, and an entry in
 * InnerLayoutIdLookup. Leaving one out makes lookups for that layout return null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because the lookup reports an absent key as 0 and getDataBinder
   * treats 0 as not found.
   */
  private static final int LAYOUT_ACTIVITYLISTNORMAL = 1;

  private static final int LAYOUT_ACTIVITYWEB = 2;

  private static final int LAYOUT_ACTIVITYZZKITMAIN = 3;

  private static final int LAYOUT_ACTIVITYZZKITMAINWHITE = 4;

  private static final int LAYOUT_DIALOGEDITCONTENT = 5;

  private static final int LAYOUT_DIALOGSHARECHANNEL = 6;

  private static final int LAYOUT_FRAGMENTWEB = 7;

  private static final int LAYOUT_FRAGMENTZZKITMAIN = 8;

  private static final int LAYOUT_ITEMSHARE = 9;

  private static final int LAYOUT_LAYOUTEMPTY = 10;

  private static final int LAYOUT_LAYOUTLISTNORMAL = 11;

  private static final int LAYOUT_LAYOUTLISTVIDEO = 12;

  private static final int LAYOUT_LAYOUTLISTWITHOUTEMPTY = 13;

  private static final int LAYOUT_LAYOUTLISTWITHOUTREFRESH = 14;

  private static final int LAYOUT_LAYOUTZHIHUBANNER = 15;

  private static final int LAYOUT_POPUPOPERATION = 16;

  private static final int LAYOUT_TITLETOP = 17;

  /**
   * Keyed by layout id and valued by local code. The initial capacity of 17 equals the number of
   * puts below, so filling it never has to grow the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Keys must be distinct, because a second put with the same layout id would overwrite the
    // earlier code instead of adding an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_normal, LAYOUT_ACTIVITYLISTNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zzkit_main, LAYOUT_ACTIVITYZZKITMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zzkit_main_white, LAYOUT_ACTIVITYZZKITMAINWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_content, LAYOUT_DIALOGEDITCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_channel, LAYOUT_DIALOGSHARECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zzkit_main, LAYOUT_FRAGMENTZZKITMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share, LAYOUT_ITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_normal, LAYOUT_LAYOUTLISTNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_video, LAYOUT_LAYOUTLISTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_without_empty, LAYOUT_LAYOUTLISTWITHOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_without_refresh, LAYOUT_LAYOUTLISTWITHOUTREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zhihu_banner, LAYOUT_LAYOUTZHIHUBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_operation, LAYOUT_POPUPOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_top, LAYOUT_TITLETOP);
  }

  /**
   * Returns a new binding for a single root view. It returns null when layoutId is not in the
   * table and throws when the view has no tag or an unexpected one. Example: with
   * R.layout.activity_web the lookup yields 2, the tag "layout/activity_web_0" gives an
   * ActivityWebBindingImpl, and "layout/activity_web_1" raises IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, which is why 0 serves as the
    // not-found marker.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unlisted layouts are never
      // checked and may have no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 17 has a case, and each case either returns or throws. The final
      // return of null is reached only for layout ids missing from the table.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLISTNORMAL: {
          // Calling equals on the literal means a tag that is not a String just fails the match
          // and falls through to the exception.
          if("layout/activity_list_normal_0".equals(tag)) {
            return new ActivityListNormalBindingImpl(component, view);
          }
          // Only the _0 suffix is accepted for each layout. The message includes the received tag,
          // so it shows which variant arrived.
          throw new IllegalArgumentException("The tag for activity_list_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZZKITMAIN: {
          if("layout/activity_zzkit_main_0".equals(tag)) {
            return new ActivityZzkitMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zzkit_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZZKITMAINWHITE: {
          if("layout/activity_zzkit_main_white_0".equals(tag)) {
            return new ActivityZzkitMainWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zzkit_main_white is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITCONTENT: {
          if("layout/dialog_edit_content_0".equals(tag)) {
            return new DialogEditContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARECHANNEL: {
          if("layout/dialog_share_channel_0".equals(tag)) {
            return new DialogShareChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZZKITMAIN: {
          if("layout/fragment_zzkit_main_0".equals(tag)) {
            return new FragmentZzkitMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zzkit_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARE: {
          if("layout/item_share_0".equals(tag)) {
            return new ItemShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTY: {
          if("layout/layout_empty_0".equals(tag)) {
            return new LayoutEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTNORMAL: {
          if("layout/layout_list_normal_0".equals(tag)) {
            return new LayoutListNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTVIDEO: {
          if("layout/layout_list_video_0".equals(tag)) {
            return new LayoutListVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTWITHOUTEMPTY: {
          if("layout/layout_list_without_empty_0".equals(tag)) {
            return new LayoutListWithoutEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_without_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTWITHOUTREFRESH: {
          if("layout/layout_list_without_refresh_0".equals(tag)) {
            return new LayoutListWithoutRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_without_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTZHIHUBANNER: {
          if("layout/layout_zhihu_banner_0".equals(tag)) {
            return new LayoutZhihuBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_zhihu_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPOPERATION: {
          if("layout/popup_operation_0".equals(tag)) {
            return new PopupOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLETOP: {
          if("layout/title_top_0".equals(tag)) {
            return new TitleTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_top is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Handles layouts whose root is several views. The tag of the first view is the one checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For a listed layout whose first view has a tag, the method
      // therefore returns null; only the missing-tag check can end the call early, with
      // RuntimeException.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its layout id and returns 0 for null or an unknown tag. For example,
   * "layout/title_top_0" gives the value of R.layout.title_top.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 without a map lookup. The map holds no null key, so the result would be 0 either
    // way.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is present, because unboxing null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a property id, or null for any id other than 0, since InnerBrLookup holds
   * only the entry for 0. For example, 5, postModel in BR, yields null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with exactly one mapper from the androidx base adapters package on every
   * call. The capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class. Java initializes it, and so runs its static block, only on first access,
   * which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Filled on first access from getLayoutId. It inverts the tag checks in getDataBinder, so its
   * keys must match those case strings exactly.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 17 up to 32. With the default threshold of 24, all 17
     * entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // A tag listed here whose layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP would resolve
      // to an id that getDataBinder then answers with null.
      sKeys.put("layout/activity_list_normal_0", R.layout.activity_list_normal);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_zzkit_main_0", R.layout.activity_zzkit_main);
      sKeys.put("layout/activity_zzkit_main_white_0", R.layout.activity_zzkit_main_white);
      sKeys.put("layout/dialog_edit_content_0", R.layout.dialog_edit_content);
      sKeys.put("layout/dialog_share_channel_0", R.layout.dialog_share_channel);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/fragment_zzkit_main_0", R.layout.fragment_zzkit_main);
      sKeys.put("layout/item_share_0", R.layout.item_share);
      sKeys.put("layout/layout_empty_0", R.layout.layout_empty);
      sKeys.put("layout/layout_list_normal_0", R.layout.layout_list_normal);
      sKeys.put("layout/layout_list_video_0", R.layout.layout_list_video);
      sKeys.put("layout/layout_list_without_empty_0", R.layout.layout_list_without_empty);
      sKeys.put("layout/layout_list_without_refresh_0", R.layout.layout_list_without_refresh);
      sKeys.put("layout/layout_zhihu_banner_0", R.layout.layout_zhihu_banner);
      sKeys.put("layout/popup_operation_0", R.layout.popup_operation);
      sKeys.put("layout/title_top_0", R.layout.title_top);
    }
  }
}
