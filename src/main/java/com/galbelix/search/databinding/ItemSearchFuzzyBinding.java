/*
 * Holds typed references to the four child views of one fuzzy-search result row, two images and
 * two texts, built from R.layout.item_search_fuzzy. inflate creates the row and hands its root to
 * bind. bind finds each child by id and throws if any is missing, so every field is non-null once
 * the object is built.
 */
package com.galbelix.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbelix.search.R;

public final class ItemSearchFuzzyBinding implements ViewBinding {
  /**
   * Root of the row. bind casts the given view to ConstraintLayout, so any other root type throws
   * a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvSearchFuzzy;

  @NonNull
  public final ImageView itemIvSearchFuzzyMore;

  @NonNull
  public final TextView itemTvSearchFuzzyContent;

  @NonNull
  public final TextView itemTvSearchFuzzyTags;

  private ItemSearchFuzzyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIvSearchFuzzy, @NonNull ImageView itemIvSearchFuzzyMore,
      @NonNull TextView itemTvSearchFuzzyContent, @NonNull TextView itemTvSearchFuzzyTags) {
    this.rootView = rootView;
    this.itemIvSearchFuzzy = itemIvSearchFuzzy;
    this.itemIvSearchFuzzyMore = itemIvSearchFuzzyMore;
    this.itemTvSearchFuzzyContent = itemTvSearchFuzzyContent;
    this.itemTvSearchFuzzyTags = itemTvSearchFuzzyTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFuzzyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFuzzyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view itself, so the parent only supplies layout params unless
    // attachToParent is set. A true flag with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_search_fuzzy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order item_iv_search_fuzzy, item_iv_search_fuzzy_more,
   * item_tv_search_fuzzy_content, item_tv_search_fuzzy_tags. If the second and fourth are both
   * missing, only the second is named in the exception.
   */
  @NonNull
  public static ItemSearchFuzzyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.item_iv_search_fuzzy;
      ImageView itemIvSearchFuzzy = rootView.findViewById(id);
      if (itemIvSearchFuzzy == null) {
        break missingId;
      }

      id = R.id.item_iv_search_fuzzy_more;
      ImageView itemIvSearchFuzzyMore = rootView.findViewById(id);
      if (itemIvSearchFuzzyMore == null) {
        break missingId;
      }

      id = R.id.item_tv_search_fuzzy_content;
      TextView itemTvSearchFuzzyContent = rootView.findViewById(id);
      if (itemTvSearchFuzzyContent == null) {
        break missingId;
      }

      id = R.id.item_tv_search_fuzzy_tags;
      TextView itemTvSearchFuzzyTags = rootView.findViewById(id);
      if (itemTvSearchFuzzyTags == null) {
        break missingId;
      }

      return new ItemSearchFuzzyBinding((ConstraintLayout) rootView, itemIvSearchFuzzy,
          itemIvSearchFuzzyMore, itemTvSearchFuzzyContent, itemTvSearchFuzzyTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
