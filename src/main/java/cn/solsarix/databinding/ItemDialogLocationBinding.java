/*
 * Holds the area and province labels of the item_dialog_location layout. Static factories either
 * inflate that layout or wrap a root that is already inflated. The plain overloads supply
 * DataBindingUtil's default component and defer to deprecated overloads that take the component
 * explicitly. Those overloads reach ViewDataBinding's inflateInternal or bind with the layout id,
 * and a subclass provides the actual views.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class ItemDialogLocationBinding extends ViewDataBinding {

    @NonNull
    public final TextView areaTextView;

    @NonNull
    public final TextView provinceTextView;

    /**
     * Argument order, area then province, must match what the subclass passes; both fields are
     * final and set only here.
     */
    protected ItemDialogLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull TextView areaTextView
        , @NonNull TextView provinceTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaTextView = areaTextView;
        this.provinceTextView = provinceTextView;
    }

    @NonNull
    public static ItemDialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the default component is looked up on each call.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDialogLocationBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // Parentless inflation with attachToRoot false yields a detached root that the caller must
        // add to a container itself.
        return ViewDataBinding.<ItemDialogLocationBinding>inflateInternal(inflater, R.layout.item_dialog_location, null, false, component);
    }
    @NonNull
    public static ItemDialogLocationBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDialogLocationBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup root,
                                                    boolean attachToRoot,
                                                    @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root immediately; root also
        // provides layout params for the inflated view.
        return ViewDataBinding.<ItemDialogLocationBinding>inflateInternal(inflater, R.layout.item_dialog_location, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDialogLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDialogLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of an item_dialog_location layout; the general binding returned is
        // cast down to this class.
        return (ItemDialogLocationBinding)bind(component, view, R.layout.item_dialog_location);
    }
}
