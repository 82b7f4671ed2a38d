/*
 * Binds the dialog_ios_style layout: a ConstraintLayout root holding seven views found by id, an
 * ImageView, two LinearLayout containers and the four TextViews tvTitle, tvContent, tvNegative and
 * tvPositive. Both inflate overloads inflate the layout and pass its root to bind. bind looks the
 * views up in a fixed order, then either calls the private constructor with all of them or throws
 * naming the first id absent.
 */
package com.dalvolor.arcade.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolor.arcade.toy.R;

public final class DialogIosStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor; callers can change what the views
   * show, but not which views the binding holds.
   */
  @NonNull
  public final ImageView line;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this constructor only
   * with seven non-null views.
   */
  private DialogIosStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView line,
      @NonNull LinearLayout llBottomBtn, @NonNull LinearLayout llContent,
      @NonNull TextView tvContent, @NonNull TextView tvNegative, @NonNull TextView tvPositive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.llBottomBtn = llBottomBtn;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIosStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIosStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout params while
    // bind still receives the root itself; attaching with a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ios_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIosStyleBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is line, ll_bottom_btn, ll_content, tv_content, tv_negative, tv_positive,
    // tv_title. If tv_title were the only view missing, all six earlier lookups would succeed and
    // the exception would name tv_title.
    missingId: {
      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null; the root cast requires a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DialogIosStyleBinding((ConstraintLayout) rootView, line, llBottomBtn, llContent,
          tvContent, tvNegative, tvPositive, tvTitle);
    }
    // After the break, id still holds the failed lookup's id; getResourceName makes it readable,
    // and the exception stops a partial binding from being built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
