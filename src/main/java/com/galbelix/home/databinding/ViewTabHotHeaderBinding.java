/*
 * Holds typed references to the children of the view_tab_hot_header layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree from that layout and pass it to
 * bind. bind looks up each required child by id in a fixed order, then either builds the binding
 * or throws an exception naming the first id it could not find. Every field is final and set once
 * in the private constructor, so a binding that exists holds non-null references to all twenty
 * views, and getRoot hands the root back to the caller.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galbelix.home.R;
import com.galbelix.home.widget.BannerIndicatorView;
import com.galbelix.home.widget.VPGalleryView;
import com.youth.banner.Banner;

public final class ViewTabHotHeaderBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it is given to that type before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImmigrationAssessment;

  @NonNull
  public final ImageView bgImmigrationAssessmentFinish;

  @NonNull
  public final Group groupAssessment;

  @NonNull
  public final Group groupAssessmentFinish;

  @NonNull
  public final ImageView ivAssessmentFreeTip;

  @NonNull
  public final ImageView ivHomeBannerBg;

  /**
   * Carousel view from the com.youth.banner library; bind finds it through the tab_hot_banner id
   * like every other field.
   */
  @NonNull
  public final Banner tabHotBanner;

  @NonNull
  public final TextView tabHotImmigrationAct;

  @NonNull
  public final TextView tabHotImmigrationProject;

  @NonNull
  public final TextView tabHotImmigrationStrategy;

  @NonNull
  public final TextView tvAssessmentFinishTitle;

  @NonNull
  public final TextView tvAssessmentFree;

  @NonNull
  public final TextView tvCheckAllAssessment;

  @NonNull
  public final TextView tvImmigrationAssessmentTitle;

  @NonNull
  public final TextView tvResetAssessment;

  @NonNull
  public final View viewAssessmentFinishFree;

  @NonNull
  public final View viewAssessmentFree;

  @NonNull
  public final BannerIndicatorView viewIndicator;

  @NonNull
  public final VPGalleryView vpContent;

  /**
   * Private, so the only way to obtain an instance is through bind, which calls this only after
   * every lookup has returned a non-null view.
   */
  private ViewTabHotHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImmigrationAssessment, @NonNull ImageView bgImmigrationAssessmentFinish,
      @NonNull Group groupAssessment, @NonNull Group groupAssessmentFinish,
      @NonNull ImageView ivAssessmentFreeTip, @NonNull ImageView ivHomeBannerBg,
      @NonNull Banner tabHotBanner, @NonNull TextView tabHotImmigrationAct,
      @NonNull TextView tabHotImmigrationProject, @NonNull TextView tabHotImmigrationStrategy,
      @NonNull TextView tvAssessmentFinishTitle, @NonNull TextView tvAssessmentFree,
      @NonNull TextView tvCheckAllAssessment, @NonNull TextView tvImmigrationAssessmentTitle,
      @NonNull TextView tvResetAssessment, @NonNull View viewAssessmentFinishFree,
      @NonNull View viewAssessmentFree, @NonNull BannerIndicatorView viewIndicator,
      @NonNull VPGalleryView vpContent) {
    this.rootView = rootView;
    this.bgImmigrationAssessment = bgImmigrationAssessment;
    this.bgImmigrationAssessmentFinish = bgImmigrationAssessmentFinish;
    this.groupAssessment = groupAssessment;
    this.groupAssessmentFinish = groupAssessmentFinish;
    this.ivAssessmentFreeTip = ivAssessmentFreeTip;
    this.ivHomeBannerBg = ivHomeBannerBg;
    this.tabHotBanner = tabHotBanner;
    this.tabHotImmigrationAct = tabHotImmigrationAct;
    this.tabHotImmigrationProject = tabHotImmigrationProject;
    this.tabHotImmigrationStrategy = tabHotImmigrationStrategy;
    this.tvAssessmentFinishTitle = tvAssessmentFinishTitle;
    this.tvAssessmentFree = tvAssessmentFree;
    this.tvCheckAllAssessment = tvCheckAllAssessment;
    this.tvImmigrationAssessmentTitle = tvImmigrationAssessmentTitle;
    this.tvResetAssessment = tvResetAssessment;
    this.viewAssessmentFinishFree = viewAssessmentFinishFree;
    this.viewAssessmentFree = viewAssessmentFree;
    this.viewIndicator = viewIndicator;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static ViewTabHotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabHotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, and attaching is done by hand below.
    // A non-null parent still lets the inflater build layout params for the root. If
    // attachToParent is true while parent is null, the addView call fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_tab_hot_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup and the failure report happen in bind, so both inflate paths behave the same
    // way when a view is missing.
    return bind(root);
  }

  @NonNull
  public static ViewTabHotHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    // Labeled block: the success path returns from inside it, so the code after the block runs
    // only after a break, with id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order. If several views are absent, only the first one in this
      // sequence is reported, and the rest are never looked up.
      id = R.id.bg_immigration_assessment;
      ImageView bgImmigrationAssessment = rootView.findViewById(id);
      if (bgImmigrationAssessment == null) {
        break missingId;
      }

      id = R.id.bg_immigration_assessment_finish;
      ImageView bgImmigrationAssessmentFinish = rootView.findViewById(id);
      if (bgImmigrationAssessmentFinish == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper, yet it is found and null-checked exactly like an
      // ordinary child view.
      id = R.id.group_assessment;
      Group groupAssessment = rootView.findViewById(id);
      if (groupAssessment == null) {
        break missingId;
      }

      id = R.id.group_assessment_finish;
      Group groupAssessmentFinish = rootView.findViewById(id);
      if (groupAssessmentFinish == null) {
        break missingId;
      }

      id = R.id.iv_assessment_free_tip;
      ImageView ivAssessmentFreeTip = rootView.findViewById(id);
      if (ivAssessmentFreeTip == null) {
        break missingId;
      }

      id = R.id.iv_home_banner_bg;
      ImageView ivHomeBannerBg = rootView.findViewById(id);
      if (ivHomeBannerBg == null) {
        break missingId;
      }

      id = R.id.tab_hot_banner;
      Banner tabHotBanner = rootView.findViewById(id);
      if (tabHotBanner == null) {
        break missingId;
      }

      id = R.id.tab_hot_immigration_act;
      TextView tabHotImmigrationAct = rootView.findViewById(id);
      if (tabHotImmigrationAct == null) {
        break missingId;
      }

      id = R.id.tab_hot_immigration_project;
      TextView tabHotImmigrationProject = rootView.findViewById(id);
      if (tabHotImmigrationProject == null) {
        break missingId;
      }

      id = R.id.tab_hot_immigration_strategy;
      TextView tabHotImmigrationStrategy = rootView.findViewById(id);
      if (tabHotImmigrationStrategy == null) {
        break missingId;
      }

      id = R.id.tv_assessment_finish_title;
      TextView tvAssessmentFinishTitle = rootView.findViewById(id);
      if (tvAssessmentFinishTitle == null) {
        break missingId;
      }

      id = R.id.tv_assessment_free;
      TextView tvAssessmentFree = rootView.findViewById(id);
      if (tvAssessmentFree == null) {
        break missingId;
      }

      id = R.id.tv_check_all_assessment;
      TextView tvCheckAllAssessment = rootView.findViewById(id);
      if (tvCheckAllAssessment == null) {
        break missingId;
      }

      id = R.id.tv_immigration_assessment_title;
      TextView tvImmigrationAssessmentTitle = rootView.findViewById(id);
      if (tvImmigrationAssessmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset_assessment;
      TextView tvResetAssessment = rootView.findViewById(id);
      if (tvResetAssessment == null) {
        break missingId;
      }

      id = R.id.view_assessment_finish_free;
      View viewAssessmentFinishFree = rootView.findViewById(id);
      if (viewAssessmentFinishFree == null) {
        break missingId;
      }

      id = R.id.view_assessment_free;
      View viewAssessmentFree = rootView.findViewById(id);
      if (viewAssessmentFree == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      BannerIndicatorView viewIndicator = rootView.findViewById(id);
      if (viewIndicator == null) {
        break missingId;
      }

      // This id is camel-cased unlike the others, so it must match the layout exactly as written
      // here.
      id = R.id.vpContent;
      VPGalleryView vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The twenty views are passed in the constructor's parameter order, which must stay aligned
      // with the field assignments.
      return new ViewTabHotHeaderBinding((ConstraintLayout) rootView, bgImmigrationAssessment,
          bgImmigrationAssessmentFinish, groupAssessment, groupAssessmentFinish,
          ivAssessmentFreeTip, ivHomeBannerBg, tabHotBanner, tabHotImmigrationAct,
          tabHotImmigrationProject, tabHotImmigrationStrategy, tvAssessmentFinishTitle,
          tvAssessmentFree, tvCheckAllAssessment, tvImmigrationAssessmentTitle, tvResetAssessment,
          viewAssessmentFinishFree, viewAssessmentFree, viewIndicator, vpContent);
    }
    // Converts the numeric id into its full resource name, so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException when bind is called, never as a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
