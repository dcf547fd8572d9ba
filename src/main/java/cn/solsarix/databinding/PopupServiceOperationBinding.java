/*
 * Declares the abstract binding for popup_service_operation, which exposes its two TextViews as
 * final fields. Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.popup_service_operation. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so callers normally use those. The concrete
 * subclass supplies the constructor arguments after mapping the layout's views.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class PopupServiceOperationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView onlineSupportTextView;
    @NonNull
    public final android.widget.TextView phoneTextView;

    /**
     * Subclasses pass the views they found in the inflated layout, and the superclass keeps the
     * binding component, root and local field count.
     */
    protected PopupServiceOperationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView onlineSupportTextView
        , android.widget.TextView phoneTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onlineSupportTextView = onlineSupportTextView;
        this.phoneTextView = phoneTextView;
    }

    @NonNull
    public static PopupServiceOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupServiceOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupServiceOperationBinding>inflateInternal(inflater, R.layout.popup_service_operation, root, attachToRoot, component);
    }
    @NonNull
    public static PopupServiceOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupServiceOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view is not added to any
        // ViewGroup, and the caller must attach it.
        return ViewDataBinding.<PopupServiceOperationBinding>inflateInternal(inflater, R.layout.popup_service_operation, null, false, component);
    }
    @NonNull
    public static PopupServiceOperationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupServiceOperationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id to choose a binding of this type for the given view.
        return (PopupServiceOperationBinding)bind(component, view, R.layout.popup_service_operation);
    }



}
