/*
 * Gives typed access to the splash screen's consent panel: inflate builds the layout and hands the
 * root to bind, which requires the panel and a FrameLayout root.
 */
package com.galbelix.elmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbelix.elmero.R;
import com.galbelix.elmero.widget.SplashProtocolView;

/**
 * Holds the consent panel of R.layout.activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SplashProtocolView viewSplashProtocol;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull SplashProtocolView viewSplashProtocol) {
    this.rootView = rootView;
    this.viewSplashProtocol = viewSplashProtocol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the root is attached below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id = R.id.view_splash_protocol;
    SplashProtocolView viewSplashProtocol = rootView.findViewById(id);
    // A missing panel ends binding with a NullPointerException naming the resource, so no binding
    // ever holds a null panel.
    if (viewSplashProtocol == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a FrameLayout root; any other root throws ClassCastException here.
    return new ActivitySplashBinding((FrameLayout) rootView, viewSplashProtocol);
  }
}
