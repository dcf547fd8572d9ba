/*
 * Holds typed references to the payment success layout: two text buttons, one leading back to the
 * charging home and one to the order detail, plus a success image and a success message. Inflating
 * or binding leads to the same bind method. Bind resolves each view by ID in a fixed order and
 * fails with the first ID that is missing. The root is cast to ConstraintLayout, which getRoot
 * returns.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.service.R;

/**
 * Fields are final and assigned only through bind, so every reference is non-null for the lifetime
 * of the binding.
 */
public final class ServiceChargePaySuccessActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView btnBackChargeHome;
    @NonNull
    public final TextView btnSeeOrderDetail;
    @NonNull
    public final ImageView imgSuccess;
    @NonNull
    public final TextView txtSuccess;

    private ServiceChargePaySuccessActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnBackChargeHome, @NonNull TextView btnSeeOrderDetail,
            @NonNull ImageView imgSuccess, @NonNull TextView txtSuccess) {
        this.rootView = rootView;
        this.btnBackChargeHome = btnBackChargeHome;
        this.btnSeeOrderDetail = btnSeeOrderDetail;
        this.imgSuccess = imgSuccess;
        this.txtSuccess = txtSuccess;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceChargePaySuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceChargePaySuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed as the attach flag, so the inflater never attaches the root. When
        // attachToParent is true, attaching is done by the addView call, which fails on a null
        // parent.
        View root = inflater.inflate(R.layout.service_charge_pay_success_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceChargePaySuccessActivityBinding bind(@NonNull View rootView) {
        // Starts unassigned. Every path to the exception assigns it first, so the compiler accepts
        // its use after the block.
        int id;
        // Any failed lookup breaks here, skipping the constructor call and reaching the
        // resource-name lookup and throw.
        missingId:
        {
            id = R.id.btn_back_charge_home;
            TextView btnBackChargeHome = (TextView) rootView.findViewById(id);
            if (btnBackChargeHome == null) {
                break missingId;
            }

            id = R.id.btn_see_order_detail;
            TextView btnSeeOrderDetail = (TextView) rootView.findViewById(id);
            if (btnSeeOrderDetail == null) {
                break missingId;
            }

            id = R.id.img_success;
            ImageView imgSuccess = (ImageView) rootView.findViewById(id);
            if (imgSuccess == null) {
                break missingId;
            }

            id = R.id.txt_success;
            TextView txtSuccess = (TextView) rootView.findViewById(id);
            if (txtSuccess == null) {
                break missingId;
            }

            // rootView is cast without a check. A root that is not a ConstraintLayout throws a
            // ClassCastException at this point, after all four IDs have been found.
            return new ServiceChargePaySuccessActivityBinding((ConstraintLayout) rootView,
                    btnBackChargeHome, btnSeeOrderDetail, imgSuccess, txtSuccess);
        }
        // The message names the first missing view in lookup order. For example, if img_success
        // and txt_success are both absent, only img_success is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
