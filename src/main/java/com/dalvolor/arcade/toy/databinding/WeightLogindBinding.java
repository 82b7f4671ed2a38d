/*
 * Binds the weight_logind layout, whose ConstraintLayout root holds six guidelines, an image view
 * and a ProgressView, into one holder object. Inflate and bind share one path: inflation produces
 * the root, then bind resolves all eight children by id in declaration order and fails on the
 * first that is absent. A constructed binding therefore has every field set. The root also appears
 * as fytLoading, giving callers two names for one view.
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
import com.dalvolor.arcade.toy.weight.ProgressView;

public final class WeightLogindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a child: bind assigns the root view itself here, so changes through this field and
   * through getRoot affect the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout fytLoading;

  /**
   * Guidelines are required just like visible children, so a layout without guide_x0 makes bind
   * throw.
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
  public final ProgressView progress;

  private WeightLogindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fytLoading, @NonNull Guideline guideX0,
      @NonNull Guideline guideX0Progress, @NonNull Guideline guideX1,
      @NonNull Guideline guideX1Progress, @NonNull Guideline guideY0,
      @NonNull Guideline guideY0Progress, @NonNull ImageView imgCenterLoading,
      @NonNull ProgressView progress) {
    this.rootView = rootView;
    this.fytLoading = fytLoading;
    this.guideX0 = guideX0;
    this.guideX0Progress = guideX0Progress;
    this.guideX1 = guideX1;
    this.guideX1Progress = guideX1Progress;
    this.guideY0 = guideY0;
    this.guideY0Progress = guideY0Progress;
    this.imgCenterLoading = imgCenterLoading;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightLogindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent makes addView throw a NullPointerException before bind
   * runs.
   */
  @NonNull
  public static WeightLogindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weight_logind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightLogindBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    ConstraintLayout fytLoading = (ConstraintLayout) rootView;

    int id;
    // Eight lookups share one id variable, and each assigns it before searching. At the break it
    // names the child just looked for, e.g. guide_y0 when the first four guidelines exist but
    // guide_y0 does not.
    missingId: {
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

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // rootView is cast a second time here for the constructor; it refers to the same object
      // already held in fytLoading.
      return new WeightLogindBinding((ConstraintLayout) rootView, fytLoading, guideX0,
          guideX0Progress, guideX1, guideX1Progress, guideY0, guideY0Progress, imgCenterLoading,
          progress);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
