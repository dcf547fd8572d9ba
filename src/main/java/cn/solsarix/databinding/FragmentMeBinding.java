/*
 * Declares typed references to the views of the fragment_me layout, together with static factories
 * that produce the binding. A subclass supplies the views through the protected constructor, which
 * stores each one in a public final field, so callers reach all 33 views without casts. The
 * inflate overloads create the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a root that is already inflated. The forms without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one
 * explicitly.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.R;

public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * Each field is final and is set once in the constructor from the view the subclass found by id,
   * so none can be reassigned later.
   */
  @NonNull
  public final android.widget.LinearLayout aboutOurLayout;

  @NonNull
  public final android.widget.TextView activityRemindCount;

  /**
   * Typed as the de.hdodenhof CircleImageView, so its widget API is usable without a cast.
   */
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView avatarImageView;

  @NonNull
  public final android.widget.LinearLayout bindCarLayout;

  @NonNull
  public final android.widget.TextView bindCarTextView;

  @NonNull
  public final android.widget.LinearLayout fansLayout;

  @NonNull
  public final android.widget.TextView fansNumberTextView;

  @NonNull
  public final android.widget.LinearLayout focusLayout;

  @NonNull
  public final android.widget.TextView focusNumberTextView;

  @NonNull
  public final android.widget.LinearLayout growUpLayout;

  @NonNull
  public final android.widget.TextView growUpTextView;

  @NonNull
  public final android.widget.LinearLayout imLayoutView;

  @NonNull
  public final android.widget.LinearLayout meBadgeLayout;

  @NonNull
  public final android.widget.LinearLayout myActivityLayout;

  @NonNull
  public final android.widget.LinearLayout myAddressLayout;

  @NonNull
  public final android.widget.LinearLayout myAgreementLayout;

  @NonNull
  public final android.widget.LinearLayout myOrderLayout;

  @NonNull
  public final android.widget.LinearLayout myScoreLayout;

  @NonNull
  public final android.widget.LinearLayout myServiceLayout;

  @NonNull
  public final android.widget.TextView nicknameTextView;

  @NonNull
  public final android.widget.TextView orderNumberTextView;

  @NonNull
  public final android.widget.LinearLayout publishLayout;

  @NonNull
  public final android.widget.TextView publishNumberTextView;

  @NonNull
  public final android.widget.TextView scoreTextView;

  @NonNull
  public final android.widget.ImageView settingImageView;

  @NonNull
  public final android.widget.TextView signInTextView;

  @NonNull
  public final android.widget.TextView signatureTextView;

  @NonNull
  public final android.widget.LinearLayout storeLayout;

  @NonNull
  public final android.widget.TextView storeNumberTextView;

  @NonNull
  public final android.widget.TextView switchEnv;

  @NonNull
  public final android.widget.TextView unreadTextView;

  @NonNull
  public final android.widget.ImageView vipUserLogo;

  @NonNull
  public final android.widget.LinearLayout walletRebateLayout;

  /**
   * Parameter order must match the order in which the subclass passes bindings slots 1 to 33.
   * Swapping two parameters of the same type would still compile but would wire fields to the
   * wrong views.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout aboutOurLayout,
      android.widget.TextView activityRemindCount,
      de.hdodenhof.circleimageview.CircleImageView avatarImageView,
      android.widget.LinearLayout bindCarLayout,
      android.widget.TextView bindCarTextView,
      android.widget.LinearLayout fansLayout,
      android.widget.TextView fansNumberTextView,
      android.widget.LinearLayout focusLayout,
      android.widget.TextView focusNumberTextView,
      android.widget.LinearLayout growUpLayout,
      android.widget.TextView growUpTextView,
      android.widget.LinearLayout imLayoutView,
      android.widget.LinearLayout meBadgeLayout,
      android.widget.LinearLayout myActivityLayout,
      android.widget.LinearLayout myAddressLayout,
      android.widget.LinearLayout myAgreementLayout,
      android.widget.LinearLayout myOrderLayout,
      android.widget.LinearLayout myScoreLayout,
      android.widget.LinearLayout myServiceLayout,
      android.widget.TextView nicknameTextView,
      android.widget.TextView orderNumberTextView,
      android.widget.LinearLayout publishLayout,
      android.widget.TextView publishNumberTextView,
      android.widget.TextView scoreTextView,
      android.widget.ImageView settingImageView,
      android.widget.TextView signInTextView,
      android.widget.TextView signatureTextView,
      android.widget.LinearLayout storeLayout,
      android.widget.TextView storeNumberTextView,
      android.widget.TextView switchEnv,
      android.widget.TextView unreadTextView,
      android.widget.ImageView vipUserLogo,
      android.widget.LinearLayout walletRebateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutOurLayout = aboutOurLayout;
    this.activityRemindCount = activityRemindCount;
    this.avatarImageView = avatarImageView;
    this.bindCarLayout = bindCarLayout;
    this.bindCarTextView = bindCarTextView;
    this.fansLayout = fansLayout;
    this.fansNumberTextView = fansNumberTextView;
    this.focusLayout = focusLayout;
    this.focusNumberTextView = focusNumberTextView;
    this.growUpLayout = growUpLayout;
    this.growUpTextView = growUpTextView;
    this.imLayoutView = imLayoutView;
    this.meBadgeLayout = meBadgeLayout;
    this.myActivityLayout = myActivityLayout;
    this.myAddressLayout = myAddressLayout;
    this.myAgreementLayout = myAgreementLayout;
    this.myOrderLayout = myOrderLayout;
    this.myScoreLayout = myScoreLayout;
    this.myServiceLayout = myServiceLayout;
    this.nicknameTextView = nicknameTextView;
    this.orderNumberTextView = orderNumberTextView;
    this.publishLayout = publishLayout;
    this.publishNumberTextView = publishNumberTextView;
    this.scoreTextView = scoreTextView;
    this.settingImageView = settingImageView;
    this.signInTextView = signInTextView;
    this.signatureTextView = signatureTextView;
    this.storeLayout = storeLayout;
    this.storeNumberTextView = storeNumberTextView;
    this.switchEnv = switchEnv;
    this.unreadTextView = unreadTextView;
    this.vipUserLogo = vipUserLogo;
    this.walletRebateLayout = walletRebateLayout;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component. As with LayoutInflater, root supplies layout
    // params to the inflated view, and attachToRoot adds the view to root when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_me and returns the binding the library created for it, typed by the
    // generic argument.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root, which the caller must add to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_me instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id being fragment_me, which the library maps to this binding
    // class.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
