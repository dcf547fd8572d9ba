/*
 * Binds the address-list screen's RelativeLayout root to its add-address TextView, the
 * RecyclerView of addresses, and an empty-state group made of a RelativeLayout, an image and a
 * text. inflate creates the root detached, adds it to the parent on request and passes it to bind.
 * bind requires all five ids, checked in a fixed order. It throws on the first one absent, so a
 * partial binding is never returned.
 */
package cn.solsarix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mall.R;

public final class MallAddressListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAddNewAddress;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtEmpty;

  private MallAddressListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAddNewAddress, @NonNull RelativeLayout emptyView,
      @NonNull ImageView imgEmpty, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.btnAddNewAddress = btnAddNewAddress;
    this.emptyView = emptyView;
    this.imgEmpty = imgEmpty;
    this.recyclerView = recyclerView;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallAddressListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached screen root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallAddressListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the view here and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mall_address_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallAddressListActivityBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception can report which view was absent.
    int id;
    // A null result from any lookup leaves this block at once and skips the constructor.
    missingId: {
      id = R.id.btn_add_new_address;
      TextView btnAddNewAddress = rootView.findViewById(id);
      if (btnAddNewAddress == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      // The list's id is recyclerView rather than the underscored style of the other ids, so a
      // layout change must keep that exact name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Runs only after all five views were found; a root that is not a RelativeLayout fails this
      // cast.
      return new MallAddressListActivityBinding((RelativeLayout) rootView, btnAddNewAddress,
          emptyView, imgEmpty, recyclerView, txtEmpty);
    }
    // Example: a layout without img_empty passes the first two lookups, stops with id equal to
    // R.id.img_empty, and the message names that resource. recyclerView and txt_empty are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
