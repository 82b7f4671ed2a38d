/*
 * Wraps the inflated activity_main layout and holds direct references to twenty-three views found
 * in it by id, so callers read fields instead of searching the view tree. Both inflate overloads
 * inflate the layout resource and hand its root to bind. bind looks each view up in a fixed order,
 * then either builds the binding through the private constructor or throws on the first id it
 * cannot find. The root must be a ConstraintLayout, since bind casts it, and getRoot returns that
 * same root.
 */
package com.dalvolor.arcade.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolor.arcade.toy.R;
import com.dalvolor.arcade.toy.utils.RouterWebView;
import com.dalvolor.arcade.toy.weight.ProgressView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the layout as inflated; it is private and reached only through getRoot, which narrows
   * the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ConstraintLayout fytError;

  @NonNull
  public final ConstraintLayout fytLoading;

  /**
   * The nine Guideline fields fall into three sets of X0, X1 and Y0 lines (plain, Error and
   * Progress), and bind finds each by its own id.
   */
  @NonNull
  public final Guideline guideErrorX0;

  @NonNull
  public final Guideline guideErrorX1;

  @NonNull
  public final Guideline guideErrorY0;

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
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgCenterLoading;

  @NonNull
  public final FrameLayout playerPayout;

  /**
   * ProgressView and RouterWebView are this app's own view classes; the generic lookup in bind
   * assigns them with their concrete types, so callers need no cast.
   */
  @NonNull
  public final ProgressView progress;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final View ti;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtEnter;

  @NonNull
  public final TextView txtHide;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final RouterWebView web;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null, so each field
   * is set once and none is null afterwards.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edt,
      @NonNull ConstraintLayout fytError, @NonNull ConstraintLayout fytLoading,
      @NonNull Guideline guideErrorX0, @NonNull Guideline guideErrorX1,
      @NonNull Guideline guideErrorY0, @NonNull Guideline guideX0,
      @NonNull Guideline guideX0Progress, @NonNull Guideline guideX1,
      @NonNull Guideline guideX1Progress, @NonNull Guideline guideY0,
      @NonNull Guideline guideY0Progress, @NonNull ImageView imgCenter,
      @NonNull ImageView imgCenterLoading, @NonNull FrameLayout playerPayout,
      @NonNull ProgressView progress, @NonNull Spinner spinner, @NonNull View ti,
      @NonNull TextView txt, @NonNull TextView txtEnter, @NonNull TextView txtHide,
      @NonNull TextView txtTip, @NonNull RouterWebView web) {
    this.rootView = rootView;
    this.edt = edt;
    this.fytError = fytError;
    this.fytLoading = fytLoading;
    this.guideErrorX0 = guideErrorX0;
    this.guideErrorX1 = guideErrorX1;
    this.guideErrorY0 = guideErrorY0;
    this.guideX0 = guideX0;
    this.guideX0Progress = guideX0Progress;
    this.guideX1 = guideX1;
    this.guideX1Progress = guideX1Progress;
    this.guideY0 = guideY0;
    this.guideY0Progress = guideY0Progress;
    this.imgCenter = imgCenter;
    this.imgCenterLoading = imgCenterLoading;
    this.playerPayout = playerPayout;
    this.progress = progress;
    this.spinner = spinner;
    this.ti = ti;
    this.txt = txt;
    this.txtEnter = txtEnter;
    this.txtHide = txtHide;
    this.txtTip = txtTip;
    this.web = web;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor; the narrower return type spares
   * callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent. Attaching is done by hand below, so bind always receives the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because it is set before each search, after a break
    // it names the first view that was missing.
    int id;
    // Labeled block: any failed lookup breaks past the return to the error path below, so the
    // constructor runs only when all 23 views were found. If edt and web were both absent, the
    // exception would name edt, since it is searched first.
    missingId: {
      id = R.id.edt;
      // findChildViewById searches beneath rootView and returns null rather than throwing when
      // nothing matches, which is why every result is null-checked.
      EditText edt = ViewBindings.findChildViewById(rootView, id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.fyt_error;
      ConstraintLayout fytError = ViewBindings.findChildViewById(rootView, id);
      if (fytError == null) {
        break missingId;
      }

      id = R.id.fyt_loading;
      ConstraintLayout fytLoading = ViewBindings.findChildViewById(rootView, id);
      if (fytLoading == null) {
        break missingId;
      }

      id = R.id.guide_error_x0;
      Guideline guideErrorX0 = ViewBindings.findChildViewById(rootView, id);
      if (guideErrorX0 == null) {
        break missingId;
      }

      id = R.id.guide_error_x1;
      Guideline guideErrorX1 = ViewBindings.findChildViewById(rootView, id);
      if (guideErrorX1 == null) {
        break missingId;
      }

      id = R.id.guide_error_y0;
      Guideline guideErrorY0 = ViewBindings.findChildViewById(rootView, id);
      if (guideErrorY0 == null) {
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

      id = R.id.img_center;
      ImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.img_center_loading;
      ImageView imgCenterLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterLoading == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake_case ids around it, so the field name matches the
      // id unchanged.
      id = R.id.playerPayout;
      FrameLayout playerPayout = ViewBindings.findChildViewById(rootView, id);
      if (playerPayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.ti;
      View ti = ViewBindings.findChildViewById(rootView, id);
      if (ti == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_enter;
      TextView txtEnter = ViewBindings.findChildViewById(rootView, id);
      if (txtEnter == null) {
        break missingId;
      }

      id = R.id.txt_hide;
      TextView txtHide = ViewBindings.findChildViewById(rootView, id);
      if (txtHide == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.web;
      RouterWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root of another type, even when all
      // children were found.
      return new ActivityMainBinding((ConstraintLayout) rootView, edt, fytError, fytLoading,
          guideErrorX0, guideErrorX1, guideErrorY0, guideX0, guideX0Progress, guideX1,
          guideX1Progress, guideY0, guideY0Progress, imgCenter, imgCenterLoading, playerPayout,
          progress, spinner, ti, txt, txtEnter, txtHide, txtTip, web);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message, and the method throws rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
