package com.elmero.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmero.base.R;

/**
 * Binds view_custom_title_bar. clTitle and the private root refer to the same ConstraintLayout
 * object.
 */
public final class ViewCustomTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, cast from the root rather than looked up.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView titleBarIvLeft;

  @NonNull
  public final ImageView titleBarIvRight;

  @NonNull
  public final TextView titleBarTitle;

  @NonNull
  public final TextView titleBarTvLeft;

  @NonNull
  public final TextView titleBarTvRight;

  private ViewCustomTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView titleBarIvLeft,
      @NonNull ImageView titleBarIvRight, @NonNull TextView titleBarTitle,
      @NonNull TextView titleBarTvLeft, @NonNull TextView titleBarTvRight) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.titleBarIvLeft = titleBarIvLeft;
    this.titleBarIvRight = titleBarIvRight;
    this.titleBarTitle = titleBarTitle;
    this.titleBarTvLeft = titleBarTvLeft;
    this.titleBarTvRight = titleBarTvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. If attachToParent is true and parent is null, the
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.view_custom_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The root is taken by cast, so its id is never checked; a root of another type throws
      // ClassCastException here.
      ConstraintLayout clTitle = (ConstraintLayout) rootView;

      id = R.id.title_bar_iv_left;
      ImageView titleBarIvLeft = rootView.findViewById(id);
      if (titleBarIvLeft == null) {
        break missingId;
      }

      id = R.id.title_bar_iv_right;
      ImageView titleBarIvRight = rootView.findViewById(id);
      if (titleBarIvRight == null) {
        break missingId;
      }

      id = R.id.title_bar_title;
      TextView titleBarTitle = rootView.findViewById(id);
      if (titleBarTitle == null) {
        break missingId;
      }

      id = R.id.title_bar_tv_left;
      TextView titleBarTvLeft = rootView.findViewById(id);
      if (titleBarTvLeft == null) {
        break missingId;
      }

      id = R.id.title_bar_tv_right;
      TextView titleBarTvRight = rootView.findViewById(id);
      if (titleBarTvRight == null) {
        break missingId;
      }

      return new ViewCustomTitleBarBinding((ConstraintLayout) rootView, clTitle, titleBarIvLeft,
          titleBarIvRight, titleBarTitle, titleBarTvLeft, titleBarTvRight);
    }
    // Names the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
