/*
 * Binds the item_exam_status layout, exposing a name label and a status label as public final
 * fields. Static factories either inflate the layout or wrap a root that is already inflated.
 * Factories without a component pass DataBindingUtil's default component to deprecated overloads.
 * Those overloads call ViewDataBinding with the item_exam_status layout id, and the views
 * themselves come from a concrete subclass.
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

public abstract class ItemExamStatusBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView statusTextView;

    /**
     * The name label is passed first and the status label second; subclasses must keep this order,
     * and both fields are final.
     */
    protected ItemExamStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull TextView nameTextView
        , @NonNull TextView statusTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTextView = nameTextView;
        this.statusTextView = statusTextView;
    }

    @NonNull
    public static ItemExamStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Fetches the default component from DataBindingUtil on each call before delegating.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExamStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // Uses no parent and attachToRoot false, so the caller receives a detached root to place
        // itself.
        return ViewDataBinding.<ItemExamStatusBinding>inflateInternal(inflater, R.layout.item_exam_status, null, false, component);
    }
    @NonNull
    public static ItemExamStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExamStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup root,
                                                boolean attachToRoot,
                                                @Nullable Object component) {
        // Only when attachToRoot is true is the tree added to root; root also supplies the new
        // view's layout params.
        return ViewDataBinding.<ItemExamStatusBinding>inflateInternal(inflater, R.layout.item_exam_status, root, attachToRoot, component);
    }
    @NonNull
    public static ItemExamStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExamStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // Intended for the root view of item_exam_status; the general binding is cast down to this
        // type.
        return (ItemExamStatusBinding)bind(component, view, R.layout.item_exam_status);
    }
}
