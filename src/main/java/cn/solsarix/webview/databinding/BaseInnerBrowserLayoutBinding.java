/*
 * View binding for the inner browser layout: it resolves the back button, title bar, title text
 * and web view from an inflated tree once and exposes them as final fields. Both inflate overloads
 * end in bind. bind throws, naming the first required view it cannot find, so a returned binding
 * always holds non-null views.
 */
package cn.solsarix.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.webview.R;
import cn.solsarix.webview.SeresWebView;

public final class BaseInnerBrowserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnBrowserBack;

  @NonNull
  public final RelativeLayout layoutBrowserTitle;

  @NonNull
  public final TextView txtBrowserTitle;

  @NonNull
  public final SeresWebView webView;

  private BaseInnerBrowserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnBrowserBack, @NonNull RelativeLayout layoutBrowserTitle,
      @NonNull TextView txtBrowserTitle, @NonNull SeresWebView webView) {
    this.rootView = rootView;
    this.btnBrowserBack = btnBrowserBack;
    this.layoutBrowserTitle = layoutBrowserTitle;
    this.txtBrowserTitle = txtBrowserTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseInnerBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseInnerBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.base_inner_browser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseInnerBrowserLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on a miss, the exception below names exactly the
      // view that was absent.
      id = R.id.btn_browser_back;
      RelativeLayout btnBrowserBack = rootView.findViewById(id);
      if (btnBrowserBack == null) {
        break missingId;
      }

      id = R.id.layout_browser_title;
      RelativeLayout layoutBrowserTitle = rootView.findViewById(id);
      if (layoutBrowserTitle == null) {
        break missingId;
      }

      id = R.id.txt_browser_title;
      TextView txtBrowserTitle = rootView.findViewById(id);
      if (txtBrowserTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      SeresWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree whose root is another view type
      // fails with ClassCastException.
      return new BaseInnerBrowserLayoutBinding((RelativeLayout) rootView, btnBrowserBack,
          layoutBrowserTitle, txtBrowserTitle, webView);
    }
    // Reached only through break missingId; getResourceName turns the numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
