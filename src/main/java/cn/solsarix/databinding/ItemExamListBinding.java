/*
 * Exposes a checkbox and a time label from the item_exam_list layout as public final fields.
 * Static factories inflate that layout or wrap an existing root. Each overload without a component
 * forwards to a deprecated one, using DataBindingUtil's default component. That overload hands the
 * item_exam_list layout id to ViewDataBinding, and a subclass resolves the actual views.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class ItemExamListBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView timeTextView;

    /**
     * Subclasses pass the checkbox then the time label, in that order; the fields are final and
     * assigned only here.
     */
    protected ItemExamListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull CheckBox checkbox
        , @NonNull TextView timeTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.timeTextView = timeTextView;
    }

    @NonNull
    public static ItemExamListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component fetched fresh on every call.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExamListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // Inflated without a parent and not attached, so the returned root is standalone until the
        // caller places it.
        return ViewDataBinding.<ItemExamListBinding>inflateInternal(inflater, R.layout.item_exam_list, null, false, component);
    }
    @NonNull
    public static ItemExamListBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup root,
                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExamListBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup root,
                                              boolean attachToRoot,
                                              @Nullable Object component) {
        // attachToRoot decides whether the tree is added to root now; root still shapes the layout
        // params of the new view.
        return ViewDataBinding.<ItemExamListBinding>inflateInternal(inflater, R.layout.item_exam_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemExamListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExamListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_exam_list; the shared bind result is cast to this
        // binding class.
        return (ItemExamListBinding)bind(component, view, R.layout.item_exam_list);
    }
}
