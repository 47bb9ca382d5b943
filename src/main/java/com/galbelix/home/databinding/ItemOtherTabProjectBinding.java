/*
 * Holds typed references to the views of the item_other_tab_project layout, so callers can fill
 * one row without repeated lookups. A binding is created through inflate, which builds the view
 * tree and hands it to bind, or directly through bind for a tree inflated elsewhere. bind looks up
 * eighteen child views by id in a fixed order and stops at the first one that is absent. Only when
 * all are found does it call the private constructor, so an instance never holds a null view. The
 * root must be a ConstraintLayout, because bind casts it to that type.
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

public final class ItemOtherTabProjectBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, returned by getRoot; every child field below was found
   * by searching from it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowListView itemFlOtherProjectTag;

  @NonNull
  public final ImageView itemIvOtherProject;

  @NonNull
  public final ImageView itemIvOtherProjectTagBg;

  @NonNull
  public final TextView itemTvOtherProjectCharge;

  @NonNull
  public final TextView itemTvOtherProjectChargeSeat;

  @NonNull
  public final TextView itemTvOtherProjectDesc;

  @NonNull
  public final TextView itemTvOtherProjectIdentity;

  @NonNull
  public final TextView itemTvOtherProjectIdentitySeat;

  @NonNull
  public final TextView itemTvOtherProjectQuota;

  @NonNull
  public final TextView itemTvOtherProjectQuotaSeat;

  @NonNull
  public final TextView itemTvOtherProjectTime;

  @NonNull
  public final TextView itemTvOtherProjectTimeSeat;

  @NonNull
  public final TextView itemTvOtherProjectTitle;

  @NonNull
  public final TextView itemTvOtherProjectType;

  @NonNull
  public final View itemViewOtherProjectDivider;

  @NonNull
  public final View viewVerticalLineOne;

  @NonNull
  public final View viewVerticalLineSecond;

  @NonNull
  public final View viewVerticalLineThird;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null;
   * the constructor just stores the references.
   */
  private ItemOtherTabProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowListView itemFlOtherProjectTag, @NonNull ImageView itemIvOtherProject,
      @NonNull ImageView itemIvOtherProjectTagBg, @NonNull TextView itemTvOtherProjectCharge,
      @NonNull TextView itemTvOtherProjectChargeSeat, @NonNull TextView itemTvOtherProjectDesc,
      @NonNull TextView itemTvOtherProjectIdentity,
      @NonNull TextView itemTvOtherProjectIdentitySeat,
      @NonNull TextView itemTvOtherProjectQuota, @NonNull TextView itemTvOtherProjectQuotaSeat,
      @NonNull TextView itemTvOtherProjectTime, @NonNull TextView itemTvOtherProjectTimeSeat,
      @NonNull TextView itemTvOtherProjectTitle, @NonNull TextView itemTvOtherProjectType,
      @NonNull View itemViewOtherProjectDivider, @NonNull View viewVerticalLineOne,
      @NonNull View viewVerticalLineSecond, @NonNull View viewVerticalLineThird) {
    this.rootView = rootView;
    this.itemFlOtherProjectTag = itemFlOtherProjectTag;
    this.itemIvOtherProject = itemIvOtherProject;
    this.itemIvOtherProjectTagBg = itemIvOtherProjectTagBg;
    this.itemTvOtherProjectCharge = itemTvOtherProjectCharge;
    this.itemTvOtherProjectChargeSeat = itemTvOtherProjectChargeSeat;
    this.itemTvOtherProjectDesc = itemTvOtherProjectDesc;
    this.itemTvOtherProjectIdentity = itemTvOtherProjectIdentity;
    this.itemTvOtherProjectIdentitySeat = itemTvOtherProjectIdentitySeat;
    this.itemTvOtherProjectQuota = itemTvOtherProjectQuota;
    this.itemTvOtherProjectQuotaSeat = itemTvOtherProjectQuotaSeat;
    this.itemTvOtherProjectTime = itemTvOtherProjectTime;
    this.itemTvOtherProjectTimeSeat = itemTvOtherProjectTimeSeat;
    this.itemTvOtherProjectTitle = itemTvOtherProjectTitle;
    this.itemTvOtherProjectType = itemTvOtherProjectType;
    this.itemViewOtherProjectDivider = itemViewOtherProjectDivider;
    this.viewVerticalLineOne = viewVerticalLineOne;
    this.viewVerticalLineSecond = viewVerticalLineSecond;
    this.viewVerticalLineThird = viewVerticalLineThird;
  }

  /**
   * Returns the root that was passed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added to one later.
   */
  @NonNull
  public static ItemOtherTabProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it; if attachToParent is true, parent
   * must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemOtherTabProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent's type, while the check below makes the attach decision.
    View root = inflater.inflate(R.layout.item_other_tab_project, parent, false);
    // Attaching here, after inflation, keeps the returned binding's root the inflated view itself
    // rather than the parent, which the inflater would return if it were asked to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView and builds the binding; throws NullPointerException
   * naming the first missing id, or ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ItemOtherTabProjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any break out of this labeled block skips the return and reaches the throw below with id
    // still holding the failed lookup; for example, if the tag view is found but
    // item_iv_other_project is not, the message names item_iv_other_project and no later ids are
    // tried.
    missingId: {
      id = R.id.item_fl_other_project_tag;
      FlowListView itemFlOtherProjectTag = rootView.findViewById(id);
      if (itemFlOtherProjectTag == null) {
        break missingId;
      }

      id = R.id.item_iv_other_project;
      ImageView itemIvOtherProject = rootView.findViewById(id);
      if (itemIvOtherProject == null) {
        break missingId;
      }

      id = R.id.item_iv_other_project_tag_bg;
      ImageView itemIvOtherProjectTagBg = rootView.findViewById(id);
      if (itemIvOtherProjectTagBg == null) {
        break missingId;
      }

      id = R.id.item_tv_other_project_charge;
      TextView itemTvOtherProjectCharge = rootView.findViewById(id);
      if (itemTvOtherProjectCharge == null) {
        break missingId;
      }

      id = R.id.item_tv_other_project_charge_seat;
      TextView itemTvOtherProjectChargeSeat = rootView.findViewById(id);
      if (itemTvOtherProjectChargeSeat == null) {
        break missingId;
      }

      id = R.id.item_tv_other_project_desc;
      TextView itemTvOtherProjectDesc = rootView.findViewById(id);
      if (itemTvOtherProjectDesc == null) {
        break missingId;
      }

      id = R.id.item_tv_other_project_identity;
      TextView itemTvOtherProjectIdentity = rootView.findViewById(id);
      if (itemTvOtherProjectIdentity == null) {
        break missingId;
      }

      id = R.id.item_tv_other_project_identity_seat;
      TextView itemTvOtherProjectIdentitySeat = rootView.findViewById(id);
      if (itemTvOtherProjectIdentitySeat == null) {
        break missingId;
      }

      id = R.id.item_tv_other_project_quota;
      TextView itemTvOtherProjectQuota = rootView.findViewById(id);
      if (itemTvOtherProjectQuota == null) {
        break missingId;
      }

      id = R.id.item_tv_other_project_quota_seat;
      TextView itemTvOtherProjectQuotaSeat = rootView.findViewById(id);
      if (itemTvOtherProjectQuotaSeat == null) {
        break missingId;
      }

      id = R.id.item_tv_other_project_time;
      TextView itemTvOtherProjectTime = rootView.findViewById(id);
      if (itemTvOtherProjectTime == null) {
        break missingId;
      }

      id = R.id.item_tv_other_project_time_seat;
      TextView itemTvOtherProjectTimeSeat = rootView.findViewById(id);
      if (itemTvOtherProjectTimeSeat == null) {
        break missingId;
      }

      id = R.id.item_tv_other_project_title;
      TextView itemTvOtherProjectTitle = rootView.findViewById(id);
      if (itemTvOtherProjectTitle == null) {
        break missingId;
      }

      id = R.id.item_tv_other_project_type;
      TextView itemTvOtherProjectType = rootView.findViewById(id);
      if (itemTvOtherProjectType == null) {
        break missingId;
      }

      id = R.id.item_view_other_project_divider;
      View itemViewOtherProjectDivider = rootView.findViewById(id);
      if (itemViewOtherProjectDivider == null) {
        break missingId;
      }

      id = R.id.view_vertical_line_one;
      View viewVerticalLineOne = rootView.findViewById(id);
      if (viewVerticalLineOne == null) {
        break missingId;
      }

      id = R.id.view_vertical_line_second;
      View viewVerticalLineSecond = rootView.findViewById(id);
      if (viewVerticalLineSecond == null) {
        break missingId;
      }

      id = R.id.view_vertical_line_third;
      View viewVerticalLineThird = rootView.findViewById(id);
      if (viewVerticalLineThird == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views; the cast happens here, after the id
      // checks, so a missing view is reported before a wrong root type.
      return new ItemOtherTabProjectBinding((ConstraintLayout) rootView, itemFlOtherProjectTag,
          itemIvOtherProject, itemIvOtherProjectTagBg, itemTvOtherProjectCharge,
          itemTvOtherProjectChargeSeat, itemTvOtherProjectDesc, itemTvOtherProjectIdentity,
          itemTvOtherProjectIdentitySeat, itemTvOtherProjectQuota, itemTvOtherProjectQuotaSeat,
          itemTvOtherProjectTime, itemTvOtherProjectTimeSeat, itemTvOtherProjectTitle,
          itemTvOtherProjectType, itemViewOtherProjectDivider, viewVerticalLineOne,
          viewVerticalLineSecond, viewVerticalLineThird);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
