/*
 * Binds the activity_login layout to typed view references. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up each required child by resource id, one after
 * another, and calls the private constructor only when every lookup has returned a view. That
 * yields one immutable holder of final references for a single inflated tree. When any child is
 * absent, bind instead throws NullPointerException naming the first absent id, so a layout edit
 * that drops or renames an id fails at bind time, not later at first use.
 */
package com.dalvolor.arcade.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolor.arcade.toy.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and assigned once in the constructor, so a binding always points at the one
 * view tree it was bound from; rebinding a new tree means calling bind or inflate again.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; its type is ConstraintLayout because bind
   * casts the root to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id cyt_login_type; like every public view field here it cannot be null after
   * construction, since bind leaves through the error path before reaching the constructor when
   * any lookup yields null.
   */
  @NonNull
  public final ConstraintLayout cytLoginType;

  /**
   * Guideline is a ConstraintLayout helper that other children are positioned against; it is still
   * a required child, so removing it from the layout makes bind fail even though nothing may touch
   * it in code.
   */
  @NonNull
  public final Guideline guideLineHeight;

  @NonNull
  public final Guideline guideX0;

  @NonNull
  public final Guideline guideX1;

  @NonNull
  public final Guideline guideY0;

  @NonNull
  public final ImageView imgLogin;

  /**
   * Typed FrameLayout, so if the layout changes this element to another class the assignment in
   * bind throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final FrameLayout llLogin;

  @NonNull
  public final Guideline loginY0;

  @NonNull
  public final LinearLayout lytContract;

  @NonNull
  public final LinearLayout lytEmail;

  @NonNull
  public final LinearLayout lytFacebook;

  @NonNull
  public final LinearLayout lytOr;

  /**
   * Ids from mEdtCodeSignUp onward are already camel case in the layout, so the field name matches
   * the id verbatim, while snake_case ids such as cyt_login_type turn into camel-case field names.
   */
  @NonNull
  public final EditText mEdtCodeSignUp;

  @NonNull
  public final EditText mEdtEmail;

  @NonNull
  public final EditText mEdtEmailSignUp;

  @NonNull
  public final EditText mEdtForgePwdCode;

  @NonNull
  public final EditText mEdtForgePwdEmail;

  @NonNull
  public final EditText mEdtForgetPwdSetPwd;

  @NonNull
  public final EditText mEdtPwd;

  @NonNull
  public final EditText mEdtSignUpSetPwd;

  @NonNull
  public final ImageView mImgPwdVisibleForgetPwd;

  @NonNull
  public final ImageView mImgPwdVisibleSignUp;

  @NonNull
  public final TextView mTxtClickSendCodeSignUp;

  @NonNull
  public final TextView mTxtForgetPwd;

  @NonNull
  public final TextView mTxtSendCodeForgetPwd;

  @NonNull
  public final LinearLayout mViewEmail;

  @NonNull
  public final ImageView mViewEmailClear;

  @NonNull
  public final ImageView mViewEmailClearSignUp;

  @NonNull
  public final ConstraintLayout mViewEmailLogin;

  @NonNull
  public final ConstraintLayout mViewEmailSignUp;

  @NonNull
  public final ConstraintLayout mViewEmailSignUpSetPwd;

  @NonNull
  public final TextView mViewEmailSignUpSetPwdNext;

  @NonNull
  public final LinearLayout mViewForgePwd;

  @NonNull
  public final TextView mViewForgePwdSetPwdConfirm;

  @NonNull
  public final ImageView mViewForgetPwdCancel;

  @NonNull
  public final ImageView mViewForgetPwdClear;

  @NonNull
  public final ConstraintLayout mViewForgetPwdEmail;

  @NonNull
  public final ConstraintLayout mViewForgetPwdSetPwd;

  @NonNull
  public final TextView mViewLogin;

  @NonNull
  public final TextView mViewNextForgetPwd;

  @NonNull
  public final TextView mViewNextSignUP;

  /**
   * Space is a plain gap view with no drawing, bound only because its id is declared in the
   * layout.
   */
  @NonNull
  public final Space spaceBottom;

  /**
   * TabLayout comes from the Material components library, not the platform widget package, so the
   * app must ship that dependency for this class to load.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtContract;

  @NonNull
  public final TextView txtForgetPwdTip;

  @NonNull
  public final TextView txtLogInTip;

  @NonNull
  public final TextView txtOtherLoginMethod;

  @NonNull
  public final TextView txtSignUpTip;

  /**
   * Declared as plain View, so the lookup for view_email_space accepts an element of any class;
   * callers must cast themselves to reach subclass methods.
   */
  @NonNull
  public final View viewEmailSpace;

  /**
   * Only bind calls this, after every lookup has succeeded. Arguments are positional and many
   * share a type, so the order here, the order of the assignments and the order in bind's call
   * must agree: swapping two EditText arguments still compiles but silently wires each field to
   * the other view.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cytLoginType, @NonNull Guideline guideLineHeight,
      @NonNull Guideline guideX0, @NonNull Guideline guideX1, @NonNull Guideline guideY0,
      @NonNull ImageView imgLogin, @NonNull FrameLayout llLogin, @NonNull Guideline loginY0,
      @NonNull LinearLayout lytContract, @NonNull LinearLayout lytEmail,
      @NonNull LinearLayout lytFacebook, @NonNull LinearLayout lytOr,
      @NonNull EditText mEdtCodeSignUp, @NonNull EditText mEdtEmail,
      @NonNull EditText mEdtEmailSignUp, @NonNull EditText mEdtForgePwdCode,
      @NonNull EditText mEdtForgePwdEmail, @NonNull EditText mEdtForgetPwdSetPwd,
      @NonNull EditText mEdtPwd, @NonNull EditText mEdtSignUpSetPwd,
      @NonNull ImageView mImgPwdVisibleForgetPwd, @NonNull ImageView mImgPwdVisibleSignUp,
      @NonNull TextView mTxtClickSendCodeSignUp, @NonNull TextView mTxtForgetPwd,
      @NonNull TextView mTxtSendCodeForgetPwd, @NonNull LinearLayout mViewEmail,
      @NonNull ImageView mViewEmailClear, @NonNull ImageView mViewEmailClearSignUp,
      @NonNull ConstraintLayout mViewEmailLogin, @NonNull ConstraintLayout mViewEmailSignUp,
      @NonNull ConstraintLayout mViewEmailSignUpSetPwd,
      @NonNull TextView mViewEmailSignUpSetPwdNext, @NonNull LinearLayout mViewForgePwd,
      @NonNull TextView mViewForgePwdSetPwdConfirm, @NonNull ImageView mViewForgetPwdCancel,
      @NonNull ImageView mViewForgetPwdClear, @NonNull ConstraintLayout mViewForgetPwdEmail,
      @NonNull ConstraintLayout mViewForgetPwdSetPwd, @NonNull TextView mViewLogin,
      @NonNull TextView mViewNextForgetPwd, @NonNull TextView mViewNextSignUP,
      @NonNull Space spaceBottom, @NonNull TabLayout tabLayout, @NonNull TextView txtContract,
      @NonNull TextView txtForgetPwdTip, @NonNull TextView txtLogInTip,
      @NonNull TextView txtOtherLoginMethod, @NonNull TextView txtSignUpTip,
      @NonNull View viewEmailSpace) {
    // Stored unchanged, so getRoot returns the exact object passed to bind.
    this.rootView = rootView;
    this.cytLoginType = cytLoginType;
    this.guideLineHeight = guideLineHeight;
    this.guideX0 = guideX0;
    this.guideX1 = guideX1;
    this.guideY0 = guideY0;
    this.imgLogin = imgLogin;
    this.llLogin = llLogin;
    this.loginY0 = loginY0;
    this.lytContract = lytContract;
    this.lytEmail = lytEmail;
    this.lytFacebook = lytFacebook;
    this.lytOr = lytOr;
    this.mEdtCodeSignUp = mEdtCodeSignUp;
    this.mEdtEmail = mEdtEmail;
    this.mEdtEmailSignUp = mEdtEmailSignUp;
    this.mEdtForgePwdCode = mEdtForgePwdCode;
    this.mEdtForgePwdEmail = mEdtForgePwdEmail;
    this.mEdtForgetPwdSetPwd = mEdtForgetPwdSetPwd;
    this.mEdtPwd = mEdtPwd;
    this.mEdtSignUpSetPwd = mEdtSignUpSetPwd;
    this.mImgPwdVisibleForgetPwd = mImgPwdVisibleForgetPwd;
    this.mImgPwdVisibleSignUp = mImgPwdVisibleSignUp;
    this.mTxtClickSendCodeSignUp = mTxtClickSendCodeSignUp;
    this.mTxtForgetPwd = mTxtForgetPwd;
    this.mTxtSendCodeForgetPwd = mTxtSendCodeForgetPwd;
    this.mViewEmail = mViewEmail;
    this.mViewEmailClear = mViewEmailClear;
    this.mViewEmailClearSignUp = mViewEmailClearSignUp;
    this.mViewEmailLogin = mViewEmailLogin;
    this.mViewEmailSignUp = mViewEmailSignUp;
    this.mViewEmailSignUpSetPwd = mViewEmailSignUpSetPwd;
    this.mViewEmailSignUpSetPwdNext = mViewEmailSignUpSetPwdNext;
    this.mViewForgePwd = mViewForgePwd;
    this.mViewForgePwdSetPwdConfirm = mViewForgePwdSetPwdConfirm;
    this.mViewForgetPwdCancel = mViewForgetPwdCancel;
    this.mViewForgetPwdClear = mViewForgetPwdClear;
    this.mViewForgetPwdEmail = mViewForgetPwdEmail;
    this.mViewForgetPwdSetPwd = mViewForgetPwdSetPwd;
    this.mViewLogin = mViewLogin;
    this.mViewNextForgetPwd = mViewNextForgetPwd;
    this.mViewNextSignUP = mViewNextSignUP;
    this.spaceBottom = spaceBottom;
    this.tabLayout = tabLayout;
    this.txtContract = txtContract;
    this.txtForgetPwdTip = txtForgetPwdTip;
    this.txtLogInTip = txtLogInTip;
    this.txtOtherLoginMethod = txtOtherLoginMethod;
    this.txtSignUpTip = txtSignUpTip;
    this.viewEmailSpace = viewEmailSpace;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, which lets callers use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root belongs to no container yet; the caller
   * must add getRoot() to the view hierarchy itself before anything shows.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly;
   * with false, parent only guides inflation.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with attach set it would return the parent
    // instead of the layout root, and bind needs the root itself to search and cast.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching is done by hand after inflation, so the root is added as the parent's last child
    // and bind still receives the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any inflated view is returned only through bind, so inflate enjoys the same all-or-nothing
    // guarantee about required children.
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_login tree and must be a ConstraintLayout; the cast
   * for the latter runs only after all lookups succeed, so a wrong root class surfaces as
   * ClassCastException, not as a missing id.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return, so control falls
    // through to the error code below with id still set to the failing lookup. Only the first
    // absent id in this order is reported; if both guide_x0 and tab_layout are missing, the
    // message names guide_x0, and fixing it will then reveal tab_layout.
    missingId: {
      id = R.id.cyt_login_type;
      // The generic result is cast to the declared local type on assignment, so a view found under
      // this id but of another class throws ClassCastException here instead of breaking to the
      // missing-id report.
      ConstraintLayout cytLoginType = ViewBindings.findChildViewById(rootView, id);
      if (cytLoginType == null) {
        break missingId;
      }

      // The same three steps repeat for each field: set id, look up beneath rootView, break on
      // null. A new view therefore needs all three plus a field, a constructor parameter and a
      // constructor argument.
      id = R.id.guide_line_height;
      Guideline guideLineHeight = ViewBindings.findChildViewById(rootView, id);
      if (guideLineHeight == null) {
        break missingId;
      }

      id = R.id.guide_x0;
      Guideline guideX0 = ViewBindings.findChildViewById(rootView, id);
      if (guideX0 == null) {
        break missingId;
      }

      id = R.id.guide_x1;
      Guideline guideX1 = ViewBindings.findChildViewById(rootView, id);
      if (guideX1 == null) {
        break missingId;
      }

      id = R.id.guide_y0;
      Guideline guideY0 = ViewBindings.findChildViewById(rootView, id);
      if (guideY0 == null) {
        break missingId;
      }

      id = R.id.img_login;
      ImageView imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.ll_login;
      FrameLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.login_y0;
      Guideline loginY0 = ViewBindings.findChildViewById(rootView, id);
      if (loginY0 == null) {
        break missingId;
      }

      id = R.id.lyt_contract;
      LinearLayout lytContract = ViewBindings.findChildViewById(rootView, id);
      if (lytContract == null) {
        break missingId;
      }

      id = R.id.lyt_email;
      LinearLayout lytEmail = ViewBindings.findChildViewById(rootView, id);
      if (lytEmail == null) {
        break missingId;
      }

      id = R.id.lyt_facebook;
      LinearLayout lytFacebook = ViewBindings.findChildViewById(rootView, id);
      if (lytFacebook == null) {
        break missingId;
      }

      id = R.id.lyt_or;
      LinearLayout lytOr = ViewBindings.findChildViewById(rootView, id);
      if (lytOr == null) {
        break missingId;
      }

      // From here the ids used in R.id match the Java field names exactly; a rename in the layout
      // XML changes the generated constant, so both sides must change together.
      id = R.id.mEdtCodeSignUp;
      EditText mEdtCodeSignUp = ViewBindings.findChildViewById(rootView, id);
      if (mEdtCodeSignUp == null) {
        break missingId;
      }

      id = R.id.mEdtEmail;
      EditText mEdtEmail = ViewBindings.findChildViewById(rootView, id);
      if (mEdtEmail == null) {
        break missingId;
      }

      id = R.id.mEdtEmailSignUp;
      EditText mEdtEmailSignUp = ViewBindings.findChildViewById(rootView, id);
      if (mEdtEmailSignUp == null) {
        break missingId;
      }

      id = R.id.mEdtForgePwdCode;
      EditText mEdtForgePwdCode = ViewBindings.findChildViewById(rootView, id);
      if (mEdtForgePwdCode == null) {
        break missingId;
      }

      id = R.id.mEdtForgePwdEmail;
      EditText mEdtForgePwdEmail = ViewBindings.findChildViewById(rootView, id);
      if (mEdtForgePwdEmail == null) {
        break missingId;
      }

      id = R.id.mEdtForgetPwdSetPwd;
      EditText mEdtForgetPwdSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (mEdtForgetPwdSetPwd == null) {
        break missingId;
      }

      id = R.id.mEdtPwd;
      EditText mEdtPwd = ViewBindings.findChildViewById(rootView, id);
      if (mEdtPwd == null) {
        break missingId;
      }

      id = R.id.mEdtSignUpSetPwd;
      EditText mEdtSignUpSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (mEdtSignUpSetPwd == null) {
        break missingId;
      }

      id = R.id.mImgPwdVisibleForgetPwd;
      ImageView mImgPwdVisibleForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (mImgPwdVisibleForgetPwd == null) {
        break missingId;
      }

      id = R.id.mImgPwdVisibleSignUp;
      ImageView mImgPwdVisibleSignUp = ViewBindings.findChildViewById(rootView, id);
      if (mImgPwdVisibleSignUp == null) {
        break missingId;
      }

      id = R.id.mTxtClickSendCodeSignUp;
      TextView mTxtClickSendCodeSignUp = ViewBindings.findChildViewById(rootView, id);
      if (mTxtClickSendCodeSignUp == null) {
        break missingId;
      }

      id = R.id.mTxtForgetPwd;
      TextView mTxtForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (mTxtForgetPwd == null) {
        break missingId;
      }

      id = R.id.mTxtSendCodeForgetPwd;
      TextView mTxtSendCodeForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (mTxtSendCodeForgetPwd == null) {
        break missingId;
      }

      // mViewEmail is a LinearLayout while mViewEmailLogin below is a ConstraintLayout; each local
      // type must match the element class in the layout or the assignment throws.
      id = R.id.mViewEmail;
      LinearLayout mViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (mViewEmail == null) {
        break missingId;
      }

      id = R.id.mViewEmailClear;
      ImageView mViewEmailClear = ViewBindings.findChildViewById(rootView, id);
      if (mViewEmailClear == null) {
        break missingId;
      }

      id = R.id.mViewEmailClearSignUp;
      ImageView mViewEmailClearSignUp = ViewBindings.findChildViewById(rootView, id);
      if (mViewEmailClearSignUp == null) {
        break missingId;
      }

      id = R.id.mViewEmailLogin;
      ConstraintLayout mViewEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (mViewEmailLogin == null) {
        break missingId;
      }

      id = R.id.mViewEmailSignUp;
      ConstraintLayout mViewEmailSignUp = ViewBindings.findChildViewById(rootView, id);
      if (mViewEmailSignUp == null) {
        break missingId;
      }

      id = R.id.mViewEmailSignUpSetPwd;
      ConstraintLayout mViewEmailSignUpSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (mViewEmailSignUpSetPwd == null) {
        break missingId;
      }

      id = R.id.mViewEmailSignUpSetPwdNext;
      TextView mViewEmailSignUpSetPwdNext = ViewBindings.findChildViewById(rootView, id);
      if (mViewEmailSignUpSetPwdNext == null) {
        break missingId;
      }

      id = R.id.mViewForgePwd;
      LinearLayout mViewForgePwd = ViewBindings.findChildViewById(rootView, id);
      if (mViewForgePwd == null) {
        break missingId;
      }

      id = R.id.mViewForgePwdSetPwdConfirm;
      TextView mViewForgePwdSetPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mViewForgePwdSetPwdConfirm == null) {
        break missingId;
      }

      id = R.id.mViewForgetPwdCancel;
      ImageView mViewForgetPwdCancel = ViewBindings.findChildViewById(rootView, id);
      if (mViewForgetPwdCancel == null) {
        break missingId;
      }

      id = R.id.mViewForgetPwdClear;
      ImageView mViewForgetPwdClear = ViewBindings.findChildViewById(rootView, id);
      if (mViewForgetPwdClear == null) {
        break missingId;
      }

      id = R.id.mViewForgetPwdEmail;
      ConstraintLayout mViewForgetPwdEmail = ViewBindings.findChildViewById(rootView, id);
      if (mViewForgetPwdEmail == null) {
        break missingId;
      }

      id = R.id.mViewForgetPwdSetPwd;
      ConstraintLayout mViewForgetPwdSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (mViewForgetPwdSetPwd == null) {
        break missingId;
      }

      id = R.id.mViewLogin;
      TextView mViewLogin = ViewBindings.findChildViewById(rootView, id);
      if (mViewLogin == null) {
        break missingId;
      }

      id = R.id.mViewNextForgetPwd;
      TextView mViewNextForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (mViewNextForgetPwd == null) {
        break missingId;
      }

      id = R.id.mViewNextSignUP;
      TextView mViewNextSignUP = ViewBindings.findChildViewById(rootView, id);
      if (mViewNextSignUP == null) {
        break missingId;
      }

      // Ids return to snake_case from space_bottom on, following the layout's own naming for these
      // remaining elements.
      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      // The lookup checks only that a view with this id exists; it does not require any tabs to be
      // present, so an empty TabLayout still binds.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_contract;
      TextView txtContract = ViewBindings.findChildViewById(rootView, id);
      if (txtContract == null) {
        break missingId;
      }

      id = R.id.txt_forget_pwd_tip;
      TextView txtForgetPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (txtForgetPwdTip == null) {
        break missingId;
      }

      id = R.id.txt_log_in_tip;
      TextView txtLogInTip = ViewBindings.findChildViewById(rootView, id);
      if (txtLogInTip == null) {
        break missingId;
      }

      id = R.id.txt_other_login_method;
      TextView txtOtherLoginMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherLoginMethod == null) {
        break missingId;
      }

      id = R.id.txt_sign_up_tip;
      TextView txtSignUpTip = ViewBindings.findChildViewById(rootView, id);
      if (txtSignUpTip == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every one of the required ids was found under
      // rootView.
      id = R.id.view_email_space;
      View viewEmailSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewEmailSpace == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after the searches, and its result becomes the
      // value getRoot returns.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cytLoginType, guideLineHeight,
          guideX0, guideX1, guideY0, imgLogin, llLogin, loginY0, lytContract, lytEmail, lytFacebook,
          lytOr, mEdtCodeSignUp, mEdtEmail, mEdtEmailSignUp, mEdtForgePwdCode, mEdtForgePwdEmail,
          mEdtForgetPwdSetPwd, mEdtPwd, mEdtSignUpSetPwd, mImgPwdVisibleForgetPwd,
          mImgPwdVisibleSignUp, mTxtClickSendCodeSignUp, mTxtForgetPwd, mTxtSendCodeForgetPwd,
          mViewEmail, mViewEmailClear, mViewEmailClearSignUp, mViewEmailLogin, mViewEmailSignUp,
          mViewEmailSignUpSetPwd, mViewEmailSignUpSetPwdNext, mViewForgePwd,
          mViewForgePwdSetPwdConfirm, mViewForgetPwdCancel, mViewForgetPwdClear,
          mViewForgetPwdEmail, mViewForgetPwdSetPwd, mViewLogin, mViewNextForgetPwd,
          mViewNextSignUP, spaceBottom, tabLayout, txtContract, txtForgetPwdTip, txtLogInTip,
          txtOtherLoginMethod, txtSignUpTip, viewEmailSpace);
    }
    // Runs only after a break. getResourceName gives the full name in the package:type/entry form,
    // for example com.dalvolor.arcade.toy:id/guide_x1 when the guide_x1 lookup failed, which makes
    // the message easy to trace to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than a checked exception, so callers of bind or
    // inflate are not forced to handle it and a mismatched layout fails immediately.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
