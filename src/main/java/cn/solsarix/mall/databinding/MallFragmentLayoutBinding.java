/*
 * Holds typed references to the views of mall_fragment_layout, whose root is a SmartRefreshLayout.
 * The inflate overloads end in bind, which looks up each child by id and throws
 * NullPointerException naming the first missing one. The refresh layout is not looked up, because
 * it is the root itself. As a result, getRoot and the public layoutRefresh field return the same
 * object.
 */
package cn.solsarix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mall.R;

import com.github.belvirel.tkbanner.TKBanner;
import com.github.belvirel.tkbanner.indicator.CuteIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public final class MallFragmentLayoutBinding implements ViewBinding {
      @NonNull
      private final SmartRefreshLayout rootView;

      @NonNull
      public final ClassicsFooter footView;

      @NonNull
      public final TKBanner imageBanner;

      @NonNull
      public final CuteIndicator indicator;

      @NonNull
      public final SmartRefreshLayout layoutRefresh;

      @NonNull
      public final RecyclerView recyclerView;

      @NonNull
      public final TextView txtTitle;

      /**
       * Private, so instances come only from bind after every lookup has succeeded.
       */
      private MallFragmentLayoutBinding(@NonNull SmartRefreshLayout rootView,
          @NonNull ClassicsFooter footView, @NonNull TKBanner imageBanner,
          @NonNull CuteIndicator indicator, @NonNull SmartRefreshLayout layoutRefresh,
          @NonNull RecyclerView recyclerView, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.footView = footView;
        this.imageBanner = imageBanner;
        this.indicator = indicator;
        this.layoutRefresh = layoutRefresh;
        this.recyclerView = recyclerView;
        this.txtTitle = txtTitle;
      }

      @Override
      @NonNull
      public SmartRefreshLayout getRoot() {
        return rootView;
      }

      @NonNull
      public static MallFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
      }

      @NonNull
      public static MallFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so bind always receives the
        // layout root and not the parent.
        View root = inflater.inflate(R.layout.mall_fragment_layout, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      @NonNull
      public static MallFragmentLayoutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to the shared error below.
        int id;
        // id holds the last id looked up, so a break reports exactly the view that was missing.
        missingId: {
          id = R.id.foot_view;
          ClassicsFooter footView = rootView.findViewById(id);
          if (footView == null) {
            break missingId;
          }

          id = R.id.image_banner;
          TKBanner imageBanner = rootView.findViewById(id);
          if (imageBanner == null) {
            break missingId;
          }

          id = R.id.indicator;
          CuteIndicator indicator = rootView.findViewById(id);
          if (indicator == null) {
            break missingId;
          }

          // No lookup or null check is needed because the root is the refresh layout. A root of
          // another type throws ClassCastException here, and the reported id is not involved.
          SmartRefreshLayout layoutRefresh = (SmartRefreshLayout) rootView;

          id = R.id.recyclerView;
          RecyclerView recyclerView = rootView.findViewById(id);
          if (recyclerView == null) {
            break missingId;
          }

          id = R.id.txt_title;
          TextView txtTitle = rootView.findViewById(id);
          if (txtTitle == null) {
            break missingId;
          }

          // The root is passed twice, once as the private root and once as layoutRefresh, and both
          // name the same view.
          return new MallFragmentLayoutBinding((SmartRefreshLayout) rootView, footView, imageBanner,
              indicator, layoutRefresh, recyclerView, txtTitle);
        }
        // Converts the failed id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
