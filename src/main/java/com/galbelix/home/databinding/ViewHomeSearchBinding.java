/*
 * Binds the view_home_search layout: bind looks up five child views by id, among them a
 * ScrollTextView from the home widget package, and returns a binding only when all five are found.
 * inflate builds the tree first and can attach it to a parent.
 */
package com.galbelix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbelix.home.R;
import com.galbelix.home.widget.ScrollTextView;

public final class ViewHomeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgHomeSearch;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ScrollTextView stvScrollText;

  @NonNull
  public final TextView tvHomeSearch;

  private ViewHomeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgHomeSearch, @NonNull ImageView ivCustomerService,
      @NonNull ImageView ivSearch, @NonNull ScrollTextView stvScrollText,
      @NonNull TextView tvHomeSearch) {
    this.rootView = rootView;
    this.bgHomeSearch = bgHomeSearch;
    this.ivCustomerService = ivCustomerService;
    this.ivSearch = ivSearch;
    this.stvScrollText = stvScrollText;
    this.tvHomeSearch = tvHomeSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it; inflating
   * with attach set to false keeps the returned root the inflated view instead of the parent.
   */
  @NonNull
  public static ViewHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The order of lookups decides which id is reported: when both iv_search and tv_home_search
    // are missing, only iv_search appears in the message, since the block exits at the first null.
    missingId: {
      id = R.id.bg_home_search;
      ImageView bgHomeSearch = rootView.findViewById(id);
      if (bgHomeSearch == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = rootView.findViewById(id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.stv_scroll_text;
      // findViewById is generic, so the result is assigned directly as a ScrollTextView; a view
      // with this id but of another type fails here with ClassCastException.
      ScrollTextView stvScrollText = rootView.findViewById(id);
      if (stvScrollText == null) {
        break missingId;
      }

      id = R.id.tv_home_search;
      TextView tvHomeSearch = rootView.findViewById(id);
      if (tvHomeSearch == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the ConstraintLayout cast is the last check
      // made.
      return new ViewHomeSearchBinding((ConstraintLayout) rootView, bgHomeSearch,
          ivCustomerService, ivSearch, stvScrollText, tvHomeSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
