/*
 * Declares the typed view fields and the controller variable for the fragment_admit layout,
 * leaving the binding logic to a concrete subclass that implements setController. Every static
 * factory ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_admit. The
 * overloads without a component argument use DataBindingUtil's default component.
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

public abstract class FragmentAdmitBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAdmit;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final ImageView imageviewPhoto;

  @NonNull
  public final LinearProgressIndicator progressbarLoading;

  @NonNull
  public final TableLayout tablelayoutBeneficiaryDetail;

  @NonNull
  public final AppCompatTextView textviewError;

  @NonNull
  public final AppCompatTextView textviewFullName;

  /**
   * Set by the subclass's setController; the layout's expressions read admit and search state from
   * it. getController returns it as-is, null until one is assigned.
   */
  @Bindable
  protected DistributeViewModel mController;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the view arguments
   * arrive already located from the inflated layout.
   */
  protected FragmentAdmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAdmit, Button buttonClose, ImageView imageviewPhoto,
      LinearProgressIndicator progressbarLoading, TableLayout tablelayoutBeneficiaryDetail,
      AppCompatTextView textviewError, AppCompatTextView textviewFullName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAdmit = buttonAdmit;
    this.buttonClose = buttonClose;
    this.imageviewPhoto = imageviewPhoto;
    this.progressbarLoading = progressbarLoading;
    this.tablelayoutBeneficiaryDetail = tablelayoutBeneficiaryDetail;
    this.textviewError = textviewError;
    this.textviewFullName = textviewFullName;
  }

  /**
   * The implementing subclass stores the controller and schedules a rebind so the views reflect
   * its state.
   */
  public abstract void setController(@Nullable DistributeViewModel controller);

  @Nullable
  public DistributeViewModel getController() {
    return mController;
  }

  @NonNull
  public static FragmentAdmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, via the two-argument overload, so the root is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAdmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdmitBinding>inflateInternal(inflater, R.layout.fragment_admit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAdmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdmitBinding>inflateInternal(inflater, R.layout.fragment_admit, null, false, component);
  }

  @NonNull
  public static FragmentAdmitBinding bind(@NonNull View view) {
    // Binds an already inflated view; the result is cast to this type, so the view must come from
    // fragment_admit.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdmitBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdmitBinding)bind(component, view, R.layout.fragment_admit);
  }
}
