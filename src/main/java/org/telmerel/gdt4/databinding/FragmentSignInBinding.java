/*
 * Gives typed access to the views of the fragment_sign_in layout and to the SignInViewModel they
 * display, through an abstract ViewDataBinding whose subclass does the actual binding. Callers get
 * an instance from a static inflate method, which builds a new view tree from
 * R.layout.fragment_sign_in, or from bind, which wraps a tree that already exists. Each short
 * overload fills in DataBindingUtil's default component and forwards to a longer one. After that,
 * setController supplies the view model, and getController returns whatever was last stored.
 */
package org.telmerel.gdt4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.telmerel.gdt4.R;
import org.telmerel.gdt4.ui.stateholder.SignInViewModel;

public abstract class FragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSignIn;

  @NonNull
  public final AppCompatEditText edittextEmail;

  @NonNull
  public final AppCompatEditText edittextPassword;

  @NonNull
  public final LinearProgressIndicator progressbarLoading;

  @NonNull
  public final AppCompatTextView textviewError;

  @NonNull
  public final AppCompatTextView textviewTitleSignIn;

  @NonNull
  public final AppCompatTextView textviewVersion;

  @Bindable
  protected SignInViewModel mController;

  /**
   * The view references arrive already resolved from the subclass and are stored once in final
   * fields, so they stay fixed for the binding's life; _localFieldCount tells ViewDataBinding how
   * many observable slots the subclass will register.
   */
  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSignIn, AppCompatEditText edittextEmail, AppCompatEditText edittextPassword,
      LinearProgressIndicator progressbarLoading, AppCompatTextView textviewError,
      AppCompatTextView textviewTitleSignIn, AppCompatTextView textviewVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSignIn = buttonSignIn;
    this.edittextEmail = edittextEmail;
    this.edittextPassword = edittextPassword;
    this.progressbarLoading = progressbarLoading;
    this.textviewError = textviewError;
    this.textviewTitleSignIn = textviewTitleSignIn;
    this.textviewVersion = textviewVersion;
  }

  /**
   * Implementations store the controller in mController and schedule a rebind instead of updating
   * views inside this call.
   */
  public abstract void setController(@Nullable SignInViewModel controller);

  @Nullable
  public SignInViewModel getController() {
    return mController;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree is not attached anywhere, so
    // the caller must add getRoot() to its own hierarchy.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  public static FragmentSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from R.layout.fragment_sign_in; the cast relies on bind
    // returning the binding made for that layout.
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}
