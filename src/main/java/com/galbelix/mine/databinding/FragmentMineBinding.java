/*
 * Holds direct references to the views of the fragment_mine layout, so callers do not repeat id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind can also be
 * called on a tree that was inflated elsewhere. bind resolves every required id under that root,
 * and a failed lookup throws a NullPointerException naming the id. Because the constructor is
 * private and only bind calls it, an instance never has a null field.
 */
package com.galbelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galbelix.mine.R;
import com.galbelix.mine.widget.MineHeaderView;
import com.galbelix.mine.widget.MineOrderView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the bound layout and the same view that bind searched under; ViewBinding exposes it
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * groupAssessment and groupImmigrationComp are ConstraintLayout Groups: setting a Group's
   * visibility applies to every view it references, so one call shows or hides a whole block.
   */
  @NonNull
  public final Group groupAssessment;

  @NonNull
  public final Group groupImmigrationComp;

  @NonNull
  public final ImageView ivImmigrationComp;

  @NonNull
  public final ImageView ivInviteFriend;

  @NonNull
  public final ImageView ivMineAssessment;

  @NonNull
  public final ImageView ivMineAssessmentTip;

  @NonNull
  public final TextView tvImmigrationCompDetails;

  @NonNull
  public final TextView tvImmigrationCompTitle;

  @NonNull
  public final TextView tvMineAssessmentDetails;

  @NonNull
  public final TextView tvMineAssessmentTitle;

  @NonNull
  public final View viewImmigrationComp;

  @NonNull
  public final View viewMineAssessment;

  /**
   * These fields are typed as the project's own widget classes. findViewById is generic, so in
   * bind its result is cast on assignment, and an element of another class in the layout fails
   * there with ClassCastException.
   */
  @NonNull
  public final MineHeaderView viewMineHeader;

  @NonNull
  public final MineOrderView viewMineOrder;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupAssessment,
      @NonNull Group groupImmigrationComp, @NonNull ImageView ivImmigrationComp,
      @NonNull ImageView ivInviteFriend, @NonNull ImageView ivMineAssessment,
      @NonNull ImageView ivMineAssessmentTip, @NonNull TextView tvImmigrationCompDetails,
      @NonNull TextView tvImmigrationCompTitle, @NonNull TextView tvMineAssessmentDetails,
      @NonNull TextView tvMineAssessmentTitle, @NonNull View viewImmigrationComp,
      @NonNull View viewMineAssessment, @NonNull MineHeaderView viewMineHeader,
      @NonNull MineOrderView viewMineOrder) {
    this.rootView = rootView;
    this.groupAssessment = groupAssessment;
    this.groupImmigrationComp = groupImmigrationComp;
    this.ivImmigrationComp = ivImmigrationComp;
    this.ivInviteFriend = ivInviteFriend;
    this.ivMineAssessment = ivMineAssessment;
    this.ivMineAssessmentTip = ivMineAssessmentTip;
    this.tvImmigrationCompDetails = tvImmigrationCompDetails;
    this.tvImmigrationCompTitle = tvImmigrationCompTitle;
    this.tvMineAssessmentDetails = tvMineAssessmentDetails;
    this.tvMineAssessmentTitle = tvMineAssessmentTitle;
    this.viewImmigrationComp = viewImmigrationComp;
    this.viewMineAssessment = viewMineAssessment;
    this.viewMineHeader = viewMineHeader;
    this.viewMineOrder = viewMineOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and defaults
   * apply when it is later added somewhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so the inflater returns the layout's own
    // root rather than the parent, and that root is what bind must search. A non-null parent still
    // supplies the root's LayoutParams, and it is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed. The
    // success path returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Because of this fixed order, only the first absent view is named: if
      // group_immigration_comp and view_mine_order were both missing, the message would name
      // group_immigration_comp.
      id = R.id.group_assessment;
      Group groupAssessment = rootView.findViewById(id);
      if (groupAssessment == null) {
        break missingId;
      }

      id = R.id.group_immigration_comp;
      Group groupImmigrationComp = rootView.findViewById(id);
      if (groupImmigrationComp == null) {
        break missingId;
      }

      id = R.id.iv_immigration_comp;
      ImageView ivImmigrationComp = rootView.findViewById(id);
      if (ivImmigrationComp == null) {
        break missingId;
      }

      id = R.id.iv_invite_friend;
      ImageView ivInviteFriend = rootView.findViewById(id);
      if (ivInviteFriend == null) {
        break missingId;
      }

      id = R.id.iv_mine_assessment;
      ImageView ivMineAssessment = rootView.findViewById(id);
      if (ivMineAssessment == null) {
        break missingId;
      }

      id = R.id.iv_mine_assessment_tip;
      ImageView ivMineAssessmentTip = rootView.findViewById(id);
      if (ivMineAssessmentTip == null) {
        break missingId;
      }

      id = R.id.tv_immigration_comp_details;
      TextView tvImmigrationCompDetails = rootView.findViewById(id);
      if (tvImmigrationCompDetails == null) {
        break missingId;
      }

      id = R.id.tv_immigration_comp_title;
      TextView tvImmigrationCompTitle = rootView.findViewById(id);
      if (tvImmigrationCompTitle == null) {
        break missingId;
      }

      id = R.id.tv_mine_assessment_details;
      TextView tvMineAssessmentDetails = rootView.findViewById(id);
      if (tvMineAssessmentDetails == null) {
        break missingId;
      }

      id = R.id.tv_mine_assessment_title;
      TextView tvMineAssessmentTitle = rootView.findViewById(id);
      if (tvMineAssessmentTitle == null) {
        break missingId;
      }

      id = R.id.view_immigration_comp;
      View viewImmigrationComp = rootView.findViewById(id);
      if (viewImmigrationComp == null) {
        break missingId;
      }

      id = R.id.view_mine_assessment;
      View viewMineAssessment = rootView.findViewById(id);
      if (viewMineAssessment == null) {
        break missingId;
      }

      id = R.id.view_mine_header;
      MineHeaderView viewMineHeader = rootView.findViewById(id);
      if (viewMineHeader == null) {
        break missingId;
      }

      id = R.id.view_mine_order;
      MineOrderView viewMineOrder = rootView.findViewById(id);
      if (viewMineOrder == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new FragmentMineBinding((ConstraintLayout) rootView, groupAssessment,
          groupImmigrationComp, ivImmigrationComp, ivInviteFriend, ivMineAssessment,
          ivMineAssessmentTip, tvImmigrationCompDetails, tvImmigrationCompTitle,
          tvMineAssessmentDetails, tvMineAssessmentTitle, viewImmigrationComp, viewMineAssessment,
          viewMineHeader, viewMineOrder);
    }
    // getResourceName maps the numeric id back to its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
