/*
 * Binds the activity_unity_pay layout and keeps references to its eleven descendants found by id:
 * a loading container, six guidelines, two images, a ProgressView and a RouterWebView. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks the views up in field order,
 * then either builds the binding or throws naming the first id not found. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.dalvolor.arcade.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolor.arcade.toy.R;
import com.dalvolor.arcade.toy.utils.RouterWebView;
import com.dalvolor.arcade.toy.weight.ProgressView;

public final class ActivityUnityPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fytLoading;

  /**
   * Six guidelines in X0, X1 and Y0 lines, each with a Progress counterpart. They use the same id
   * constants as the main layout's guidelines of the same names, but each binding searches only
   * beneath its own root.
   */
  @NonNull
  public final Guideline guideX0;

  @NonNull
  public final Guideline guideX0Progress;

  @NonNull
  public final Guideline guideX1;

  @NonNull
  public final Guideline guideX1Progress;

  @NonNull
  public final Guideline guideY0;

  @NonNull
  public final Guideline guideY0Progress;

  @NonNull
  public final ImageView imgCenterLoading;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RouterWebView web;

  /**
   * Called only from bind once every lookup has succeeded, so no field of a returned binding is
   * null.
   */
  private ActivityUnityPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fytLoading, @NonNull Guideline guideX0,
      @NonNull Guideline guideX0Progress, @NonNull Guideline guideX1,
      @NonNull Guideline guideX1Progress, @NonNull Guideline guideY0,
      @NonNull Guideline guideY0Progress, @NonNull ImageView imgCenterLoading,
      @NonNull ImageView imgClose, @NonNull ProgressView progress, @NonNull RouterWebView web) {
    this.rootView = rootView;
    this.fytLoading = fytLoading;
    this.guideX0 = guideX0;
    this.guideX0Progress = guideX0Progress;
    this.guideX1 = guideX1;
    this.guideX1Progress = guideX1Progress;
    this.guideY0 = guideY0;
    this.guideY0Progress = guideY0Progress;
    this.imgCenterLoading = imgCenterLoading;
    this.imgClose = imgClose;
    this.progress = progress;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only supplies layout params during inflation; attaching happens by
    // hand, so that bind gets the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_unity_pay, parent, false);
    // A true flag needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnityPayBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Any null lookup jumps past the return to the exception below. With both img_close and web
    // missing, the message names img_close, because it is searched first.
    missingId: {
      id = R.id.fyt_loading;
      ConstraintLayout fytLoading = ViewBindings.findChildViewById(rootView, id);
      if (fytLoading == null) {
        break missingId;
      }

      id = R.id.guide_x0;
      Guideline guideX0 = ViewBindings.findChildViewById(rootView, id);
      if (guideX0 == null) {
        break missingId;
      }

      id = R.id.guide_x0_progress;
      Guideline guideX0Progress = ViewBindings.findChildViewById(rootView, id);
      if (guideX0Progress == null) {
        break missingId;
      }

      id = R.id.guide_x1;
      Guideline guideX1 = ViewBindings.findChildViewById(rootView, id);
      if (guideX1 == null) {
        break missingId;
      }

      id = R.id.guide_x1_progress;
      Guideline guideX1Progress = ViewBindings.findChildViewById(rootView, id);
      if (guideX1Progress == null) {
        break missingId;
      }

      id = R.id.guide_y0;
      Guideline guideY0 = ViewBindings.findChildViewById(rootView, id);
      if (guideY0 == null) {
        break missingId;
      }

      id = R.id.guide_y0_progress;
      Guideline guideY0Progress = ViewBindings.findChildViewById(rootView, id);
      if (guideY0Progress == null) {
        break missingId;
      }

      id = R.id.img_center_loading;
      ImageView imgCenterLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterLoading == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.web;
      RouterWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Cast of the root; a root of another type throws ClassCastException here even with all
      // children present.
      return new ActivityUnityPayBinding((ConstraintLayout) rootView, fytLoading, guideX0,
          guideX0Progress, guideX1, guideX1Progress, guideY0, guideY0Progress, imgCenterLoading,
          imgClose, progress, web);
    }
    // getResourceName converts the id to its full resource name, so the message shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
