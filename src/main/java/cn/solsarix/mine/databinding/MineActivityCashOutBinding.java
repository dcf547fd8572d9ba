/*
 * Holds references to the views of the cash out form, rooted in a ScrollView: three radio buttons
 * and their group, five edit texts, three linear layouts with three plain dividers, and four text
 * views. inflate builds the layout and hands it to bind. bind fetches all nineteen child views by
 * id, in alphabetical order of field name. It throws with the first missing id's resource name, so
 * every public field of a built instance is non-null.
 */
package cn.solsarix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mine.R;

public final class MineActivityCashOutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as TextView, so the view with this id must be a TextView or a subclass; the
   * assignment in bind throws ClassCastException otherwise.
   */
  @NonNull
  public final TextView btnCommit;

  /**
   * The three dividers are typed as plain View, so any view class with these ids is accepted.
   */
  @NonNull
  public final View dividerAlipayNum;

  @NonNull
  public final View dividerBankName;

  @NonNull
  public final View dividerBankNum;

  @NonNull
  public final EditText editAlipayNum;

  @NonNull
  public final EditText editBankNum;

  @NonNull
  public final EditText editIdentityNum;

  @NonNull
  public final EditText editMobilePhone;

  @NonNull
  public final EditText editName;

  @NonNull
  public final LinearLayout layoutAlipayNum;

  @NonNull
  public final LinearLayout layoutBankName;

  @NonNull
  public final LinearLayout layoutBankNum;

  /**
   * Each radio button is its own field, found by id from the root independently of radioGroup.
   */
  @NonNull
  public final RadioButton radioAlipay;

  @NonNull
  public final RadioButton radioBank;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioWechat;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtCardType;

  @NonNull
  public final TextView txtCashOutPrice;

  /**
   * Receives the nineteen views in their declaration order; only bind calls it, and bind checks
   * each view for null first.
   */
  private MineActivityCashOutBinding(@NonNull ScrollView rootView, @NonNull TextView btnCommit,
      @NonNull View dividerAlipayNum, @NonNull View dividerBankName, @NonNull View dividerBankNum,
      @NonNull EditText editAlipayNum, @NonNull EditText editBankNum,
      @NonNull EditText editIdentityNum, @NonNull EditText editMobilePhone,
      @NonNull EditText editName, @NonNull LinearLayout layoutAlipayNum,
      @NonNull LinearLayout layoutBankName, @NonNull LinearLayout layoutBankNum,
      @NonNull RadioButton radioAlipay, @NonNull RadioButton radioBank,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioWechat,
      @NonNull TextView txtBankName, @NonNull TextView txtCardType,
      @NonNull TextView txtCashOutPrice) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.dividerAlipayNum = dividerAlipayNum;
    this.dividerBankName = dividerBankName;
    this.dividerBankNum = dividerBankNum;
    this.editAlipayNum = editAlipayNum;
    this.editBankNum = editBankNum;
    this.editIdentityNum = editIdentityNum;
    this.editMobilePhone = editMobilePhone;
    this.editName = editName;
    this.layoutAlipayNum = layoutAlipayNum;
    this.layoutBankName = layoutBankName;
    this.layoutBankNum = layoutBankNum;
    this.radioAlipay = radioAlipay;
    this.radioBank = radioBank;
    this.radioGroup = radioGroup;
    this.radioWechat = radioWechat;
    this.txtBankName = txtBankName;
    this.txtCardType = txtCardType;
    this.txtCashOutPrice = txtCashOutPrice;
  }

  /**
   * Returns the ScrollView itself; the form views are its descendants, reached through the fields.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the result is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // LayoutParams for the root; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.mine_activity_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCashOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so breaking out leaves id pointing at the first
    // view not found, and later ids are not checked. For example, if edit_mobile_phone and
    // radio_bank are both missing, only edit_mobile_phone is reported.
    missingId: {
      id = R.id.btn_commit;
      // findViewById searches the root and its descendants, returning null when no view has the
      // id.
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.divider_alipay_num;
      View dividerAlipayNum = rootView.findViewById(id);
      if (dividerAlipayNum == null) {
        break missingId;
      }

      id = R.id.divider_bank_name;
      View dividerBankName = rootView.findViewById(id);
      if (dividerBankName == null) {
        break missingId;
      }

      id = R.id.divider_bank_num;
      View dividerBankNum = rootView.findViewById(id);
      if (dividerBankNum == null) {
        break missingId;
      }

      id = R.id.edit_alipay_num;
      EditText editAlipayNum = rootView.findViewById(id);
      if (editAlipayNum == null) {
        break missingId;
      }

      id = R.id.edit_bank_num;
      EditText editBankNum = rootView.findViewById(id);
      if (editBankNum == null) {
        break missingId;
      }

      id = R.id.edit_identity_num;
      EditText editIdentityNum = rootView.findViewById(id);
      if (editIdentityNum == null) {
        break missingId;
      }

      id = R.id.edit_mobile_phone;
      EditText editMobilePhone = rootView.findViewById(id);
      if (editMobilePhone == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.layout_alipay_num;
      LinearLayout layoutAlipayNum = rootView.findViewById(id);
      if (layoutAlipayNum == null) {
        break missingId;
      }

      id = R.id.layout_bank_name;
      LinearLayout layoutBankName = rootView.findViewById(id);
      if (layoutBankName == null) {
        break missingId;
      }

      id = R.id.layout_bank_num;
      LinearLayout layoutBankNum = rootView.findViewById(id);
      if (layoutBankNum == null) {
        break missingId;
      }

      id = R.id.radio_alipay;
      RadioButton radioAlipay = rootView.findViewById(id);
      if (radioAlipay == null) {
        break missingId;
      }

      id = R.id.radio_bank;
      RadioButton radioBank = rootView.findViewById(id);
      if (radioBank == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_wechat;
      RadioButton radioWechat = rootView.findViewById(id);
      if (radioWechat == null) {
        break missingId;
      }

      id = R.id.txt_bank_name;
      TextView txtBankName = rootView.findViewById(id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txt_card_type;
      TextView txtCardType = rootView.findViewById(id);
      if (txtCardType == null) {
        break missingId;
      }

      id = R.id.txt_cash_out_price;
      TextView txtCashOutPrice = rootView.findViewById(id);
      if (txtCashOutPrice == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ScrollView.
      return new MineActivityCashOutBinding((ScrollView) rootView, btnCommit, dividerAlipayNum,
          dividerBankName, dividerBankNum, editAlipayNum, editBankNum, editIdentityNum,
          editMobilePhone, editName, layoutAlipayNum, layoutBankName, layoutBankNum, radioAlipay,
          radioBank, radioGroup, radioWechat, txtBankName, txtCardType, txtCashOutPrice);
    }
    // getResourceName returns package:type/name, so the message ends in id/ followed by the
    // missing view's name, for example id/edit_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
