/*
 * Exposes the five views of layout activity_vehicle_findback_pwd as public final fields: three
 * EditText fields, a ZZCountDownButton and a TextView. Static inflate and bind overloads produce
 * instances. Those without a component fill in DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones, which name R.layout.activity_vehicle_findback_pwd.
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

public abstract class ActivityVehicleFindbackPwdBinding extends ViewDataBinding {
    public final EditText codeEditText;
    public final cn.elbedor.ui.view.ZZCountDownButton codeTextView;
    public final EditText newPwdEditText;
    public final EditText phoneEditText;
    public final TextView saveTextView;

    protected ActivityVehicleFindbackPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText codeEditText, cn.elbedor.ui.view.ZZCountDownButton codeTextView, EditText newPwdEditText, EditText phoneEditText, TextView saveTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeEditText = codeEditText;
        this.codeTextView = codeTextView;
        this.newPwdEditText = newPwdEditText;
        this.phoneEditText = phoneEditText;
        this.saveTextView = saveTextView;
    }

    public static ActivityVehicleFindbackPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVehicleFindbackPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityVehicleFindbackPwdBinding>inflateInternal(inflater, R.layout.activity_vehicle_findback_pwd, root, attachToRoot, component);
    }

    public static ActivityVehicleFindbackPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVehicleFindbackPwdBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment, so the root view's layout parameters are not
        // resolved against any container.
        return ViewDataBinding.<ActivityVehicleFindbackPwdBinding>inflateInternal(inflater, R.layout.activity_vehicle_findback_pwd, null, false, component);
    }

    public static ActivityVehicleFindbackPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVehicleFindbackPwdBinding bind(View view, Object component) {
        // Works on a view that already exists and casts the result to this abstract type; the
        // concrete class is chosen by the layout id.
        return (ActivityVehicleFindbackPwdBinding) bind(component, view, R.layout.activity_vehicle_findback_pwd);
    }
}
