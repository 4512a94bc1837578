/*
 * Declares the bound views of the item_individual layout (photo, full name and individual id) as
 * final public fields, and offers static factories for the binding. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or the protected bind with
 * R.layout.item_individual, and uses the default DataBindingComponent when none is given.
 */
package org.telmerel.gdt4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.telmerel.gdt4.R;

public abstract class ItemIndividualBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewPhoto;

  @NonNull
  public final AppCompatTextView textviewFullName;

  @NonNull
  public final AppCompatTextView textviewIndividualId;

  protected ItemIndividualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewPhoto, AppCompatTextView textviewFullName,
      AppCompatTextView textviewIndividualId) {
    // _localFieldCount is the number of observed fields the subclass tracks; the views arrive
    // already located from the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewPhoto = imageviewPhoto;
    this.textviewFullName = textviewFullName;
    this.textviewIndividualId = textviewIndividualId;
  }

  @NonNull
  public static ItemIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view tree is added to root; when it is false, root still
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIndividualBinding>inflateInternal(inflater, R.layout.item_individual, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndividualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view tree with no parent and does not attach it, so the caller must add it to a
    // parent.
    return ViewDataBinding.<ItemIndividualBinding>inflateInternal(inflater, R.layout.item_individual, null, false, component);
  }

  public static ItemIndividualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIndividualBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast holds only if the view came from
    // item_individual.
    return (ItemIndividualBinding)bind(component, view, R.layout.item_individual);
  }
}
