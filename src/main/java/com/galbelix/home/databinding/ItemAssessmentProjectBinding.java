/*
 * Gives typed access to the nine child views of the item_assessment_project layout, whose root
 * must be a RelativeLayout. inflate builds the tree and delegates to bind. bind can also be called
 * on a view inflated elsewhere, and it resolves each id in turn before constructing the binding. A
 * missing id ends the lookup with a NullPointerException naming it, so no partly filled binding is
 * ever returned.
 */
package com.galbelix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbelix.base.widget.flow.FlowListView;
import com.galbelix.home.R;

public final class ItemAssessmentProjectBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout itemAssessmentProject;

  @NonNull
  public final FlowListView itemFlAssessmentProjectTag;

  @NonNull
  public final ImageView itemIvAssessmentProject;

  @NonNull
  public final ImageView itemIvAssessmentProjectBest;

  @NonNull
  public final RatingBar itemRbAssessmentProjectRating;

  @NonNull
  public final TextView itemTvAssessmentProjectRating;

  @NonNull
  public final TextView itemTvAssessmentProjectTitle;

  @NonNull
  public final TextView itemTvAssessmentRatingPoints;

  @NonNull
  public final RelativeLayout llRoot;

  /**
   * Called only from bind once all nine lookups have returned non-null views.
   */
  private ItemAssessmentProjectBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout itemAssessmentProject,
      @NonNull FlowListView itemFlAssessmentProjectTag,
      @NonNull ImageView itemIvAssessmentProject, @NonNull ImageView itemIvAssessmentProjectBest,
      @NonNull RatingBar itemRbAssessmentProjectRating,
      @NonNull TextView itemTvAssessmentProjectRating,
      @NonNull TextView itemTvAssessmentProjectTitle,
      @NonNull TextView itemTvAssessmentRatingPoints, @NonNull RelativeLayout llRoot) {
    this.rootView = rootView;
    this.itemAssessmentProject = itemAssessmentProject;
    this.itemFlAssessmentProjectTag = itemFlAssessmentProjectTag;
    this.itemIvAssessmentProject = itemIvAssessmentProject;
    this.itemIvAssessmentProjectBest = itemIvAssessmentProjectBest;
    this.itemRbAssessmentProjectRating = itemRbAssessmentProjectRating;
    this.itemTvAssessmentProjectRating = itemTvAssessmentProjectRating;
    this.itemTvAssessmentProjectTitle = itemTvAssessmentProjectTitle;
    this.itemTvAssessmentRatingPoints = itemTvAssessmentRatingPoints;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssessmentProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params. Callers that need
    // them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssessmentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the returned view is the row root itself. bind needs
    // that root so it can cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.item_assessment_project, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssessmentProjectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set for the error below.
    int id;
    // Lookups run in a fixed order, and the first null wins. If both
    // item_rb_assessment_project_rating and llRoot were absent, id would still hold the
    // RatingBar's id when the block is left, so only that one is reported.
    missingId: {
      id = R.id.item_assessment_project;
      ConstraintLayout itemAssessmentProject = rootView.findViewById(id);
      if (itemAssessmentProject == null) {
        break missingId;
      }

      id = R.id.item_fl_assessment_project_tag;
      FlowListView itemFlAssessmentProjectTag = rootView.findViewById(id);
      if (itemFlAssessmentProjectTag == null) {
        break missingId;
      }

      id = R.id.item_iv_assessment_project;
      ImageView itemIvAssessmentProject = rootView.findViewById(id);
      if (itemIvAssessmentProject == null) {
        break missingId;
      }

      id = R.id.item_iv_assessment_project_best;
      ImageView itemIvAssessmentProjectBest = rootView.findViewById(id);
      if (itemIvAssessmentProjectBest == null) {
        break missingId;
      }

      id = R.id.item_rb_assessment_project_rating;
      RatingBar itemRbAssessmentProjectRating = rootView.findViewById(id);
      if (itemRbAssessmentProjectRating == null) {
        break missingId;
      }

      id = R.id.item_tv_assessment_project_rating;
      TextView itemTvAssessmentProjectRating = rootView.findViewById(id);
      if (itemTvAssessmentProjectRating == null) {
        break missingId;
      }

      id = R.id.item_tv_assessment_project_title;
      TextView itemTvAssessmentProjectTitle = rootView.findViewById(id);
      if (itemTvAssessmentProjectTitle == null) {
        break missingId;
      }

      id = R.id.item_tv_assessment_rating_points;
      TextView itemTvAssessmentRatingPoints = rootView.findViewById(id);
      if (itemTvAssessmentRatingPoints == null) {
        break missingId;
      }

      // findViewById also matches the view it is called on, so this lookup succeeds whether llRoot
      // is the root or a descendant.
      id = R.id.llRoot;
      RelativeLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemAssessmentProjectBinding((RelativeLayout) rootView,
          itemAssessmentProject, itemFlAssessmentProjectTag, itemIvAssessmentProject,
          itemIvAssessmentProjectBest, itemRbAssessmentProjectRating,
          itemTvAssessmentProjectRating, itemTvAssessmentProjectTitle,
          itemTvAssessmentRatingPoints, llRoot);
    }
    // Turns the numeric id left by the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
