/*
 * Binds the install order list item layout, whose root is a FrameLayout, to seven typed views: an
 * icon, a detail button and five text fields. Both inflate overloads funnel into bind, which
 * resolves each view by ID in the order the fields are declared and stops at the first missing one
 * with a NullPointerException naming it. Only a complete set reaches the private constructor, so
 * every field of an instance is non-null. Callers that reuse rows call bind on an existing item
 * view instead of inflating a new one.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.service.R;

public final class ServiceStationInstallOrderItemLayoutBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnSeeDetail;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView txtCreateTime;

    @NonNull
    public final TextView txtOrderNum;

    @NonNull
    public final TextView txtStatus;

    @NonNull
    public final TextView txtStatusName;

    @NonNull
    public final TextView txtTitle;

    /**
     * Only bind reaches this constructor, and only after all seven lookups have succeeded.
     */
    private ServiceStationInstallOrderItemLayoutBinding(@NonNull FrameLayout rootView,
                                                        @NonNull TextView btnSeeDetail, @NonNull ImageView imgIcon, @NonNull TextView txtCreateTime,
                                                        @NonNull TextView txtOrderNum, @NonNull TextView txtStatus,
                                                        @NonNull TextView txtStatusName, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnSeeDetail = btnSeeDetail;
        this.imgIcon = imgIcon;
        this.txtCreateTime = txtCreateTime;
        this.txtOrderNum = txtOrderNum;
        this.txtStatus = txtStatus;
        this.txtStatusName = txtStatusName;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceStationInstallOrderItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent leaves the row detached, with no container-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceStationInstallOrderItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build layout parameters; attaching is done separately so
        // that the inflated root, not the parent, goes to bind. When attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.service_station_install_order_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceStationInstallOrderItemLayoutBinding bind(@NonNull View rootView) {
        // Tracks the ID being resolved, so that the error after the block can name the view that
        // failed.
        int id;
        // Any failed lookup breaks to the error path; success returns from inside the block.
        missingId: {
            id = R.id.btn_see_detail;
            TextView btnSeeDetail = rootView.findViewById(id);
            if (btnSeeDetail == null) {
                break missingId;
            }

            id = R.id.img_icon;
            ImageView imgIcon = rootView.findViewById(id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.txt_create_time;
            TextView txtCreateTime = rootView.findViewById(id);
            if (txtCreateTime == null) {
                break missingId;
            }

            id = R.id.txt_order_num;
            TextView txtOrderNum = rootView.findViewById(id);
            if (txtOrderNum == null) {
                break missingId;
            }

            id = R.id.txt_status;
            TextView txtStatus = rootView.findViewById(id);
            if (txtStatus == null) {
                break missingId;
            }

            id = R.id.txt_status_name;
            TextView txtStatusName = rootView.findViewById(id);
            if (txtStatusName == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout, or this cast throws a ClassCastException.
            return new ServiceStationInstallOrderItemLayoutBinding((FrameLayout) rootView, btnSeeDetail,
                    imgIcon, txtCreateTime, txtOrderNum, txtStatus, txtStatusName, txtTitle);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
