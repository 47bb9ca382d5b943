/*
 * Binds the view_mine_order layout. Its five included sub-layouts are exposed as their own binding
 * objects rather than as raw views, alongside two TextViews and a background View. inflate builds
 * the tree and hands its root to bind. For each include, bind first finds the included root as a
 * plain View and then calls the matching binding class's bind on it. So each nested binding is
 * complete before the next id here is checked. Any lookup here that fails ends in a
 * NullPointerException naming that id.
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

public final class ViewMineOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five include fields hold bindings, not views; included children are reached through the
   * nested binding's own fields.
   */
  @NonNull
  public final EmptyMineOrderBinding includeMineEmptyOrder;

  @NonNull
  public final ItemMineOrderBinding includeMineOrder;

  @NonNull
  public final EmptyOrderAgreeProtocolBinding includeMineOrderAgreeProtocol;

  @NonNull
  public final EmptyOrderBindPhoneBinding includeMineOrderBindPhone;

  @NonNull
  public final EmptyOrderLoginBinding includeMineOrderItem;

  @NonNull
  public final TextView tvMineOrderMore;

  @NonNull
  public final TextView tvMineOrderTitle;

  @NonNull
  public final View viewMineOrderBg;

  /**
   * Receives already-built nested bindings; only bind calls it.
   */
  private ViewMineOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyMineOrderBinding includeMineEmptyOrder,
      @NonNull ItemMineOrderBinding includeMineOrder,
      @NonNull EmptyOrderAgreeProtocolBinding includeMineOrderAgreeProtocol,
      @NonNull EmptyOrderBindPhoneBinding includeMineOrderBindPhone,
      @NonNull EmptyOrderLoginBinding includeMineOrderItem, @NonNull TextView tvMineOrderMore,
      @NonNull TextView tvMineOrderTitle, @NonNull View viewMineOrderBg) {
    this.rootView = rootView;
    this.includeMineEmptyOrder = includeMineEmptyOrder;
    this.includeMineOrder = includeMineOrder;
    this.includeMineOrderAgreeProtocol = includeMineOrderAgreeProtocol;
    this.includeMineOrderBindPhone = includeMineOrderBindPhone;
    this.includeMineOrderItem = includeMineOrderItem;
    this.tvMineOrderMore = tvMineOrderMore;
    this.tvMineOrderTitle = tvMineOrderTitle;
    this.viewMineOrderBg = viewMineOrderBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate with no parent; the root gets no LayoutParams from its layout_ attributes.
   */
  @NonNull
  public static ViewMineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as this layout's own root for bind. When non-null, the parent
    // only shapes LayoutParams before the manual addView, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_mine_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: id keeps the failed lookup's id for the message built after it, which the
    // success path never reaches because it returns inside.
    missingId: {
      id = R.id.include_mine_empty_order;
      View includeMineEmptyOrder = rootView.findViewById(id);
      if (includeMineEmptyOrder == null) {
        break missingId;
      }
      // The include's root becomes the nested binding's search root, so the ids the nested bind
      // looks for must sit inside the included layout, not elsewhere in this tree.
      EmptyMineOrderBinding binding_includeMineEmptyOrder = EmptyMineOrderBinding.bind(includeMineEmptyOrder);

      id = R.id.include_mine_order;
      View includeMineOrder = rootView.findViewById(id);
      if (includeMineOrder == null) {
        break missingId;
      }
      // The nested bind runs at once. ItemMineOrderBinding.bind, for example, throws its own
      // NullPointerException naming an id from item_mine_order if one of its ten views is absent,
      // before this method ever checks tv_mine_order_more.
      ItemMineOrderBinding binding_includeMineOrder = ItemMineOrderBinding.bind(includeMineOrder);

      id = R.id.include_mine_order_agree_protocol;
      View includeMineOrderAgreeProtocol = rootView.findViewById(id);
      if (includeMineOrderAgreeProtocol == null) {
        break missingId;
      }
      EmptyOrderAgreeProtocolBinding binding_includeMineOrderAgreeProtocol = EmptyOrderAgreeProtocolBinding.bind(includeMineOrderAgreeProtocol);

      id = R.id.include_mine_order_bind_phone;
      View includeMineOrderBindPhone = rootView.findViewById(id);
      if (includeMineOrderBindPhone == null) {
        break missingId;
      }
      EmptyOrderBindPhoneBinding binding_includeMineOrderBindPhone = EmptyOrderBindPhoneBinding.bind(includeMineOrderBindPhone);

      id = R.id.include_mine_order_item;
      View includeMineOrderItem = rootView.findViewById(id);
      if (includeMineOrderItem == null) {
        break missingId;
      }
      EmptyOrderLoginBinding binding_includeMineOrderItem = EmptyOrderLoginBinding.bind(includeMineOrderItem);

      id = R.id.tv_mine_order_more;
      TextView tvMineOrderMore = rootView.findViewById(id);
      if (tvMineOrderMore == null) {
        break missingId;
      }

      id = R.id.tv_mine_order_title;
      TextView tvMineOrderTitle = rootView.findViewById(id);
      if (tvMineOrderTitle == null) {
        break missingId;
      }

      id = R.id.view_mine_order_bg;
      View viewMineOrderBg = rootView.findViewById(id);
      if (viewMineOrderBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root class throws ClassCastException
      // here.
      return new ViewMineOrderBinding((ConstraintLayout) rootView, binding_includeMineEmptyOrder,
          binding_includeMineOrder, binding_includeMineOrderAgreeProtocol,
          binding_includeMineOrderBindPhone, binding_includeMineOrderItem, tvMineOrderMore,
          tvMineOrderTitle, viewMineOrderBg);
    }
    // Reached only through a break above, so id is the last id tried here; a failure inside a
    // nested bind throws from that bind and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
