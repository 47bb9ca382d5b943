/*
 * Binds the item_tags_layout layout, whose only required child is the item_tv_tag TextView, and
 * exposes that view together with the ConstraintLayout root.
 */
package com.galbelix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbelix.home.R;

public final class ItemTagsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTvTag;

  private ItemTagsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemTvTag) {
    this.rootView = rootView;
    this.itemTvTag = itemTvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call below throws.
   */
  @NonNull
  public static ItemTagsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tags_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagsLayoutBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed: the null check throws directly, naming
    // item_tv_tag through its resource name.
    int id = R.id.item_tv_tag;
    TextView itemTvTag = rootView.findViewById(id);
    if (itemTvTag == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting here means a root that is not a ConstraintLayout throws ClassCastException, but only
    // after the TextView was found.
    return new ItemTagsLayoutBinding((ConstraintLayout) rootView, itemTvTag);
  }
}
