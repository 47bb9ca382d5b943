/*
 * Binds the activity_personal_first layout, whose ConstraintLayout root must contain a FrameLayout
 * with id fl_personal_first_container. inflate builds the tree and calls bind, which either
 * returns a binding holding the root and that FrameLayout or throws naming the absent id.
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
 * activity_personal_first 布局的视图绑定类
 */
public final class ActivityPersonalFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPersonalFirstContainer;

  private ActivityPersonalFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPersonalFirstContainer) {
    this.rootView = rootView;
    this.flPersonalFirstContainer = flPersonalFirstContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's own root. The parent only
    // supplies LayoutParams, and addView needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalFirstBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the break path is taken only when fl_personal_first_container is
    // absent, and the message then names that id.
    missingId: {
      id = R.id.fl_personal_first_container;
      FrameLayout flPersonalFirstContainer = rootView.findViewById(id);
      if (flPersonalFirstContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPersonalFirstBinding((ConstraintLayout) rootView,
          flPersonalFirstContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
