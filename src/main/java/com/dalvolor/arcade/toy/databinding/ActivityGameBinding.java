/*
 * View binding for the game screen layout. inflate expands the layout without attaching it, adds
 * it to the given parent when asked, then hands the root to bind. bind looks up the player
 * container and the web view by id and keeps both, with the root, in one holder whose fields are
 * final. The ids are checked in a fixed order, so a layout lacking both reports the player
 * container first. getRoot returns the same FrameLayout that was inflated or passed in.
 */
package com.dalvolor.arcade.toy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolor.arcade.toy.R;
import com.dalvolor.arcade.toy.utils.RouterWebView;

/**
 * Binding for R.layout.activity_game; needs both player_layout and web under the root.
 */
public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final RouterWebView web;

  private ActivityGameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout playerLayout,
      @NonNull RouterWebView web) {
    this.rootView = rootView;
    this.playerLayout = playerLayout;
    this.web = web;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned view the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException naming the first missing id if player_layout or web is absent.
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.player_layout;
      FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.web;
      RouterWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a FrameLayout; any other root throws
      // ClassCastException here.
      return new ActivityGameBinding((FrameLayout) rootView, playerLayout, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
