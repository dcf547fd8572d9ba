/*
 * Binds the layout shown while a charge is starting, which has a starting panel and a failure
 * panel with a reason text, a tip text and a confirm button. The two inflate overloads and bind
 * all produce a binding of this layout. Bind checks that each required view is present, and the
 * first one missing raises a NullPointerException carrying its resource name. The root is a
 * FrameLayout, cast directly and returned by getRoot.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.service.R;

/**
 * Holds both chargeStarting and chargeStartFail at once. This class sets no visibility, so
 * deciding which panel is shown is left to whoever uses the binding.
 */
public final class ServiceChargeStartingWidgetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView chargeFailReason;
    @NonNull
    public final LinearLayout chargeStartFail;
    @NonNull
    public final LinearLayout chargeStarting;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final TextView warmTip;

    private ServiceChargeStartingWidgetBinding(@NonNull FrameLayout rootView,
            @NonNull TextView chargeFailReason, @NonNull LinearLayout chargeStartFail,
            @NonNull LinearLayout chargeStarting, @NonNull TextView confirm,
            @NonNull TextView warmTip) {
        this.rootView = rootView;
        this.chargeFailReason = chargeFailReason;
        this.chargeStartFail = chargeStartFail;
        this.chargeStarting = chargeStarting;
        this.confirm = confirm;
        this.warmTip = warmTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceChargeStartingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceChargeStartingWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attachment happens separately
        // below, and it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.service_charge_starting_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceChargeStartingWidgetBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a null result from any lookup exits it, and control reaches the exception
        // with id still set to that lookup's ID.
        missingId:
        {
            // The lookup order is charge_fail_reason, charge_start_fail, charge_starting, confirm,
            // then warm_tip. This order decides which ID is reported when more than one is
            // missing.
            id = R.id.charge_fail_reason;
            TextView chargeFailReason = (TextView) rootView.findViewById(id);
            if (chargeFailReason == null) {
                break missingId;
            }

            id = R.id.charge_start_fail;
            LinearLayout chargeStartFail = (LinearLayout) rootView.findViewById(id);
            if (chargeStartFail == null) {
                break missingId;
            }

            id = R.id.charge_starting;
            LinearLayout chargeStarting = (LinearLayout) rootView.findViewById(id);
            if (chargeStarting == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = (TextView) rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.warm_tip;
            TextView warmTip = (TextView) rootView.findViewById(id);
            if (warmTip == null) {
                break missingId;
            }

            // Runs only when all five views were found. The root is cast to FrameLayout without a
            // check, so a root of any other type throws a ClassCastException here.
            return new ServiceChargeStartingWidgetBinding((FrameLayout) rootView, chargeFailReason,
                    chargeStartFail, chargeStarting, confirm, warmTip);
        }
        // For example, if only warm_tip is missing, the first four lookups pass, id holds
        // R.id.warm_tip, and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
