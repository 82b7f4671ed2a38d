/*
 * Binds the views of the dialog_loading layout so callers reach them through typed fields instead
 * of repeated id lookups. Callers either inflate the layout, optionally adding it to a parent, or
 * hand an already inflated root to bind. Both paths end in bind, which checks every required child
 * and builds the immutable holder.
 */
package com.dalvolor.arcade.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolor.arcade.toy.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself to fill this field rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout cytLoading;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView iv;

  private DialogLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cytLoading, @NonNull ImageView imgBg, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.cytLoading = cytLoading;
    this.imgBg = imgBg;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, otherwise addView throws.
   */
  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build matching layout params,
    // while the add itself happens only in the next step.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    ConstraintLayout cytLoading = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      return new DialogLoadingBinding((ConstraintLayout) rootView, cytLoading, imgBg, iv);
    }
    // Reached only through a break, so id holds the lookup that failed, e.g. R.id.iv when img_bg
    // exists but iv does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
