/*
 * Holds the two views of layout activity_vehicle_license, an EditText and a TextView, as public
 * final fields and offers static inflate and bind methods. The non-deprecated overloads add
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones. Those pass
 * R.layout.activity_vehicle_license to inflateInternal or bind, and the concrete binding returned
 * is chosen from that layout id.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class ActivityVehicleLicenseBinding extends ViewDataBinding {
    public final EditText licenseEditText;
    public final TextView saveTextView;

    protected ActivityVehicleLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText licenseEditText, TextView saveTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.licenseEditText = licenseEditText;
        this.saveTextView = saveTextView;
    }

    public static ActivityVehicleLicenseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVehicleLicenseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityVehicleLicenseBinding>inflateInternal(inflater, R.layout.activity_vehicle_license, root, attachToRoot, component);
    }

    public static ActivityVehicleLicenseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVehicleLicenseBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the caller gets a detached view and must
        // attach binding.getRoot() itself.
        return ViewDataBinding.<ActivityVehicleLicenseBinding>inflateInternal(inflater, R.layout.activity_vehicle_license, null, false, component);
    }

    public static ActivityVehicleLicenseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVehicleLicenseBinding bind(View view, Object component) {
        // Returns the binding for a view already inflated from activity_vehicle_license; nothing
        // new is inflated.
        return (ActivityVehicleLicenseBinding) bind(component, view, R.layout.activity_vehicle_license);
    }
}
