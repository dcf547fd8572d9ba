/*
 * Wraps the station image layout: a ConstraintLayout root holding one ImageView. Both inflate
 * overloads end in bind, which resolves the image by ID and throws, naming the ID, if it is
 * absent. An instance therefore always carries a non-null image.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.service.R;

public final class ServiceStationImageFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    private ServiceStationImageFragmentBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceStationImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceStationImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and then adds the root by hand, so that bind receives
        // the inflated root rather than the parent. attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.service_station_image_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceStationImageFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The single lookup; if it fails, control breaks to the named-error throw below.
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // Casting rootView requires bind to be given the ConstraintLayout root.
            return new ServiceStationImageFragmentBinding((ConstraintLayout) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
