/*
 * Declares typed, final references to the views of the fragment_settings layout, plus the bindable
 * SettingsViewModel and the static entry points that build a binding for that layout. The inflate
 * overloads inflate R.layout.fragment_settings through inflateInternal, and bind attaches to a
 * view already inflated from it. Variants without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass FragmentSettingsBindingImpl supplies
 * setController, which stores mController and schedules the view updates.
 */
package org.telmerel.gdt4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.telmerel.gdt4.R;
import org.telmerel.gdt4.ui.stateholder.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autocompleteFieldDisplayedAsItem;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final AppCompatEditText edittextTimeout;

  @NonNull
  public final AppCompatEditText edittextUrl;

  @NonNull
  public final AppCompatRadioButton radiobuttonAdmit;

  @NonNull
  public final AppCompatRadioButton radiobuttonDeliver;

  @NonNull
  public final AppCompatRadioButton radiobuttonVerify;

  @NonNull
  public final AppCompatTextView textviewError;

  /**
   * Written by the subclass's setController and read back by getController. It stays null until a
   * controller is assigned.
   */
  @Bindable
  protected SettingsViewModel mController;

  /**
   * The subclass passes in views it has already looked up from the inflated layout.
   * _localFieldCount is how many observed-data slots the base class reserves.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView autocompleteFieldDisplayedAsItem, Button buttonCancel, Button buttonSave,
      AppCompatEditText edittextTimeout, AppCompatEditText edittextUrl,
      AppCompatRadioButton radiobuttonAdmit, AppCompatRadioButton radiobuttonDeliver,
      AppCompatRadioButton radiobuttonVerify, AppCompatTextView textviewError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteFieldDisplayedAsItem = autocompleteFieldDisplayedAsItem;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.edittextTimeout = edittextTimeout;
    this.edittextUrl = edittextUrl;
    this.radiobuttonAdmit = radiobuttonAdmit;
    this.radiobuttonDeliver = radiobuttonDeliver;
    this.radiobuttonVerify = radiobuttonVerify;
    this.textviewError = textviewError;
  }

  /**
   * Implementations must store the controller and schedule a rebind so the views pick up its
   * values.
   */
  public abstract void setController(@Nullable SettingsViewModel controller);

  @Nullable
  public SettingsViewModel getController() {
    return mController;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and the attach flag are passed through unchanged, so with attachToRoot true the
    // new layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back unattached and without layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * The view must be the root of a fragment_settings layout, and the result is cast to this type.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
