/*
 * Holds the ten views of the item_mine_order layout: all are TextViews except the plain Views
 * itemViewMineOrderBg and viewMineOrderDivider. An instance is built in one of two ways. inflate
 * creates a fresh tree and passes its root to bind, while ViewMineOrderBinding calls bind directly
 * on the view it finds at include_mine_order, so both paths share the same lookups. bind returns
 * an instance only when every id resolves; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.galbelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbelix.mine.R;

public final class ItemMineOrderBinding implements ViewBinding {
  /**
   * The view bind searched; when ViewMineOrderBinding binds this layout, this is the view found at
   * include_mine_order rather than a newly inflated one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTvOrderDownload;

  @NonNull
  public final TextView itemTvOrderNumber;

  @NonNull
  public final TextView itemTvOrderNumberTip;

  @NonNull
  public final TextView itemTvOrderTime;

  @NonNull
  public final TextView itemTvOrderTimeTip;

  @NonNull
  public final TextView itemTvOrderTitle;

  @NonNull
  public final TextView itemTvOrderUserName;

  @NonNull
  public final TextView itemTvOrderUserNameTip;

  @NonNull
  public final View itemViewMineOrderBg;

  @NonNull
  public final View viewMineOrderDivider;

  private ItemMineOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTvOrderDownload, @NonNull TextView itemTvOrderNumber,
      @NonNull TextView itemTvOrderNumberTip, @NonNull TextView itemTvOrderTime,
      @NonNull TextView itemTvOrderTimeTip, @NonNull TextView itemTvOrderTitle,
      @NonNull TextView itemTvOrderUserName, @NonNull TextView itemTvOrderUserNameTip,
      @NonNull View itemViewMineOrderBg, @NonNull View viewMineOrderDivider) {
    this.rootView = rootView;
    this.itemTvOrderDownload = itemTvOrderDownload;
    this.itemTvOrderNumber = itemTvOrderNumber;
    this.itemTvOrderNumberTip = itemTvOrderNumberTip;
    this.itemTvOrderTime = itemTvOrderTime;
    this.itemTvOrderTimeTip = itemTvOrderTimeTip;
    this.itemTvOrderTitle = itemTvOrderTitle;
    this.itemTvOrderUserName = itemTvOrderUserName;
    this.itemTvOrderUserNameTip = itemTvOrderUserNameTip;
    this.itemViewMineOrderBg = itemViewMineOrderBg;
    this.viewMineOrderDivider = viewMineOrderDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflate: the root stays detached, and its layout_ attributes yield no LayoutParams.
   */
  @NonNull
  public static ItemMineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps root as the item layout's own root. Inflating
    // with true would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_mine_order, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break lands after this block with id set to the failed lookup; because the success path
    // returns inside, the message code is reached only on failure.
    missingId: {
      // Order only affects reporting: if item_tv_order_download and view_mine_order_divider were
      // both absent, the message would name item_tv_order_download, which is checked first.
      id = R.id.item_tv_order_download;
      TextView itemTvOrderDownload = rootView.findViewById(id);
      if (itemTvOrderDownload == null) {
        break missingId;
      }

      id = R.id.item_tv_order_number;
      TextView itemTvOrderNumber = rootView.findViewById(id);
      if (itemTvOrderNumber == null) {
        break missingId;
      }

      id = R.id.item_tv_order_number_tip;
      TextView itemTvOrderNumberTip = rootView.findViewById(id);
      if (itemTvOrderNumberTip == null) {
        break missingId;
      }

      id = R.id.item_tv_order_time;
      TextView itemTvOrderTime = rootView.findViewById(id);
      if (itemTvOrderTime == null) {
        break missingId;
      }

      id = R.id.item_tv_order_time_tip;
      TextView itemTvOrderTimeTip = rootView.findViewById(id);
      if (itemTvOrderTimeTip == null) {
        break missingId;
      }

      id = R.id.item_tv_order_title;
      TextView itemTvOrderTitle = rootView.findViewById(id);
      if (itemTvOrderTitle == null) {
        break missingId;
      }

      id = R.id.item_tv_order_user_name;
      TextView itemTvOrderUserName = rootView.findViewById(id);
      if (itemTvOrderUserName == null) {
        break missingId;
      }

      id = R.id.item_tv_order_user_name_tip;
      TextView itemTvOrderUserNameTip = rootView.findViewById(id);
      if (itemTvOrderUserNameTip == null) {
        break missingId;
      }

      id = R.id.item_view_mine_order_bg;
      View itemViewMineOrderBg = rootView.findViewById(id);
      if (itemViewMineOrderBg == null) {
        break missingId;
      }

      id = R.id.view_mine_order_divider;
      View viewMineOrderDivider = rootView.findViewById(id);
      if (viewMineOrderDivider == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // rather than the missing-view exception.
      return new ItemMineOrderBinding((ConstraintLayout) rootView, itemTvOrderDownload,
          itemTvOrderNumber, itemTvOrderNumberTip, itemTvOrderTime, itemTvOrderTimeTip,
          itemTvOrderTitle, itemTvOrderUserName, itemTvOrderUserNameTip, itemViewMineOrderBg,
          viewMineOrderDivider);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
