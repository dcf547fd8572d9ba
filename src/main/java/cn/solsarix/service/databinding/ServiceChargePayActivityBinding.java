/*
 * Gives typed access to the four views of the charge payment layout: the pay button, the payment
 * list, the operator text and the total amount text. Views come either from inflating the layout
 * or from binding an existing tree. Bind finds every view by ID and throws as soon as one is
 * missing. The root is cast to ConstraintLayout and returned by getRoot.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.service.R;

/**
 * A binding holds only final references, so a new binding is needed whenever a new view tree is
 * inflated.
 */
public final class ServiceChargePayActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout btnPay;
    @NonNull
    public final RecyclerView payRecyclerView;
    @NonNull
    public final TextView txtOperator;
    @NonNull
    public final TextView txtTotalMoney;

    private ServiceChargePayActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout btnPay, @NonNull RecyclerView payRecyclerView,
            @NonNull TextView txtOperator, @NonNull TextView txtTotalMoney) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.payRecyclerView = payRecyclerView;
        this.txtOperator = txtOperator;
        this.txtTotalMoney = txtTotalMoney;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceChargePayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceChargePayActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater itself. It is attached only by the explicit
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.service_charge_pay_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceChargePayActivityBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the error message can name it after a break.
        int id;
        // A break from any null check jumps past the return straight to the exception code.
        missingId:
        {
            id = R.id.btn_pay;
            FrameLayout btnPay = (FrameLayout) rootView.findViewById(id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.pay_recycler_view;
            RecyclerView payRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (payRecyclerView == null) {
                break missingId;
            }

            id = R.id.txt_operator;
            TextView txtOperator = (TextView) rootView.findViewById(id);
            if (txtOperator == null) {
                break missingId;
            }

            id = R.id.txt_total_money;
            TextView txtTotalMoney = (TextView) rootView.findViewById(id);
            if (txtTotalMoney == null) {
                break missingId;
            }

            // The root cast happens only after all four lookups succeed, so a missing ID is
            // reported before a root of the wrong type would be.
            return new ServiceChargePayActivityBinding((ConstraintLayout) rootView, btnPay,
                    payRecyclerView, txtOperator, txtTotalMoney);
        }
        // For example, if btn_pay is found but pay_recycler_view is not, id still holds
        // R.id.pay_recycler_view here, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
