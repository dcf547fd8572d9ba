/*
 * Inflates or binds the charging map screen layout and keeps typed references to its views: the
 * map, the station info panel, the bottom sheet with its list, the search and title panels, and
 * the buttons. Callers then reach these views without looking them up again. Both inflate
 * overloads end in bind, which looks up each required ID under the root in a fixed order and
 * throws on the first one it cannot find. The root must be a CoordinatorLayout because bind casts
 * it directly, and that same object is exposed both by getRoot and as cdlMainView. Every field is
 * final, so a binding never changes after construction.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.service.R;

import com.amap.api.maps.MapView;

/**
 * After a successful bind, no public field is null, because bind throws before it calls the
 * constructor if any lookup fails.
 */
public final class ServiceChargeMapActivityBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy and the value returned by getRoot. The same reference is stored
     * again in cdlMainView.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final NestedScrollView bottomSheet;
    @NonNull
    public final RelativeLayout btnBack;
    @NonNull
    public final TextView btnGuide;
    @NonNull
    public final TextView btnShowRoundChargeStation;
    /**
     * This view is not looked up by ID. Bind assigns the root itself here, so it is always the
     * same object as rootView.
     */
    @NonNull
    public final CoordinatorLayout cdlMainView;
    @NonNull
    public final ImageView chargeOrder;
    @NonNull
    public final View dividerVer;
    @NonNull
    public final ImageView imgBtnLocation;
    @NonNull
    public final ImageView imgCompass;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final RelativeLayout layoutLoading;
    @NonNull
    public final ConstraintLayout layoutStationInfo;
    /**
     * Map widget from the imported com.amap.api.maps package. This class only stores the reference
     * and makes no calls on it.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ImageView qrScan;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout searchPanel;
    @NonNull
    public final Space space;
    @NonNull
    public final LinearLayout titlePanel;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView txtAddress;
    @NonNull
    public final TextView txtChargeAc;
    @NonNull
    public final TextView txtChargeCur;
    @NonNull
    public final TextView txtChargeRmb;
    @NonNull
    public final TextView txtDistance;
    @NonNull
    public final TextView txtNoPayChargeOrder;
    @NonNull
    public final TextView txtRoundEmptyView;
    @NonNull
    public final TextView txtRoundTitle;
    @NonNull
    public final TextView txtSupplier;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final View viewTop;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null. The constructor itself stores the references without any checks.
     */
    private ServiceChargeMapActivityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull NestedScrollView bottomSheet, @NonNull RelativeLayout btnBack,
            @NonNull TextView btnGuide, @NonNull TextView btnShowRoundChargeStation,
            @NonNull CoordinatorLayout cdlMainView, @NonNull ImageView chargeOrder,
            @NonNull View dividerVer, @NonNull ImageView imgBtnLocation, @NonNull ImageView imgCompass,
            @NonNull ImageView imgSearch, @NonNull RelativeLayout layoutLoading,
            @NonNull ConstraintLayout layoutStationInfo, @NonNull MapView mapView,
            @NonNull ImageView qrScan, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout searchPanel, @NonNull Space space,
            @NonNull LinearLayout titlePanel, @NonNull View topDivider,
            @NonNull TextView txtAddress, @NonNull TextView txtChargeAc,
            @NonNull TextView txtChargeCur, @NonNull TextView txtChargeRmb,
            @NonNull TextView txtDistance, @NonNull TextView txtNoPayChargeOrder,
            @NonNull TextView txtRoundEmptyView, @NonNull TextView txtRoundTitle,
            @NonNull TextView txtSupplier, @NonNull TextView txtTitle,
            @NonNull View viewTop) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.btnBack = btnBack;
        this.btnGuide = btnGuide;
        this.btnShowRoundChargeStation = btnShowRoundChargeStation;
        this.cdlMainView = cdlMainView;
        this.chargeOrder = chargeOrder;
        this.dividerVer = dividerVer;
        this.imgBtnLocation = imgBtnLocation;
        this.imgCompass = imgCompass;
        this.imgSearch = imgSearch;
        this.layoutLoading = layoutLoading;
        this.layoutStationInfo = layoutStationInfo;
        this.mapView = mapView;
        this.qrScan = qrScan;
        this.recyclerView = recyclerView;
        this.searchPanel = searchPanel;
        this.space = space;
        this.titlePanel = titlePanel;
        this.topDivider = topDivider;
        this.txtAddress = txtAddress;
        this.txtChargeAc = txtChargeAc;
        this.txtChargeCur = txtChargeCur;
        this.txtChargeRmb = txtChargeRmb;
        this.txtDistance = txtDistance;
        this.txtNoPayChargeOrder = txtNoPayChargeOrder;
        this.txtRoundEmptyView = txtRoundEmptyView;
        this.txtRoundTitle = txtRoundTitle;
        this.txtSupplier = txtSupplier;
        this.txtTitle = txtTitle;
        this.viewTop = viewTop;
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout, so callers can use the root
     * without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left detached and gets no layout params from a
     * container.
     */
    @NonNull
    public static ServiceChargeMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceChargeMapActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attachToParent is true, and attaches the
        // root by hand afterwards. The parent is still passed so the inflater can build layout
        // params for the root. When attachToParent is true, parent must be non-null, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.service_charge_map_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the root is attached, so if an ID is missing, bind throws even though
        // the root has already been added to parent.
        return bind(root);
    }

    /**
     * Looks up each required child by ID, starting from rootView and searching its descendants.
     * rootView must be the root of this layout: it is cast to CoordinatorLayout without a check,
     * and any other type raises a ClassCastException.
     */
    @NonNull
    public static ServiceChargeMapActivityBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. After a break it still names the view that was
        // not found.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the return and falls
        // through to the exception below. The block only ends normally by returning.
        missingId:
        {
            // The order of these lookups decides which ID is reported when several are missing.
            id = R.id.bottom_sheet;
            // If a view with this ID exists but has another type, the cast throws a
            // ClassCastException before the null check is reached.
            NestedScrollView bottomSheet = (NestedScrollView) rootView.findViewById(id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.btn_back;
            RelativeLayout btnBack = (RelativeLayout) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_guide;
            TextView btnGuide = (TextView) rootView.findViewById(id);
            if (btnGuide == null) {
                break missingId;
            }

            id = R.id.btn_show_round_charge_station;
            TextView btnShowRoundChargeStation = (TextView) rootView.findViewById(id);
            if (btnShowRoundChargeStation == null) {
                break missingId;
            }

            // The root is cast, not looked up. This cast runs after the first four lookups, so if
            // those IDs are present, a root of the wrong type fails here before any later missing
            // ID can be reported.
            CoordinatorLayout cdlMainView = (CoordinatorLayout) rootView;

            id = R.id.charge_order;
            ImageView chargeOrder = (ImageView) rootView.findViewById(id);
            if (chargeOrder == null) {
                break missingId;
            }

            id = R.id.divider_ver;
            // Stored as a plain View with no cast, so any view type may carry this ID. The same
            // holds for topDivider and viewTop.
            View dividerVer = rootView.findViewById(id);
            if (dividerVer == null) {
                break missingId;
            }

            id = R.id.img_btn_location;
            ImageView imgBtnLocation = (ImageView) rootView.findViewById(id);
            if (imgBtnLocation == null) {
                break missingId;
            }

            id = R.id.img_compass;
            ImageView imgCompass = (ImageView) rootView.findViewById(id);
            if (imgCompass == null) {
                break missingId;
            }

            id = R.id.img_search;
            ImageView imgSearch = (ImageView) rootView.findViewById(id);
            if (imgSearch == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            RelativeLayout layoutLoading = (RelativeLayout) rootView.findViewById(id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.layout_station_info;
            ConstraintLayout layoutStationInfo = (ConstraintLayout) rootView.findViewById(id);
            if (layoutStationInfo == null) {
                break missingId;
            }

            id = R.id.mapView;
            MapView mapView = (MapView) rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.qr_scan;
            ImageView qrScan = (ImageView) rootView.findViewById(id);
            if (qrScan == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_panel;
            LinearLayout searchPanel = (LinearLayout) rootView.findViewById(id);
            if (searchPanel == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = (Space) rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = R.id.title_panel;
            LinearLayout titlePanel = (LinearLayout) rootView.findViewById(id);
            if (titlePanel == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = rootView.findViewById(id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.txt_address;
            TextView txtAddress = (TextView) rootView.findViewById(id);
            if (txtAddress == null) {
                break missingId;
            }

            id = R.id.txt_charge_ac;
            TextView txtChargeAc = (TextView) rootView.findViewById(id);
            if (txtChargeAc == null) {
                break missingId;
            }

            id = R.id.txt_charge_cur;
            TextView txtChargeCur = (TextView) rootView.findViewById(id);
            if (txtChargeCur == null) {
                break missingId;
            }

            id = R.id.txt_charge_rmb;
            TextView txtChargeRmb = (TextView) rootView.findViewById(id);
            if (txtChargeRmb == null) {
                break missingId;
            }

            id = R.id.txt_distance;
            TextView txtDistance = (TextView) rootView.findViewById(id);
            if (txtDistance == null) {
                break missingId;
            }

            id = R.id.txt_no_pay_charge_order;
            TextView txtNoPayChargeOrder = (TextView) rootView.findViewById(id);
            if (txtNoPayChargeOrder == null) {
                break missingId;
            }

            id = R.id.txt_round_empty_view;
            TextView txtRoundEmptyView = (TextView) rootView.findViewById(id);
            if (txtRoundEmptyView == null) {
                break missingId;
            }

            id = R.id.txt_round_title;
            TextView txtRoundTitle = (TextView) rootView.findViewById(id);
            if (txtRoundTitle == null) {
                break missingId;
            }

            id = R.id.txt_supplier;
            TextView txtSupplier = (TextView) rootView.findViewById(id);
            if (txtSupplier == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = (TextView) rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = rootView.findViewById(id);
            if (viewTop == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds. The root is passed twice, once as rootView
            // and once as cdlMainView.
            return new ServiceChargeMapActivityBinding((CoordinatorLayout) rootView, bottomSheet,
                    btnBack, btnGuide, btnShowRoundChargeStation, cdlMainView, chargeOrder,
                    dividerVer, imgBtnLocation, imgCompass, imgSearch, layoutLoading,
                    layoutStationInfo, mapView, qrScan, recyclerView, searchPanel, space,
                    titlePanel, topDivider, txtAddress, txtChargeAc, txtChargeCur, txtChargeRmb,
                    txtDistance, txtNoPayChargeOrder, txtRoundEmptyView, txtRoundTitle, txtSupplier,
                    txtTitle, viewTop);
        }
        // Converts the numeric ID left in id into its full resource name for the message. For
        // example, a missing txt_title gives a name in the form package:id/txt_title.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID in lookup order is reported. For example, if both search_panel
        // and txt_title are absent, only search_panel appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
