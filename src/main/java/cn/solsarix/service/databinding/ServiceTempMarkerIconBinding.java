/*
 * Wraps the temporary marker icon layout, which has no child views with IDs, so the binding holds
 * only its root. Both inflate overloads end in bind, which requires a non-null root and accepts a
 * root of any view class.
 */
package cn.solsarix.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solsarix.service.R;

public final class ServiceTempMarkerIconBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ServiceTempMarkerIconBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceTempMarkerIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceTempMarkerIconBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand so that bind receives the inflated view; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.service_temp_marker_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceTempMarkerIconBinding bind(@NonNull View rootView) {
        // There are no IDs to look up, so the only check is that a root was given; a null root
        // fails here with the parameter name instead of later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ServiceTempMarkerIconBinding(rootView);
    }
}
