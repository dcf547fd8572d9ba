/*
 * Gives callers typed, non-null references to nineteen views of layout_activity_info. Among them
 * are a WebView, a RecyclerView, a RadioGroup with two RadioButtons, and two ShadowLayout
 * containers. Callers get an instance from the static inflate methods, which inflate the layout
 * resource, or from bind, which wraps a view inflated elsewhere. Either way, a concrete subclass's
 * constructor passes every view into the protected constructor here. Overloads without a component
 * argument fall through to DataBindingUtil's default component, and the deprecated ones take the
 * component explicitly.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutActivityInfoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView activityContactTextView;
    /**
     * Typed as WebView, so callers can load content into it without a cast.
     */
    @NonNull
    public final android.webkit.WebView activityContentWebView;
    @NonNull
    public final android.widget.TextView activityExpenseTextView;
    @NonNull
    public final android.widget.TextView activityLocationTextView;
    @NonNull
    public final android.widget.ImageView activityLogoImageView;
    @NonNull
    public final android.widget.TextView activityNameTextView;
    @NonNull
    public final android.widget.TextView activityTimeTextView;
    @NonNull
    public final android.widget.TextView applyCountTextView;
    /**
     * Exposed only as the view. This class sets no adapter or layout manager, so callers must
     * supply both.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView applyPeopleRecyclerView;
    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View contactDivider;
    @NonNull
    public final android.widget.LinearLayout contactLayout;
    @NonNull
    public final com.lihang.ShadowLayout contactRootLayout;
    /**
     * The RadioGroup is exposed next to its two RadioButton fields, so callers can use either the
     * group or a single button.
     */
    @NonNull
    public final android.widget.RadioGroup filtrateGroup;
    @NonNull
    public final android.widget.TextView gatherTimeTextView;
    @NonNull
    public final android.widget.RadioButton hotRadio;
    @NonNull
    public final android.widget.LinearLayout navigationLayout;
    @NonNull
    public final android.widget.RadioButton newestRadio;
    @NonNull
    public final com.lihang.ShadowLayout signInLayout;
    @NonNull
    public final android.widget.TextView storeTextView;
  /**
   * Parameters come in alphabetical order of field name, not layout order, and each is stored
   * unchanged. Most are TextViews, so a subclass that swaps two of them still compiles. The order
   * must therefore match by hand.
   */
  protected LayoutActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView activityContactTextView, android.webkit.WebView activityContentWebView, android.widget.TextView activityExpenseTextView, android.widget.TextView activityLocationTextView, android.widget.ImageView activityLogoImageView, android.widget.TextView activityNameTextView, android.widget.TextView activityTimeTextView, android.widget.TextView applyCountTextView, androidx.recyclerview.widget.RecyclerView applyPeopleRecyclerView, android.view.View contactDivider, android.widget.LinearLayout contactLayout, com.lihang.ShadowLayout contactRootLayout, android.widget.RadioGroup filtrateGroup, android.widget.TextView gatherTimeTextView, android.widget.RadioButton hotRadio, android.widget.LinearLayout navigationLayout, android.widget.RadioButton newestRadio, com.lihang.ShadowLayout signInLayout, android.widget.TextView storeTextView) {
        // ViewDataBinding keeps the component and the root. _localFieldCount sizes its table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityContactTextView = activityContactTextView;
        this.activityContentWebView = activityContentWebView;
        this.activityExpenseTextView = activityExpenseTextView;
        this.activityLocationTextView = activityLocationTextView;
        this.activityLogoImageView = activityLogoImageView;
        this.activityNameTextView = activityNameTextView;
        this.activityTimeTextView = activityTimeTextView;
        this.applyCountTextView = applyCountTextView;
        this.applyPeopleRecyclerView = applyPeopleRecyclerView;
        this.contactDivider = contactDivider;
        this.contactLayout = contactLayout;
        this.contactRootLayout = contactRootLayout;
        this.filtrateGroup = filtrateGroup;
        this.gatherTimeTextView = gatherTimeTextView;
        this.hotRadio = hotRadio;
        this.navigationLayout = navigationLayout;
        this.newestRadio = newestRadio;
        this.signInLayout = signInLayout;
        this.storeTextView = storeTextView;
    }
    @NonNull
    public static LayoutActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater. root supplies layout params, and when
        // attachToRoot is true it also becomes the parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout_activity_info and returns the binding built for it.
        return androidx.databinding.ViewDataBinding.<LayoutActivityInfoBinding>inflateInternal(inflater, cn.solsarix.R.layout.layout_activity_info, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so the result has no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the root's layout_ attributes go unresolved and
        // the view is returned unattached.
        return androidx.databinding.ViewDataBinding.<LayoutActivityInfoBinding>inflateInternal(inflater, cn.solsarix.R.layout.layout_activity_info, null, false, component);
    }
    public static LayoutActivityInfoBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from layout_activity_info by other means.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutActivityInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id picks the binding class, and the cast assumes view is that layout's root.
        return (LayoutActivityInfoBinding)bind(component, view, cn.solsarix.R.layout.layout_activity_info);
    }
}
