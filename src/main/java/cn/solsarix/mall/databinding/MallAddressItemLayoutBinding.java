/*
 * Binds one address-list row, a ConstraintLayout, to its six TextViews: user name, phone, address,
 * the default marker, and the edit and delete views. inflate creates the row detached, adds it to
 * the parent only when asked, and passes it to bind. bind finds each view by id in a fixed order.
 * A row missing any of them produces a NullPointerException naming the first missing id instead of
 * a binding.
 */
package cn.solsarix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mall.R;

public final class MallAddressItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDefault;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserPhone;

  private MallAddressItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDelete, @NonNull TextView btnEdit, @NonNull TextView txtAddress,
      @NonNull TextView txtDefault, @NonNull TextView txtUserName, @NonNull TextView txtUserPhone) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.txtAddress = txtAddress;
    this.txtDefault = txtDefault;
    this.txtUserName = txtUserName;
    this.txtUserPhone = txtUserPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallAddressItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a row with no parent, leaving it detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallAddressItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated with false and added afterwards, so a true attachToParent with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.mall_address_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallAddressItemLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it still holds the failing id when the block is left early.
    int id;
    // A null from any findViewById jumps past the constructor to the exception at the end.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtDefault;
      TextView txtDefault = rootView.findViewById(id);
      if (txtDefault == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txt_user_phone;
      TextView txtUserPhone = rootView.findViewById(id);
      if (txtUserPhone == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root of another type fails the
      // ConstraintLayout cast.
      return new MallAddressItemLayoutBinding((ConstraintLayout) rootView, btnDelete, btnEdit,
          txtAddress, txtDefault, txtUserName, txtUserPhone);
    }
    // Example: if txtDefault is missing after btn_delete, btn_edit and txt_address were found, id
    // equals R.id.txtDefault. getResourceName turns it into the resource name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
