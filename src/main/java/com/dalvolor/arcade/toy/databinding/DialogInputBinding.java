/*
 * Binds the dialog_input layout: a LinearLayout root with three descendants found by id, an
 * EditText, an inner LinearLayout and a plain View. inflate passes the root to bind, which looks
 * them up in that order and either builds the binding or throws naming the first missing id.
 */
package com.dalvolor.arcade.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolor.arcade.toy.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final LinearLayout viewInput;

  /**
   * Typed as plain View, so code that needs a concrete type must cast it. It is a descendant found
   * by id, not the object getRoot returns.
   */
  @NonNull
  public final View viewRoot;

  private DialogInputBinding(@NonNull LinearLayout rootView, @NonNull EditText edittext,
      @NonNull LinearLayout viewInput, @NonNull View viewRoot) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.viewInput = viewInput;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only shapes layout params; a true flag calls addView on
    // parent, which then must not be null.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run edittext, then view_input, then view_root; the first null breaks out with id
    // still set to that view's id.
    missingId: {
      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.view_input;
      LinearLayout viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      id = R.id.view_root;
      View viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException for any other root type.
      return new DialogInputBinding((LinearLayout) rootView, edittext, viewInput, viewRoot);
    }
    // The resource name, not the raw integer, goes into the exception message, and throwing here
    // means no binding is returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
