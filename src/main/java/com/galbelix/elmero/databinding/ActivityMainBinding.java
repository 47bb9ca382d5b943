/*
 * Wraps the inflated main-screen layout so callers reach its tab container, bottom navigation and
 * assessment text through typed fields instead of lookups. Both inflate overloads end in bind,
 * which looks up each required child by id and throws if one is absent. A binding is therefore
 * only built when every field is non-null.
 */
package com.galbelix.elmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbelix.elmero.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the tab container, the bottom navigation and the assessment button of
 * R.layout.activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMainContainer;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView tvMainAssessment;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMainContainer, @NonNull BottomNavigationView navView,
      @NonNull TextView tvMainAssessment) {
    this.rootView = rootView;
    this.flMainContainer = flMainContainer;
    this.navView = navView;
    this.tvMainAssessment = tvMainAssessment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; the root is added to it below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the id that was
    // not found, so the single error path after the block names that exact view.
    missingId: {
      id = R.id.fl_main_container;
      FrameLayout flMainContainer = rootView.findViewById(id);
      if (flMainContainer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tv_main_assessment;
      TextView tvMainAssessment = rootView.findViewById(id);
      if (tvMainAssessment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root makes bind
      // throw ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, flMainContainer, navView,
          tvMainAssessment);
    }
    // Turns the numeric id into its resource name for the message, so the failure reads as a view
    // name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
