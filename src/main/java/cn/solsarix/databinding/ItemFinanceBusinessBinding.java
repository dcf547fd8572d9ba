/*
 * Exposes three views of the item_finance_business layout as public final fields: a logo image, an
 * order number label and a status label. Static factories inflate the layout or wrap an existing
 * root. Overloads without a component forward DataBindingUtil's default component to deprecated
 * overloads. Those overloads pass the item_finance_business layout id to ViewDataBinding, and a
 * concrete subclass supplies the views.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class ItemFinanceBusinessBinding extends ViewDataBinding {

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final TextView orderNumberTextView;

    @NonNull
    public final TextView statusTextView;

    /**
     * Subclasses must pass the logo, the order number label and the status label in this order;
     * every field is final and assigned only here.
     */
    protected ItemFinanceBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull ImageView logoImageView
        , @NonNull TextView orderNumberTextView
        , @NonNull TextView statusTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImageView = logoImageView;
        this.orderNumberTextView = orderNumberTextView;
        this.statusTextView = statusTextView;
    }

    @NonNull
    public static ItemFinanceBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        // Looks up the default component on each call and delegates.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFinanceBusinessBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller gets a detached root to add
        // to a container.
        return ViewDataBinding.<ItemFinanceBusinessBinding>inflateInternal(inflater, R.layout.item_finance_business, null, false, component);
    }
    @NonNull
    public static ItemFinanceBusinessBinding inflate(@NonNull LayoutInflater inflater,
                                                     @NonNull ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFinanceBusinessBinding inflate(@NonNull LayoutInflater inflater,
                                                     @NonNull ViewGroup root,
                                                     boolean attachToRoot,
                                                     @Nullable Object component) {
        // attachToRoot controls whether the tree is added to root now; root is also used to build
        // the new view's layout params.
        return ViewDataBinding.<ItemFinanceBusinessBinding>inflateInternal(inflater, R.layout.item_finance_business, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFinanceBusinessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFinanceBusinessBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_finance_business; the cast narrows the general binding
        // returned by ViewDataBinding.
        return (ItemFinanceBusinessBinding)bind(component, view, R.layout.item_finance_business);
    }
}
