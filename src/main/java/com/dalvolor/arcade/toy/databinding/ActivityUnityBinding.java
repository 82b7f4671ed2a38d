/*
 * Binds the activity_unity layout, whose root FrameLayout is the only view it holds: inflate hands
 * the inflated root to bind, which wraps it after a null check.
 */
package com.dalvolor.arcade.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvolor.arcade.toy.R;

public final class ActivityUnityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both; fyt and getRoot()
   * therefore reach one FrameLayout.
   */
  @NonNull
  public final FrameLayout fyt;

  private ActivityUnityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fyt) {
    this.rootView = rootView;
    this.fyt = fyt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly as fyt, so no child search is made and no missing-id error can
    // occur; only the null check and the cast can fail.
    FrameLayout fyt = (FrameLayout) rootView;

    return new ActivityUnityBinding((FrameLayout) rootView, fyt);
  }
}
