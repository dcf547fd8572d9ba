/*
 * Exposes the two ImageViews of layout_lottery_entry as public final fields. Static inflate
 * methods inflate that layout resource, and bind wraps a view that is already inflated. Both
 * return a subclass instance that fills the fields through the protected constructor. Overloads
 * without a component use DataBindingUtil's default component.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutLotteryEntryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView lotteryCloseImageView;
    @NonNull
    public final android.widget.ImageView lotteryImageView;
  /**
   * Parameters come in alphabetical order of field name. Both are ImageViews, so a swapped pair
   * compiles, and the subclass must keep this order.
   */
  protected LayoutLotteryEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView lotteryCloseImageView, android.widget.ImageView lotteryImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lotteryCloseImageView = lotteryCloseImageView;
        this.lotteryImageView = lotteryImageView;
    }
    @NonNull
    public static LayoutLotteryEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater. root supplies layout params, and with
        // true it also becomes the parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutLotteryEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout_lottery_entry and returns its binding, cast to this
        // type.
        return androidx.databinding.ViewDataBinding.<LayoutLotteryEntryBinding>inflateInternal(inflater, cn.solsarix.R.layout.layout_lottery_entry, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutLotteryEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutLotteryEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes are not resolved and the view is returned
        // unattached.
        return androidx.databinding.ViewDataBinding.<LayoutLotteryEntryBinding>inflateInternal(inflater, cn.solsarix.R.layout.layout_lottery_entry, null, false, component);
    }
    public static LayoutLotteryEntryBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutLotteryEntryBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes view is the root of a layout_lottery_entry inflation.
        return (LayoutLotteryEntryBinding)bind(component, view, cn.solsarix.R.layout.layout_lottery_entry);
    }
}
