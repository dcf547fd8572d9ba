/*
 * Builds the points-list screen from its layout resource and exposes its views through typed
 * fields. inflate creates the tree and hands the root to bind. bind finds the list child by ID and
 * casts the root itself to the refresh widget. If the list is not found, bind throws an exception
 * naming the missing ID instead of returning a holder.
 */
package cn.solsarix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mine.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MineActivityMyPointBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Points at the same instance as rootView; the two fields differ only in visibility.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MineActivityMyPointBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the returned view is the inflated root and not the parent, which bind
    // needs; a caller passing true must also supply a parent.
    View root = inflater.inflate(R.layout.mine_activity_my_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMyPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new MineActivityMyPointBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    // id still holds R.id.recycler_view, the only lookup, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
