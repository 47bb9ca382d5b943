/*
 * Binds the seven child views of the item_hot_professional layout to fields of a
 * ConstraintLayout-rooted binding; besides images and text these include a FlowListView and a
 * plain View. The two inflate overloads differ only in whether a parent is supplied, and both end
 * in bind, which can also wrap a view inflated elsewhere. bind resolves the ids one by one and
 * constructs the binding only after all succeed. Otherwise it throws a NullPointerException
 * carrying the name of the first absent id.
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

import com.galbelix.base.widget.flow.FlowListView;
import com.galbelix.home.R;

public final class ItemHotProfessionalBinding implements ViewBinding {
  /**
   * The root view given to bind, exposed by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowListView itemFlProfessionalTag;

  @NonNull
  public final ImageView itemIvProfessionalHead;

  @NonNull
  public final ImageView itemIvProfessionalTag;

  @NonNull
  public final TextView itemTvProfessionalDesc;

  @NonNull
  public final TextView itemTvProfessionalFree;

  @NonNull
  public final TextView itemTvProfessionalName;

  /**
   * Typed as plain View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewProfessionalFree;

  private ItemHotProfessionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowListView itemFlProfessionalTag, @NonNull ImageView itemIvProfessionalHead,
      @NonNull ImageView itemIvProfessionalTag, @NonNull TextView itemTvProfessionalDesc,
      @NonNull TextView itemTvProfessionalFree, @NonNull TextView itemTvProfessionalName,
      @NonNull View viewProfessionalFree) {
    this.rootView = rootView;
    this.itemFlProfessionalTag = itemFlProfessionalTag;
    this.itemIvProfessionalHead = itemIvProfessionalHead;
    this.itemIvProfessionalTag = itemIvProfessionalTag;
    this.itemTvProfessionalDesc = itemTvProfessionalDesc;
    this.itemTvProfessionalFree = itemTvProfessionalFree;
    this.itemTvProfessionalName = itemTvProfessionalName;
    this.viewProfessionalFree = viewProfessionalFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotProfessionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotProfessionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the returned view is the item root. With true it would be
    // the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_hot_professional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotProfessionalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set for the error below.
    int id;
    // id is reassigned before each of the seven lookups, so at any break it names exactly the view
    // that came back null.
    missingId: {
      id = R.id.item_fl_professional_tag;
      FlowListView itemFlProfessionalTag = rootView.findViewById(id);
      if (itemFlProfessionalTag == null) {
        break missingId;
      }

      id = R.id.item_iv_professional_head;
      ImageView itemIvProfessionalHead = rootView.findViewById(id);
      if (itemIvProfessionalHead == null) {
        break missingId;
      }

      id = R.id.item_iv_professional_tag;
      ImageView itemIvProfessionalTag = rootView.findViewById(id);
      if (itemIvProfessionalTag == null) {
        break missingId;
      }

      id = R.id.item_tv_professional_desc;
      TextView itemTvProfessionalDesc = rootView.findViewById(id);
      if (itemTvProfessionalDesc == null) {
        break missingId;
      }

      id = R.id.item_tv_professional_free;
      TextView itemTvProfessionalFree = rootView.findViewById(id);
      if (itemTvProfessionalFree == null) {
        break missingId;
      }

      id = R.id.item_tv_professional_name;
      TextView itemTvProfessionalName = rootView.findViewById(id);
      if (itemTvProfessionalName == null) {
        break missingId;
      }

      id = R.id.view_professional_free;
      View viewProfessionalFree = rootView.findViewById(id);
      if (viewProfessionalFree == null) {
        break missingId;
      }

      // Reached only when all seven views are non-null. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemHotProfessionalBinding((ConstraintLayout) rootView, itemFlProfessionalTag,
          itemIvProfessionalHead, itemIvProfessionalTag, itemTvProfessionalDesc,
          itemTvProfessionalFree, itemTvProfessionalName, viewProfessionalFree);
    }
    // getResourceName gives a name of the form package:id/entry, so the message identifies the
    // entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
