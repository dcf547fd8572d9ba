/*
 * Holds typed references to the nineteen views of the charge station search layout, whose root is
 * a ConstraintLayout. Both inflate overloads end in bind, which looks up each view by ID in a
 * fixed order and throws on the first one it cannot find. Because the private constructor is
 * reached only after every lookup succeeds, each public field of an instance holds a view. getRoot
 * returns the root for use as the screen's content.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.service.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so that callers can get the root view without knowing the concrete layout
 * type.
 */
public final class ServiceSearchChargeStationActivityBinding implements ViewBinding {
    /**
     * Stays private and is exposed only through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView addressRecyclerView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imgSearch;

    /**
     * Declared as a plain View, so any view class at this ID is accepted.
     */
    @NonNull
    public final View itemDivider;

    @NonNull
    public final ConstraintLayout layoutAddressEmpty;

    @NonNull
    public final ConstraintLayout layoutAddressTitle;

    /**
     * Typed as the SmartRefreshLayout widget from the scwang library. The assignment from the
     * generic findViewById in bind throws a ClassCastException if the view at this ID is of a
     * different class.
     */
    @NonNull
    public final SmartRefreshLayout layoutRefresh;

    @NonNull
    public final ConstraintLayout layoutSeeMore;

    @NonNull
    public final ConstraintLayout layoutStationEmpty;

    @NonNull
    public final ConstraintLayout layoutStationTitle;

    @NonNull
    public final LinearLayout searchPanel;

    /**
     * This and addressRecyclerView are two separate lists; each is matched by its own ID, so
     * swapping the IDs in the layout would swap the two fields.
     */
    @NonNull
    public final RecyclerView stationRecyclerView;

    @NonNull
    public final LinearLayout titlePanel;

    @NonNull
    public final TextView txtAddressEmpty;

    @NonNull
    public final TextView txtAddressTitle;

    @NonNull
    public final TextView txtMoreTitle;

    @NonNull
    public final TextView txtStationEmpty;

    @NonNull
    public final TextView txtTitle;

