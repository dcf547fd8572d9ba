/*
 * Binds the add-address screen's TableLayout root to eight child views: the name, phone and
 * detail-address inputs, the default switch, the three region text views and the save TextView.
 * inflate always inflates detached, adds the root to the parent itself when asked, and then hands
 * the root to bind. bind looks up the required ids in a fixed order and builds the binding only
 * when all eight are found. Otherwise it throws a NullPointerException naming the first id that
 * was not found.
 */
package cn.solsarix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mall.R;

public final class MallAddAddressActivityBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final AppCompatEditText editDetailAddress;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatEditText editUserName;

  @NonNull
  public final SwitchCompat setDefault;

  @NonNull
  public final AppCompatTextView txtCity;

  @NonNull
  public final AppCompatTextView txtCounty;

  @NonNull
  public final AppCompatTextView txtPrince;

  private MallAddAddressActivityBinding(@NonNull TableLayout rootView, @NonNull TextView btnSave,
      @NonNull AppCompatEditText editDetailAddress, @NonNull AppCompatEditText editPhone,
      @NonNull AppCompatEditText editUserName, @NonNull SwitchCompat setDefault,
      @NonNull AppCompatTextView txtCity, @NonNull AppCompatTextView txtCounty,
      @NonNull AppCompatTextView txtPrince) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editDetailAddress = editDetailAddress;
    this.editPhone = editPhone;
    this.editUserName = editUserName;
    this.setDefault = setDefault;
    this.txtCity = txtCity;
    this.txtCounty = txtCounty;
    this.txtPrince = txtPrince;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallAddAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the inflated root has no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallAddAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps inflation the same for both cases.
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.mall_add_address_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallAddAddressActivityBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Any lookup that returns null breaks out of this block, skipping the constructor and reaching
    // the exception below.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_detail_address;
      AppCompatEditText editDetailAddress = rootView.findViewById(id);
      if (editDetailAddress == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      AppCompatEditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_user_name;
      AppCompatEditText editUserName = rootView.findViewById(id);
      if (editUserName == null) {
        break missingId;
      }

      id = R.id.setDefault;
      SwitchCompat setDefault = rootView.findViewById(id);
      if (setDefault == null) {
        break missingId;
      }

      id = R.id.txt_city;
      AppCompatTextView txtCity = rootView.findViewById(id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_county;
      AppCompatTextView txtCounty = rootView.findViewById(id);
      if (txtCounty == null) {
        break missingId;
      }

      id = R.id.txt_prince;
      AppCompatTextView txtPrince = rootView.findViewById(id);
      if (txtPrince == null) {
        break missingId;
      }

      // If bind is given a root that is not a TableLayout, this cast throws ClassCastException
      // even though every child was found.
      return new MallAddAddressActivityBinding((TableLayout) rootView, btnSave, editDetailAddress,
          editPhone, editUserName, setDefault, txtCity, txtCounty, txtPrince);
    }
    // For example, with btn_save and edit_detail_address present but edit_phone absent, id still
    // equals R.id.edit_phone. The message then ends with that id's full resource name, and
    // edit_user_name and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
