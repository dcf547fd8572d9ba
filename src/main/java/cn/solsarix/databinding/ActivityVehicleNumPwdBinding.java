/*
 * Exposes the four views of layout activity_vehicle_num_pwd, three EditText fields and a TextView,
 * as public final fields. Static inflate overloads build the view tree from
 * R.layout.activity_vehicle_num_pwd, either under a given parent or detached. Bind overloads wrap
 * a view already inflated from that layout. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart.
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

public abstract class ActivityVehicleNumPwdBinding extends ViewDataBinding {
    public final EditText newPwdEditText;
    public final EditText oldPwdEditText;
    public final EditText repeatPwdEditText;
    public final TextView saveTextView;

    protected ActivityVehicleNumPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText newPwdEditText, EditText oldPwdEditText, EditText repeatPwdEditText, TextView saveTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newPwdEditText = newPwdEditText;
        this.oldPwdEditText = oldPwdEditText;
        this.repeatPwdEditText = repeatPwdEditText;
        this.saveTextView = saveTextView;
    }

    public static ActivityVehicleNumPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVehicleNumPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityVehicleNumPwdBinding>inflateInternal(inflater, R.layout.activity_vehicle_num_pwd, root, attachToRoot, component);
    }

    public static ActivityVehicleNumPwdBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVehicleNumPwdBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityVehicleNumPwdBinding>inflateInternal(inflater, R.layout.activity_vehicle_num_pwd, null, false, component);
    }

    public static ActivityVehicleNumPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVehicleNumPwdBinding bind(View view, Object component) {
        return (ActivityVehicleNumPwdBinding) bind(component, view, R.layout.activity_vehicle_num_pwd);
    }
}