    /**
     * Parameters follow the field order, and only bind calls this constructor, after all nineteen
     * lookups have succeeded.
     */
    private ServiceSearchChargeStationActivityBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull RecyclerView addressRecyclerView, @NonNull TextView btnCancel,
                                                     @NonNull EditText editText, @NonNull ImageView imgSearch, @NonNull View itemDivider,
                                                     @NonNull ConstraintLayout layoutAddressEmpty,
                                                     @NonNull ConstraintLayout layoutAddressTitle,
                                                     @NonNull SmartRefreshLayout layoutRefresh,
                                                     @NonNull ConstraintLayout layoutSeeMore,
                                                     @NonNull ConstraintLayout layoutStationEmpty,
                                                     @NonNull ConstraintLayout layoutStationTitle,
                                                     @NonNull LinearLayout searchPanel,
                                                     @NonNull RecyclerView stationRecyclerView,
                                                     @NonNull LinearLayout titlePanel, @NonNull TextView txtAddressEmpty,
                                                     @NonNull TextView txtAddressTitle, @NonNull TextView txtMoreTitle,
                                                     @NonNull TextView txtStationEmpty, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.addressRecyclerView = addressRecyclerView;
        this.btnCancel = btnCancel;
        this.editText = editText;
        this.imgSearch = imgSearch;
        this.itemDivider = itemDivider;
        this.layoutAddressEmpty = layoutAddressEmpty;
        this.layoutAddressTitle = layoutAddressTitle;
        this.layoutRefresh = layoutRefresh;
        this.layoutSeeMore = layoutSeeMore;
        this.layoutStationEmpty = layoutStationEmpty;
        this.layoutStationTitle = layoutStationTitle;
        this.searchPanel = searchPanel;
        this.stationRecyclerView = stationRecyclerView;
        this.titlePanel = titlePanel;
        this.txtAddressEmpty = txtAddressEmpty;
        this.txtAddressTitle = txtAddressTitle;
        this.txtMoreTitle = txtMoreTitle;
        this.txtStationEmpty = txtStationEmpty;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceSearchChargeStationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and its layout parameters are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceSearchChargeStationActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that it can generate layout parameters, but attaching is done by
        // hand: inflating with attach set to true would return the parent, not the inflated root
        // that bind needs.
        View root = inflater.inflate(R.layout.service_search_charge_station_activity, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceSearchChargeStationActivityBinding bind(@NonNull View rootView) {
        // id always holds the most recently tried ID, so after an early exit the error message
        // names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below; if every
        // lookup succeeds, the method returns from inside the block and the throw is never
        // reached.
        missingId: {
            id = R.id.address_recyclerView;
            // findViewById searches rootView and all of its descendants, and returns null when the
            // ID is absent.
            RecyclerView addressRecyclerView = rootView.findViewById(id);
            if (addressRecyclerView == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            TextView btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.img_search;
            ImageView imgSearch = rootView.findViewById(id);
            if (imgSearch == null) {
                break missingId;
            }

            id = R.id.item_divider;
            View itemDivider = rootView.findViewById(id);
            if (itemDivider == null) {
                break missingId;
            }

            id = R.id.layout_address_empty;
            ConstraintLayout layoutAddressEmpty = rootView.findViewById(id);
            if (layoutAddressEmpty == null) {
                break missingId;
            }

            id = R.id.layout_address_title;
            ConstraintLayout layoutAddressTitle = rootView.findViewById(id);
            if (layoutAddressTitle == null) {
                break missingId;
            }

            id = R.id.layout_refresh;
            SmartRefreshLayout layoutRefresh = rootView.findViewById(id);
            if (layoutRefresh == null) {
                break missingId;
            }

            id = R.id.layout_see_more;
            ConstraintLayout layoutSeeMore = rootView.findViewById(id);
            if (layoutSeeMore == null) {
                break missingId;
            }

            id = R.id.layout_station_empty;
            ConstraintLayout layoutStationEmpty = rootView.findViewById(id);
            if (layoutStationEmpty == null) {
                break missingId;
            }

            id = R.id.layout_station_title;
            ConstraintLayout layoutStationTitle = rootView.findViewById(id);
            if (layoutStationTitle == null) {
                break missingId;
            }

            id = R.id.search_panel;
            LinearLayout searchPanel = rootView.findViewById(id);
            if (searchPanel == null) {
                break missingId;
            }

            id = R.id.station_recyclerView;
            RecyclerView stationRecyclerView = rootView.findViewById(id);
            if (stationRecyclerView == null) {
                break missingId;
            }

            id = R.id.title_panel;
            LinearLayout titlePanel = rootView.findViewById(id);
            if (titlePanel == null) {
                break missingId;
            }

            id = R.id.txt_address_empty;
            TextView txtAddressEmpty = rootView.findViewById(id);
            if (txtAddressEmpty == null) {
                break missingId;
            }

            id = R.id.txt_address_title;
            TextView txtAddressTitle = rootView.findViewById(id);
            if (txtAddressTitle == null) {
                break missingId;
            }

            id = R.id.txt_more_title;
            TextView txtMoreTitle = rootView.findViewById(id);
            if (txtMoreTitle == null) {
                break missingId;
            }

            id = R.id.txt_station_empty;
            TextView txtStationEmpty = rootView.findViewById(id);
            if (txtStationEmpty == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast requires bind to receive the ConstraintLayout root itself; any other root
            // class throws a ClassCastException here.
            return new ServiceSearchChargeStationActivityBinding((ConstraintLayout) rootView, addressRecyclerView,
                    btnCancel, editText, imgSearch, itemDivider, layoutAddressEmpty, layoutAddressTitle,
                    layoutRefresh, layoutSeeMore, layoutStationEmpty, layoutStationTitle, searchPanel,
                    stationRecyclerView, titlePanel, txtAddressEmpty, txtAddressTitle, txtMoreTitle,
                    txtStationEmpty, txtTitle);
        }
        // getResourceName yields the full resource name in the form package:type/entry, which
        // makes the message point to the exact ID.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException rather than a null field, so a
        // layout that does not match this class fails when bind is called.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
