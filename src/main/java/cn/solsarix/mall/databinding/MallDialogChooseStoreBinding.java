/*
 * Holds typed references to the views of the mall_dialog_choose_store layout, so callers reach
 * them without their own lookups. Every inflate overload ends in bind, and callers can also pass
 * an already inflated view to bind directly. bind looks up the eleven child views by id in a fixed
 * order and throws NullPointerException naming the first id it cannot find. Otherwise it casts the
 * root to ConstraintLayout and builds the instance. All fields are final, so one binding refers to
 * one view tree for its whole life.
 */
package cn.solsarix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.mall.R;

public final class MallDialogChooseStoreBinding implements ViewBinding {
      @NonNull
      private final ConstraintLayout rootView;

      @NonNull
      public final TextView call;

      @NonNull
      public final AppCompatTextView chooseCity;

      @NonNull
      public final AppCompatTextView chooseProvince;

      @NonNull
      public final AppCompatTextView chooseStore;

      @NonNull
      public final AppCompatImageView close;

      @NonNull
      public final TextView confirm;

      @NonNull
      public final EditText inputName;

      @NonNull
      public final EditText inputPhone;

      @NonNull
      public final TextView name;

      @NonNull
      public final TextView storeHint;

      @NonNull
      public final AppCompatTextView title;

      /**
       * Private, so instances come only from bind, which has already null-checked every view
       * passed in.
       */
      private MallDialogChooseStoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView call,
          @NonNull AppCompatTextView chooseCity, @NonNull AppCompatTextView chooseProvince,
          @NonNull AppCompatTextView chooseStore, @NonNull AppCompatImageView close,
          @NonNull TextView confirm, @NonNull EditText inputName, @NonNull EditText inputPhone,
          @NonNull TextView name, @NonNull TextView storeHint, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.call = call;
        this.chooseCity = chooseCity;
        this.chooseProvince = chooseProvince;
        this.chooseStore = chooseStore;
        this.close = close;
        this.confirm = confirm;
        this.inputName = inputName;
        this.inputPhone = inputPhone;
        this.name = name;
        this.storeHint = storeHint;
        this.title = title;
      }

      @Override
      @NonNull
      public ConstraintLayout getRoot() {
        return rootView;
      }

      @NonNull
      public static MallDialogChooseStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so layout attributes on the root element have
        // no parent to be resolved against.
        return inflate(inflater, null, false);
      }

      @NonNull
      public static MallDialogChooseStoreBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachment off and adds the view by hand, so bind receives the
        // layout's own root and not the parent; a given parent still supplies the layout params.
        View root = inflater.inflate(R.layout.mall_dialog_choose_store, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      @NonNull
      public static MallDialogChooseStoreBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to the shared error below.
        int id;
        // id is set before each lookup, so after a break it still holds the id that failed, which
        // the error message below reports.
        missingId: {
          id = R.id.call;
          TextView call = rootView.findViewById(id);
          if (call == null) {
            break missingId;
          }

          id = R.id.chooseCity;
          AppCompatTextView chooseCity = rootView.findViewById(id);
          if (chooseCity == null) {
            break missingId;
          }

          id = R.id.chooseProvince;
          AppCompatTextView chooseProvince = rootView.findViewById(id);
          if (chooseProvince == null) {
            break missingId;
          }

          id = R.id.chooseStore;
          AppCompatTextView chooseStore = rootView.findViewById(id);
          if (chooseStore == null) {
            break missingId;
          }

          id = R.id.close;
          AppCompatImageView close = rootView.findViewById(id);
          if (close == null) {
            break missingId;
          }

          id = R.id.confirm;
          TextView confirm = rootView.findViewById(id);
          if (confirm == null) {
            break missingId;
          }

          id = R.id.inputName;
          EditText inputName = rootView.findViewById(id);
          if (inputName == null) {
            break missingId;
          }

          id = R.id.inputPhone;
          EditText inputPhone = rootView.findViewById(id);
          if (inputPhone == null) {
            break missingId;
          }

          id = R.id.name;
          TextView name = rootView.findViewById(id);
          if (name == null) {
            break missingId;
          }

          id = R.id.storeHint;
          TextView storeHint = rootView.findViewById(id);
          if (storeHint == null) {
            break missingId;
          }

          id = R.id.title;
          AppCompatTextView title = rootView.findViewById(id);
          if (title == null) {
            break missingId;
          }

          // The root is assumed to be a ConstraintLayout; binding a view of another type throws
          // ClassCastException.
          return new MallDialogChooseStoreBinding((ConstraintLayout) rootView, call, chooseCity,
              chooseProvince, chooseStore, close, confirm, inputName, inputPhone, name, storeHint,
              title);
        }
        // getResourceName turns the failed numeric id into its package:type/entry name, so the
        // message names the view and not a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
