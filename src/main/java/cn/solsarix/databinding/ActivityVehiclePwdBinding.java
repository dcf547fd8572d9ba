/*
 * Holds the six views of layout activity_vehicle_pwd as public final fields and creates instances
 * through static methods. The inflate overloads build the tree from R.layout.activity_vehicle_pwd,
 * either under a parent or detached. The bind overloads attach to a view already built from that
 * layout. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones that do the work.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

/**
 * Views of activity_vehicle_pwd; the two toggles are ToggleButton views from
 * cn.elbedor.vendor.view.zcw.togglebutton, and fingerLayout and dividerFinger are kept as fields
 * so callers can reach them directly.
 */
public abstract class ActivityVehiclePwdBinding extends ViewDataBinding {
    public final TextView changeTextView;
    public final View dividerFinger;
    public final TextView findBackTextView;
    public final LinearLayout fingerLayout;
    public final cn.elbedor.vendor.view.zcw.togglebutton.ToggleButton fingerToggle;
    public final cn.elbedor.vendor.view.zcw.togglebutton.ToggleButton numberToggle;

    protected ActivityVehiclePwdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView changeTextView, View dividerFinger, TextView findBackTextView, LinearLayout fingerLayout, cn.elbedor.vendor.view.zcw.togglebutton.ToggleButton fingerToggle, cn.elbedor.vendor.view.zcw.togglebutton.ToggleButton numberToggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeTextView = changeTextView;
        this.dividerFinger = dividerFinger;
        this.findBackTextView = findBackTextView;
        this.fingerLayout = fingerLayout;
        this.fingerToggle = fingerToggle;
        this.numberToggle = numberToggle;
    }

    public static ActivityVehiclePwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVehiclePwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the view is added to root at once. With false, root only
        // supplies layout parameters and may be null.
        return ViewDataBinding.<ActivityVehiclePwdBinding>inflateInternal(inflater, R.layout.activity_vehicle_pwd, root, attachToRoot, component);
    }

    public static ActivityVehiclePwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVehiclePwdBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityVehiclePwdBinding>inflateInternal(inflater, R.layout.activity_vehicle_pwd, null, false, component);
    }

    public static ActivityVehiclePwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVehiclePwdBinding bind(View view, Object component) {
        // Returns the binding tied to view for layout activity_vehicle_pwd, cast to this type.
        return (ActivityVehiclePwdBinding) bind(component, view, R.layout.activity_vehicle_pwd);
    }
}
