/*
 * Binds an image and a text view of the item_home_indicator_layout layout, whose root must be a
 * ConstraintLayout. inflate creates the tree and calls bind. bind resolves both ids and either
 * returns a binding with non-null fields or throws a NullPointerException naming the first id it
 * could not find.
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

public final class ItemHomeIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvIndicator;

  @NonNull
  public final TextView itemTvIndicator;

  private ItemHomeIndicatorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIvIndicator, @NonNull TextView itemTvIndicator) {
    this.rootView = rootView;
    this.itemIvIndicator = itemIvIndicator;
    this.itemTvIndicator = itemTvIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so bind gets the layout root, not the parent. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_indicator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeIndicatorLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set for the error below.
    int id;
    // The image is checked before the text, so when both are missing the error names
    // item_iv_indicator.
    missingId: {
      id = R.id.item_iv_indicator;
      ImageView itemIvIndicator = rootView.findViewById(id);
      if (itemIvIndicator == null) {
        break missingId;
      }

      id = R.id.item_tv_indicator;
      TextView itemTvIndicator = rootView.findViewById(id);
      if (itemTvIndicator == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ItemHomeIndicatorLayoutBinding((ConstraintLayout) rootView, itemIvIndicator,
          itemTvIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
