/*
 * View binding for the record-list screen. bind finds eight children under a ConstraintLayout
 * root: a map view, the image views before and next, a date label, a RecyclerView, a
 * SmartRefreshLayout, a divider view and an included empty-state layout. inflate builds the layout
 * unattached and passes its root to bind. bind aborts with a NullPointerException naming the first
 * id it cannot find.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

import com.amap.api.maps.MapView;
import com.elbedor.databinding.LayoutEmptyBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CarActivityRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView amm;

  @NonNull
  public final AppCompatImageView before;

  @NonNull
  public final AppCompatTextView date;

  /**
   * Holds the included layout's own binding rather than its root View, so that layout's children
   * are reached through this object.
   */
  @NonNull
  public final LayoutEmptyBinding empty;

  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private CarActivityRecordListBinding(@NonNull ConstraintLayout rootView, @NonNull MapView amm,
      @NonNull AppCompatImageView before, @NonNull AppCompatTextView date,
      @NonNull LayoutEmptyBinding empty, @NonNull View line1, @NonNull AppCompatImageView next,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.amm = amm;
    this.before = before;
    this.date = date;
    this.empty = empty;
    this.line1 = line1;
    this.next = next;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarActivityRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned root equal to the layout root; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.car_activity_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarActivityRecordListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amm;
      MapView amm = rootView.findViewById(id);
      if (amm == null) {
        break missingId;
      }

      id = R.id.before;
      AppCompatImageView before = rootView.findViewById(id);
      if (before == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // The include is found by the id set on its include tag and wrapped with
      // LayoutEmptyBinding.bind before the remaining lookups run. That call happens even if a
      // later view turns out to be missing.
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      LayoutEmptyBinding emptyBinding = LayoutEmptyBinding.bind(empty);

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      // The id here is recyclerView in camel case, unlike recycler_view in the experiencing-center
      // layout, so each binding looks up its own id.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and emptyBinding is passed in place of the raw empty
      // view.
      return new CarActivityRecordListBinding((ConstraintLayout) rootView, amm, before, date,
          emptyBinding, line1, next, recyclerView, refreshView);
    }
    // Reached only through a break, with id holding the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
