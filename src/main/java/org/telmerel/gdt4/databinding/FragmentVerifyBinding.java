/*
 * Gives typed access to the views of the fragment_verify layout, namely two buttons, a photo, a
 * progress bar, two tables and three text views, and to the DistributeViewModel they display.
 * Instances come from the static inflate methods, which create a new tree from
 * R.layout.fragment_verify, or from bind, which wraps an existing tree. Each short overload fills
 * in DataBindingUtil's default component and forwards to the long form. A subclass implements
 * setController and performs the binding, while getController returns the last stored model.
 */
package org.telmerel.gdt4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.telmerel.gdt4.R;
import org.telmerel.gdt4.ui.stateholder.DistributeViewModel;

public abstract class FragmentVerifyBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonVerify;

  @NonNull
  public final ImageView imageviewPhoto;

  @NonNull
  public final LinearProgressIndicator progressbarLoading;

  @NonNull
  public final TableLayout tablelayoutBeneficiaryDetail;

  @NonNull
  public final TableLayout tablelayoutDistributionRecord;

  @NonNull
  public final AppCompatTextView textviewError;

  @NonNull
  public final AppCompatTextView textviewFullName;

  @NonNull
  public final AppCompatTextView textviewNonBiometricMode;

  @Bindable
  protected DistributeViewModel mController;

  /**
   * All nine view references are stored once in final fields and never reassigned;
   * _localFieldCount is the number of observable slots the subclass will track, passed straight to
   * ViewDataBinding.
   */
  protected FragmentVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonClose, Button buttonVerify, ImageView imageviewPhoto,
      LinearProgressIndicator progressbarLoading, TableLayout tablelayoutBeneficiaryDetail,
      TableLayout tablelayoutDistributionRecord, AppCompatTextView textviewError,
      AppCompatTextView textviewFullName, AppCompatTextView textviewNonBiometricMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.buttonVerify = buttonVerify;
    this.imageviewPhoto = imageviewPhoto;
    this.progressbarLoading = progressbarLoading;
    this.tablelayoutBeneficiaryDetail = tablelayoutBeneficiaryDetail;
    this.tablelayoutDistributionRecord = tablelayoutDistributionRecord;
    this.textviewError = textviewError;
    this.textviewFullName = textviewFullName;
    this.textviewNonBiometricMode = textviewNonBiometricMode;
  }

  /**
   * getController only returns what an implementation of this method stored in mController.
   */
  public abstract void setController(@Nullable DistributeViewModel controller);

  @Nullable
  public DistributeViewModel getController() {
    return mController;
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the new tree to root at once, while false
    // only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_verify, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyBinding>inflateInternal(inflater, R.layout.fragment_verify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_verify, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the new tree gets no layout parameters from a parent and the caller
    // must attach getRoot() itself.
    return ViewDataBinding.<FragmentVerifyBinding>inflateInternal(inflater, R.layout.fragment_verify, null, false, component);
  }

  public static FragmentVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from R.layout.fragment_verify; the cast relies on bind
    // returning the binding made for that layout.
    return (FragmentVerifyBinding)bind(component, view, R.layout.fragment_verify);
  }
}
