/*
 * Declares the typed view handles and the controller slot for the fragment_lookup layout, along
 * with static factories that create or attach a binding for it. The plain inflate and bind
 * overloads pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * hand R.layout.fragment_lookup to ViewDataBinding, which inflates the layout or looks up the
 * given view. Subclasses supply setController.
 */
package org.telmerel.gdt4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import org.telmerel.gdt4.R;
import org.telmerel.gdt4.ui.stateholder.DistributeViewModel;

public abstract class FragmentLookupBinding extends ViewDataBinding {

  @NonNull
  public final Button buttonIdentify;

  @NonNull
  public final Button buttonScanBarcode;

  @NonNull
  public final AppCompatEditText edittextReferenceId;

  @NonNull
  public final LinearProgressIndicator progressbarLoading;

  @NonNull
  public final TextInputLayout searchReferenceId;

  @NonNull
  public final TableLayout tablelayoutSignedInDetails;

  @NonNull
  public final AppCompatTextView textviewError;

  @Bindable
  protected DistributeViewModel mController;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass registers; the
   * view arguments come from the mapped layout and are stored as given.
   */
  protected FragmentLookupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonIdentify, Button buttonScanBarcode, AppCompatEditText edittextReferenceId,
      LinearProgressIndicator progressbarLoading, TextInputLayout searchReferenceId,
      TableLayout tablelayoutSignedInDetails, AppCompatTextView textviewError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonIdentify = buttonIdentify;
    this.buttonScanBarcode = buttonScanBarcode;
    this.edittextReferenceId = edittextReferenceId;
    this.progressbarLoading = progressbarLoading;
    this.searchReferenceId = searchReferenceId;
    this.tablelayoutSignedInDetails = tablelayoutSignedInDetails;
    this.textviewError = textviewError;
  }

  public abstract void setController(@Nullable DistributeViewModel controller);

  @Nullable
  public DistributeViewModel getController() {
    return mController;
  }

  @NonNull
  public static FragmentLookupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLookupBinding>inflateInternal(inflater, R.layout.fragment_lookup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLookupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view gets no container layout params and is not attached.
    return ViewDataBinding.<FragmentLookupBinding>inflateInternal(inflater, R.layout.fragment_lookup, null, false, component);
  }

  @NonNull
  public static FragmentLookupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLookupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_lookup view rather than inflating a new one.
    return (FragmentLookupBinding)bind(component, view, R.layout.fragment_lookup);
  }
}
