/*
 * Binds the item_select_country layout: inflate builds the view tree, and bind looks up its four
 * child views by id. A binding is returned only if all four exist, and it exposes the
 * ConstraintLayout root through getRoot.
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

public final class ItemSelectCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvCountry;

  @NonNull
  public final ImageView itemSelectFlagBg;

  @NonNull
  public final TextView itemTvCountryTitle;

  @NonNull
  public final TextView itemTvSelectFlag;

  private ItemSelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIvCountry, @NonNull ImageView itemSelectFlagBg,
      @NonNull TextView itemTvCountryTitle, @NonNull TextView itemTvSelectFlag) {
    this.rootView = rootView;
    this.itemIvCountry = itemIvCountry;
    this.itemSelectFlagBg = itemSelectFlagBg;
    this.itemTvCountryTitle = itemTvCountryTitle;
    this.itemTvSelectFlag = itemTvSelectFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the view is added to it by hand
   * after inflating with attach set to false; the returned root is then the row itself, not the
   * parent.
   */
  @NonNull
  public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in field order, and the first null breaks to the throw; for example, a layout
    // lacking item_tv_country_title reports that id and never tries item_tv_select_flag.
    missingId: {
      id = R.id.item_iv_country;
      ImageView itemIvCountry = rootView.findViewById(id);
      if (itemIvCountry == null) {
        break missingId;
      }

      id = R.id.item_select_flag_bg;
      ImageView itemSelectFlagBg = rootView.findViewById(id);
      if (itemSelectFlagBg == null) {
        break missingId;
      }

      id = R.id.item_tv_country_title;
      TextView itemTvCountryTitle = rootView.findViewById(id);
      if (itemTvCountryTitle == null) {
        break missingId;
      }

      id = R.id.item_tv_select_flag;
      TextView itemTvSelectFlag = rootView.findViewById(id);
      if (itemTvSelectFlag == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four views are found, so a root of another
      // type fails with ClassCastException rather than the missing-view message.
      return new ItemSelectCountryBinding((ConstraintLayout) rootView, itemIvCountry,
          itemSelectFlagBg, itemTvCountryTitle, itemTvSelectFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
