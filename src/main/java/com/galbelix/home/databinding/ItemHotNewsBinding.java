/*
 * Binds the image and three text views of the item_hot_news layout under a ConstraintLayout root.
 * Either inflate overload builds the tree and passes its root to bind. bind checks the four ids in
 * order and returns a binding only when all four are found, so the fields never hold null. The
 * first missing id is reported by name through a NullPointerException.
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

public final class ItemHotNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvHotNews;

  @NonNull
  public final TextView itemTvHotNewsNum;

  @NonNull
  public final TextView itemTvHotNewsTime;

  @NonNull
  public final TextView itemTvHotNewsTitle;

  /**
   * Private, so bind is the only way to create a binding and its checks cannot be skipped.
   */
  private ItemHotNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemIvHotNews,
      @NonNull TextView itemTvHotNewsNum, @NonNull TextView itemTvHotNewsTime,
      @NonNull TextView itemTvHotNewsTitle) {
    this.rootView = rootView;
    this.itemIvHotNews = itemIvHotNews;
    this.itemTvHotNewsNum = itemTvHotNewsNum;
    this.itemTvHotNewsTime = itemTvHotNewsTime;
    this.itemTvHotNewsTitle = itemTvHotNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so that bind always
    // sees the item root.
    View root = inflater.inflate(R.layout.item_hot_news, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotNewsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set for the error below.
    int id;
    // Example: a layout lacking item_tv_hot_news_time passes the first two lookups and breaks on
    // the third. The message then ends with a name of the form package:id/item_tv_hot_news_time.
    missingId: {
      id = R.id.item_iv_hot_news;
      ImageView itemIvHotNews = rootView.findViewById(id);
      if (itemIvHotNews == null) {
        break missingId;
      }

      id = R.id.item_tv_hot_news_num;
      TextView itemTvHotNewsNum = rootView.findViewById(id);
      if (itemTvHotNewsNum == null) {
        break missingId;
      }

      id = R.id.item_tv_hot_news_time;
      TextView itemTvHotNewsTime = rootView.findViewById(id);
      if (itemTvHotNewsTime == null) {
        break missingId;
      }

      id = R.id.item_tv_hot_news_title;
      TextView itemTvHotNewsTitle = rootView.findViewById(id);
      if (itemTvHotNewsTitle == null) {
        break missingId;
      }

      return new ItemHotNewsBinding((ConstraintLayout) rootView, itemIvHotNews, itemTvHotNewsNum,
          itemTvHotNewsTime, itemTvHotNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
