/*
 * Binds the fragment_car layout to seventeen final view fields, so fragment code can reach them
 * directly. They cover three ConstraintLayout and three FrameLayout sections, their image and text
 * views, and a RecyclerView. Some views are the project's ratio widgets or RoundedImageView rather
 * than platform classes, so the layout and these field types must agree. Static inflate overloads
 * create the layout and bind overloads attach to one that already exists. The shorter forms supply
 * DataBindingUtil's default component and forward to the deprecated ones, which hand
 * R.layout.fragment_car to ViewDataBinding.
 */
package cn.solsarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.elbedor.ui.view.RatioLinearLayout;
import cn.elbedor.ui.view.RatioRoundImageView;
import cn.solsarix.R;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentCarBinding extends ViewDataBinding {
  @NonNull
  public final TextView allExperienceTextView;

  @NonNull
  public final FrameLayout assessingLayout;

  @NonNull
  public final ConstraintLayout bankingLayout;

  @NonNull
  public final RatioRoundImageView dTreeVr;

  @NonNull
  public final ConstraintLayout experienceLayout;

  /**
   * This binding sets no adapter or layout manager on the list; it only exposes the view.
   */
  @NonNull
  public final RecyclerView experienceRecyclerView;

  /**
   * Comes from the RoundedImageView library, a different class from the RatioRoundImageView held
   * in dTreeVr.
   */
  @NonNull
  public final RoundedImageView imgAssess;

  @NonNull
  public final RoundedImageView imgIntroduce;

  @NonNull
  public final RatioLinearLayout insureImage;

  @NonNull
  public final ConstraintLayout insureLayout;

  @NonNull
  public final FrameLayout introduceLayout;

  @NonNull
  public final TextView txtAssess;

  @NonNull
  public final TextView txtBanking;

  @NonNull
  public final TextView txtExperienceTitle;

  @NonNull
  public final TextView txtInsure;

  @NonNull
  public final TextView txtIntroduce;

  @NonNull
  public final FrameLayout vehicleTopLayout;

  /**
   * Seventeen views arrive in alphabetical field order. TextView, FrameLayout, ConstraintLayout
   * and RoundedImageView parameters repeat, so a caller that swaps two of the same type compiles
   * but binds the wrong view.
   */
  protected FragmentCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allExperienceTextView, FrameLayout assessingLayout,
      ConstraintLayout bankingLayout, RatioRoundImageView dTreeVr,
      ConstraintLayout experienceLayout, RecyclerView experienceRecyclerView,
      RoundedImageView imgAssess, RoundedImageView imgIntroduce,
      RatioLinearLayout insureImage, ConstraintLayout insureLayout,
      FrameLayout introduceLayout, TextView txtAssess, TextView txtBanking,
      TextView txtExperienceTitle, TextView txtInsure, TextView txtIntroduce,
      FrameLayout vehicleTopLayout) {
    // _localFieldCount is forwarded untouched to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.allExperienceTextView = allExperienceTextView;
    this.assessingLayout = assessingLayout;
    this.bankingLayout = bankingLayout;
    this.dTreeVr = dTreeVr;
    this.experienceLayout = experienceLayout;
    this.experienceRecyclerView = experienceRecyclerView;
    this.imgAssess = imgAssess;
    this.imgIntroduce = imgIntroduce;
    this.insureImage = insureImage;
    this.insureLayout = insureLayout;
    this.introduceLayout = introduceLayout;
    this.txtAssess = txtAssess;
    this.txtBanking = txtBanking;
    this.txtExperienceTitle = txtExperienceTitle;
    this.txtInsure = txtInsure;
    this.txtIntroduce = txtIntroduce;
    this.vehicleTopLayout = vehicleTopLayout;
  }

  @NonNull
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true the inflated scroll hierarchy is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here or in the two-argument form below, both naming
    // R.layout.fragment_car.
    return ViewDataBinding.<FragmentCarBinding>inflateInternal(inflater, R.layout.fragment_car, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, leaving the inflated view detached for the caller to place.
    return ViewDataBinding.<FragmentCarBinding>inflateInternal(inflater, R.layout.fragment_car, null, false, component);
  }

  public static FragmentCarBinding bind(@NonNull View view) {
    // Supplies the default component so the deprecated bind below does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be a root inflated from fragment_car, so that the built binding matches this
    // cast.
    return (FragmentCarBinding)bind(component, view, R.layout.fragment_car);
  }
}
