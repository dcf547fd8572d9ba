/*
 * Holds the six views of layout activity_vehicle_exam as public final fields and provides static
 * ways to get an instance. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call inflateInternal with
 * R.layout.activity_vehicle_exam. The bind overloads wrap a view that is already inflated.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.solsarix.R;

public abstract class ActivityVehicleExamBinding extends ViewDataBinding {
    public final cn.solsarix.view.CircularProgressView circleProgress;
    public final View dividerView;
    public final RecyclerView examRecyclerView;
    public final RelativeLayout rlStart;
    public final TextView startTextView;
    public final TextView timeTextView;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track. The view fields
     * are set once here and never reassigned.
     */
    protected ActivityVehicleExamBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.solsarix.view.CircularProgressView circleProgress, View dividerView, RecyclerView examRecyclerView, RelativeLayout rlStart, TextView startTextView, TextView timeTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgress = circleProgress;
        this.dividerView = dividerView;
        this.examRecyclerView = examRecyclerView;
        this.rlStart = rlStart;
        this.startTextView = startTextView;
        this.timeTextView = timeTextView;
    }

    public static ActivityVehicleExamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVehicleExamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityVehicleExamBinding>inflateInternal(inflater, R.layout.activity_vehicle_exam, root, attachToRoot, component);
    }

    public static ActivityVehicleExamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVehicleExamBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the view is inflated with a null root and never attached; the
        // caller must add binding.getRoot() to a container itself.
        return ViewDataBinding.<ActivityVehicleExamBinding>inflateInternal(inflater, R.layout.activity_vehicle_exam, null, false, component);
    }

    public static ActivityVehicleExamBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVehicleExamBinding bind(View view, Object component) {
        // Looks up the binding for a view inflated from activity_vehicle_exam and casts it to this
        // type, so the view must come from that layout.
        return (ActivityVehicleExamBinding) bind(component, view, R.layout.activity_vehicle_exam);
    }
}
