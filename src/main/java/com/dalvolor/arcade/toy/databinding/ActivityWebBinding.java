/*
 * Binds the activity_web layout, exposing its FrameLayout root plus two descendants found by id,
 * an ImageView and a RouterWebView. inflate passes the inflated root to bind, which searches for
 * back and then web and throws on the first one absent.
 */
package com.dalvolor.arcade.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolor.arcade.toy.R;
import com.dalvolor.arcade.toy.utils.RouterWebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RouterWebView web;

  private ActivityWebBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull RouterWebView web) {
    this.rootView = rootView;
    this.back = back;
    this.web = web;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; attaching is a separate step,
    // so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // A true flag with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The labeled block exits early on a null lookup, leaving id at the missing view; if back is
    // absent, web is never searched.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.web;
      RouterWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityWebBinding((FrameLayout) rootView, back, web);
    }
    // Builds the message from the resource name of the first missing id and throws, so a layout
    // that matches only in part never yields a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
