/*
 * Binds the activity_personal_second layout, exposing its FrameLayout with id
 * fl_personal_second_container as a final field beside the private ConstraintLayout root. Both
 * inflate overloads end in bind, which either builds the binding or throws with that id's resource
 * name.
 */
package com.galbelix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbelix.setting.R;

/**
 * activity_personal_second 布局的视图绑定类
 */
public final class ActivityPersonalSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPersonalSecondContainer;

  private ActivityPersonalSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPersonalSecondContainer) {
    this.rootView = rootView;
    this.flPersonalSecondContainer = flPersonalSecondContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // view stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false keeps the inflated root as the return value; attaching happens
    // only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSecondBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The single lookup either succeeds and returns, or breaks out so that the throw reports
    // fl_personal_second_container.
    missingId: {
      id = R.id.fl_personal_second_container;
      FrameLayout flPersonalSecondContainer = rootView.findViewById(id);
      if (flPersonalSecondContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityPersonalSecondBinding((ConstraintLayout) rootView,
          flPersonalSecondContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
