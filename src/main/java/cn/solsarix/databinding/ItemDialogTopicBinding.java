/*
 * Exposes two labels of the item_dialog_topic layout, a part label and a title label, as public
 * final fields. Static inflate and bind factories create the binding for that layout. Overloads
 * without a component fill in DataBindingUtil's default component and forward to deprecated
 * overloads. Those overloads call ViewDataBinding with the item_dialog_topic layout id, and a
 * concrete subclass supplies the views.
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

public abstract class ItemDialogTopicBinding extends ViewDataBinding {

    @NonNull
    public final TextView topicPartTextView;

    @NonNull
    public final TextView topicTitleTextView;

    /**
     * Subclasses must pass the part label first and the title label second; both are assigned once
     * and never change.
     */
    protected ItemDialogTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull TextView topicPartTextView
        , @NonNull TextView topicTitleTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topicPartTextView = topicPartTextView;
        this.topicTitleTextView = topicTitleTextView;
    }

    @NonNull
    public static ItemDialogTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Looks up the default component on each call before delegating.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDialogTopicBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // No parent and attachToRoot false: the root comes back detached and must be added to a
        // container by the caller.
        return ViewDataBinding.<ItemDialogTopicBinding>inflateInternal(inflater, R.layout.item_dialog_topic, null, false, component);
    }
    @NonNull
    public static ItemDialogTopicBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDialogTopicBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup root,
                                                 boolean attachToRoot,
                                                 @Nullable Object component) {
        // Adds the inflated tree to root only when attachToRoot is true; root is still used to
        // size the new view's layout params.
        return ViewDataBinding.<ItemDialogTopicBinding>inflateInternal(inflater, R.layout.item_dialog_topic, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDialogTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDialogTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // Only valid for a view that is the root of item_dialog_topic; the result is cast from the
        // general binding type.
        return (ItemDialogTopicBinding)bind(component, view, R.layout.item_dialog_topic);
    }
}
