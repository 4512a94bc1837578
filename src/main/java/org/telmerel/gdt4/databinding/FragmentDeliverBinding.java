/*
 * Declares typed references to the fragment_deliver layout's buttons, comment field, tables,
 * progress bar and text views, plus the controller variable its expressions read. A concrete
 * subclass implements setController. Each static factory ends in ViewDataBinding's inflateInternal
 * or bind with R.layout.fragment_deliver, using DataBindingUtil's default component when none is
 * passed.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.telmerel.gdt4.R;
import org.telmerel.gdt4.ui.stateholder.DistributeViewModel;

public abstract class FragmentDeliverBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonDeliver;

  @NonNull
  public final AppCompatEditText edittextCollectionComment;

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

  /**
   * Holds the controller last assigned through the subclass's setController; getController returns
   * it unchanged, null until one is set.
   */
  @Bindable
  protected DistributeViewModel mController;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views are passed in already resolved from the layout.
   */
  protected FragmentDeliverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonClose, Button buttonDeliver, AppCompatEditText edittextCollectionComment,
      ImageView imageviewPhoto, LinearProgressIndicator progressbarLoading,
      TableLayout tablelayoutBeneficiaryDetail, TableLayout tablelayoutDistributionRecord,
      AppCompatTextView textviewError, AppCompatTextView textviewFullName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.buttonDeliver = buttonDeliver;
    this.edittextCollectionComment = edittextCollectionComment;
    this.imageviewPhoto = imageviewPhoto;
    this.progressbarLoading = progressbarLoading;
    this.tablelayoutBeneficiaryDetail = tablelayoutBeneficiaryDetail;
    this.tablelayoutDistributionRecord = tablelayoutDistributionRecord;
    this.textviewError = textviewError;
    this.textviewFullName = textviewFullName;
  }

  /**
   * Storing the controller and scheduling the rebind are left to the subclass that performs the
   * binding.
   */
  public abstract void setController(@Nullable DistributeViewModel controller);

  @Nullable
  public DistributeViewModel getController() {
    return mController;
  }

  @NonNull
  public static FragmentDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with a null parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeliverBinding>inflateInternal(inflater, R.layout.fragment_deliver, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<FragmentDeliverBinding>inflateInternal(inflater, R.layout.fragment_deliver, null, false, component);
  }

  @NonNull
  public static FragmentDeliverBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_deliver layout, since the result is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeliverBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeliverBinding)bind(component, view, R.layout.fragment_deliver);
  }
}
