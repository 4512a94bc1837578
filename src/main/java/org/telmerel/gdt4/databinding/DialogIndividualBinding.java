/*
 * Binds the dialog_individual layout to typed fields for its root ConstraintLayout, a RecyclerView
 * and a title text view. The inflate overloads pass the inflated root to bind, which finds both
 * children by ID and constructs the holder, or throws a NullPointerException naming the first ID
 * it could not find.
 */
package org.telmerel.gdt4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.telmerel.gdt4.R;

public final class DialogIndividualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewIndividual;

  @NonNull
  public final AppCompatTextView textviewTitle;

  private DialogIndividualBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewIndividual, @NonNull AppCompatTextView textviewTitle) {
    this.rootView = rootView;
    this.recyclerviewIndividual = recyclerviewIndividual;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIndividualBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by the inflater, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_individual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIndividualBinding bind(@NonNull View rootView) {
    int id;
    // The recycler view is looked up before the title, so if both are missing the error names
    // recyclerview_individual.
    missingId: {
      id = R.id.recyclerview_individual;
      RecyclerView recyclerviewIndividual = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewIndividual == null) {
        break missingId;
      }

      id = R.id.textview_title;
      AppCompatTextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new DialogIndividualBinding((ConstraintLayout) rootView, recyclerviewIndividual,
          textviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
