/*
 * View binding for the maintenance shop row: inflate inflates the layout and can attach it to a
 * parent, then hands the root to bind. bind looks up the location and name text views by ID and
 * wraps them together with the root. If a view is missing, it throws NullPointerException naming
 * the missing ID's resource name.
 */
package cn.solsarix.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.car.R;

public final class CarItemMaintenanceShopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView locationTextView;

    @NonNull
    public final TextView nameTextView;

    private CarItemMaintenanceShopBinding(@NonNull LinearLayout rootView, @NonNull TextView locationTextView, @NonNull TextView nameTextView) {
        this.rootView = rootView;
        this.locationTextView = locationTextView;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarItemMaintenanceShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarItemMaintenanceShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root instead of the parent, so bind
        // receives the view that holds the IDs; attaching is then done by hand.
        View root = inflater.inflate(R.layout.car_item_maintenance_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarItemMaintenanceShopBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id still holding that view's ID. If
        // name_textView is absent, the message names R.id.name_textView.
        missingId: {
            id = R.id.location_textView;
            TextView locationTextView = rootView.findViewById(id);
            if (locationTextView == null) {
                break missingId;
            }

            id = R.id.name_textView;
            TextView nameTextView = rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type fails this cast.
            return new CarItemMaintenanceShopBinding((LinearLayout) rootView, locationTextView,
                    nameTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
