/*
 * Binds the activity_setting layout to thirty-seven public final view fields: three nested
 * ConstraintLayouts, eleven ImageViews, thirteen TextViews, nine plain Views and a
 * CustomTitleBarView, with the ConstraintLayout root kept private behind getRoot. Both inflate
 * overloads create the tree and pass it to bind. bind looks up each id in turn and either throws
 * on the first absent one or hands all of them, in the same order, to the private constructor.
 * Every field is assigned once there, so a binding reflects the tree it was built from and holds
 * no other state.
 */
package com.galbelix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbelix.base.widget.CustomTitleBarView;
import com.galbelix.setting.R;

/**
 * activity_setting 布局的视图绑定类
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Private with no setter; callers reach it only through getRoot, which narrows the ViewBinding
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three ConstraintLayouts found by id inside the tree; they are distinct from rootView, which is
   * never looked up but taken as given.
   */
  @NonNull
  public final ConstraintLayout clMineSettingBottom;

  @NonNull
  public final ConstraintLayout clMineSettingMiddle;

  @NonNull
  public final ConstraintLayout clMineSettingTop;

  /**
   * Eleven ImageViews whose names end in More; only their type is fixed here, so their content
   * comes from the layout or from callers.
   */
  @NonNull
  public final ImageView ivSettingAboutMore;

  @NonNull
  public final ImageView ivSettingAboutUsMore;

  @NonNull
  public final ImageView ivSettingCancelPrivacyMore;

  @NonNull
  public final ImageView ivSettingCollectChecklistMore;

  @NonNull
  public final ImageView ivSettingEvaluateMore;

  @NonNull
  public final ImageView ivSettingExitMore;

  @NonNull
  public final ImageView ivSettingFeedbackMore;

  @NonNull
  public final ImageView ivSettingLogoffMore;

  @NonNull
  public final ImageView ivSettingPermissionMore;

  @NonNull
  public final ImageView ivSettingPrivacyMore;

  @NonNull
  public final ImageView ivSettingShareChecklistMore;

  /**
   * Thirteen TextViews follow; every name but tvSettingBindPhoneNumber ends in Title.
   */
  @NonNull
  public final TextView tvSettingAboutTitle;

  @NonNull
  public final TextView tvSettingAboutUsTitle;

  @NonNull
  public final TextView tvSettingBindPhoneNumber;

  @NonNull
  public final TextView tvSettingBindPhoneTitle;

  @NonNull
  public final TextView tvSettingCancelPrivacyTitle;

  @NonNull
  public final TextView tvSettingCollectChecklistTitle;

  @NonNull
  public final TextView tvSettingEvaluateTitle;

  @NonNull
  public final TextView tvSettingExitTitle;

  @NonNull
  public final TextView tvSettingFeedbackTitle;

  @NonNull
  public final TextView tvSettingLogoffTitle;

  @NonNull
  public final TextView tvSettingPermissionTitle;

  @NonNull
  public final TextView tvSettingPrivacyTitle;

  @NonNull
  public final TextView tvSettingShareChecklistTitle;

  /**
   * Nine fields typed as plain View, so callers get only the base View API without a cast. There
   * are fewer of them than title text views, so not every title has a line field with the same
   * stem.
   */
  @NonNull
  public final View viewLineAbout;

  @NonNull
  public final View viewLineBindPhone;

  @NonNull
  public final View viewLineCancelPrivacy;

  @NonNull
  public final View viewLineCollectChecklist;

  @NonNull
  public final View viewLineEvaluate;

  @NonNull
  public final View viewLineExit;

  @NonNull
  public final View viewLinePermission;

  @NonNull
  public final View viewLinePrivacy;

  @NonNull
  public final View viewLineShareChecklist;

  /**
   * Because findViewById's result is assigned to this type, bind accepts the view_title_bar view
   * only if it really is a CustomTitleBarView; any other type throws ClassCastException.
   */
  @NonNull
  public final CustomTitleBarView viewTitleBar;

  /**
   * Takes thirty-eight positional arguments: rootView, then the thirty-seven fields in
   * alphabetical order. Many share a type (eleven ImageViews, thirteen TextViews, nine Views), so
   * the compiler will not catch two swapped arguments. This order and the argument order in bind's
   * call must be edited together.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMineSettingBottom,
      @NonNull ConstraintLayout clMineSettingMiddle, @NonNull ConstraintLayout clMineSettingTop,
      @NonNull ImageView ivSettingAboutMore, @NonNull ImageView ivSettingAboutUsMore,
      @NonNull ImageView ivSettingCancelPrivacyMore,
      @NonNull ImageView ivSettingCollectChecklistMore,
      @NonNull ImageView ivSettingEvaluateMore, @NonNull ImageView ivSettingExitMore,
      @NonNull ImageView ivSettingFeedbackMore, @NonNull ImageView ivSettingLogoffMore,
      @NonNull ImageView ivSettingPermissionMore, @NonNull ImageView ivSettingPrivacyMore,
      @NonNull ImageView ivSettingShareChecklistMore, @NonNull TextView tvSettingAboutTitle,
      @NonNull TextView tvSettingAboutUsTitle, @NonNull TextView tvSettingBindPhoneNumber,
      @NonNull TextView tvSettingBindPhoneTitle, @NonNull TextView tvSettingCancelPrivacyTitle,
      @NonNull TextView tvSettingCollectChecklistTitle, @NonNull TextView tvSettingEvaluateTitle,
      @NonNull TextView tvSettingExitTitle, @NonNull TextView tvSettingFeedbackTitle,
      @NonNull TextView tvSettingLogoffTitle, @NonNull TextView tvSettingPermissionTitle,
      @NonNull TextView tvSettingPrivacyTitle, @NonNull TextView tvSettingShareChecklistTitle,
      @NonNull View viewLineAbout, @NonNull View viewLineBindPhone,
      @NonNull View viewLineCancelPrivacy, @NonNull View viewLineCollectChecklist,
      @NonNull View viewLineEvaluate, @NonNull View viewLineExit,
      @NonNull View viewLinePermission, @NonNull View viewLinePrivacy,
      @NonNull View viewLineShareChecklist, @NonNull CustomTitleBarView viewTitleBar) {
    // These are plain assignments with no checks; the non-null guarantee rests entirely on bind
    // having tested every view before calling here.
    this.rootView = rootView;
    this.clMineSettingBottom = clMineSettingBottom;
    this.clMineSettingMiddle = clMineSettingMiddle;
    this.clMineSettingTop = clMineSettingTop;
    this.ivSettingAboutMore = ivSettingAboutMore;
    this.ivSettingAboutUsMore = ivSettingAboutUsMore;
    this.ivSettingCancelPrivacyMore = ivSettingCancelPrivacyMore;
    this.ivSettingCollectChecklistMore = ivSettingCollectChecklistMore;
    this.ivSettingEvaluateMore = ivSettingEvaluateMore;
    this.ivSettingExitMore = ivSettingExitMore;
    this.ivSettingFeedbackMore = ivSettingFeedbackMore;
    this.ivSettingLogoffMore = ivSettingLogoffMore;
    this.ivSettingPermissionMore = ivSettingPermissionMore;
    this.ivSettingPrivacyMore = ivSettingPrivacyMore;
    this.ivSettingShareChecklistMore = ivSettingShareChecklistMore;
    this.tvSettingAboutTitle = tvSettingAboutTitle;
    this.tvSettingAboutUsTitle = tvSettingAboutUsTitle;
    this.tvSettingBindPhoneNumber = tvSettingBindPhoneNumber;
    this.tvSettingBindPhoneTitle = tvSettingBindPhoneTitle;
    this.tvSettingCancelPrivacyTitle = tvSettingCancelPrivacyTitle;
    this.tvSettingCollectChecklistTitle = tvSettingCollectChecklistTitle;
    this.tvSettingEvaluateTitle = tvSettingEvaluateTitle;
    this.tvSettingExitTitle = tvSettingExitTitle;
    this.tvSettingFeedbackTitle = tvSettingFeedbackTitle;
    this.tvSettingLogoffTitle = tvSettingLogoffTitle;
    this.tvSettingPermissionTitle = tvSettingPermissionTitle;
    this.tvSettingPrivacyTitle = tvSettingPrivacyTitle;
    this.tvSettingShareChecklistTitle = tvSettingShareChecklistTitle;
    this.viewLineAbout = viewLineAbout;
    this.viewLineBindPhone = viewLineBindPhone;
    this.viewLineCancelPrivacy = viewLineCancelPrivacy;
    this.viewLineCollectChecklist = viewLineCollectChecklist;
    this.viewLineEvaluate = viewLineEvaluate;
    this.viewLineExit = viewLineExit;
    this.viewLinePermission = viewLinePermission;
    this.viewLinePrivacy = viewLinePrivacy;
    this.viewLineShareChecklist = viewLineShareChecklist;
    // Once this runs the binding is complete; no field is ever reassigned because all are final.
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, so getRoot().findViewById reaches the same children
    // that are held in the fields.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the layout's own root rather than
    // the parent. The parent is used only to build LayoutParams, and attaching happens through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws only once the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break out of this block jumps over the return to the throw below, with id holding the
    // failed lookup. Lookups stop at the first null, so when several ids are absent only the
    // alphabetically earliest is reported, for example cl_mine_setting_bottom ahead of
    // view_title_bar.
    missingId: {
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth in the tree.
      id = R.id.cl_mine_setting_bottom;
      ConstraintLayout clMineSettingBottom = rootView.findViewById(id);
      if (clMineSettingBottom == null) {
        break missingId;
      }

      id = R.id.cl_mine_setting_middle;
      ConstraintLayout clMineSettingMiddle = rootView.findViewById(id);
      if (clMineSettingMiddle == null) {
        break missingId;
      }

      id = R.id.cl_mine_setting_top;
      ConstraintLayout clMineSettingTop = rootView.findViewById(id);
      if (clMineSettingTop == null) {
        break missingId;
      }

      // These are the eleven ImageView lookups. A view with a matching id but a type other than
      // ImageView fails with ClassCastException at the assignment, not with the missing-view
      // error.
      id = R.id.iv_setting_about_more;
      ImageView ivSettingAboutMore = rootView.findViewById(id);
      if (ivSettingAboutMore == null) {
        break missingId;
      }

      id = R.id.iv_setting_about_us_more;
      ImageView ivSettingAboutUsMore = rootView.findViewById(id);
      if (ivSettingAboutUsMore == null) {
        break missingId;
      }

      id = R.id.iv_setting_cancel_privacy_more;
      ImageView ivSettingCancelPrivacyMore = rootView.findViewById(id);
      if (ivSettingCancelPrivacyMore == null) {
        break missingId;
      }

      id = R.id.iv_setting_collect_checklist_more;
      ImageView ivSettingCollectChecklistMore = rootView.findViewById(id);
      if (ivSettingCollectChecklistMore == null) {
        break missingId;
      }

      id = R.id.iv_setting_evaluate_more;
      ImageView ivSettingEvaluateMore = rootView.findViewById(id);
      if (ivSettingEvaluateMore == null) {
        break missingId;
      }

      id = R.id.iv_setting_exit_more;
      ImageView ivSettingExitMore = rootView.findViewById(id);
      if (ivSettingExitMore == null) {
        break missingId;
      }

      id = R.id.iv_setting_feedback_more;
      ImageView ivSettingFeedbackMore = rootView.findViewById(id);
      if (ivSettingFeedbackMore == null) {
        break missingId;
      }

      id = R.id.iv_setting_logoff_more;
      ImageView ivSettingLogoffMore = rootView.findViewById(id);
      if (ivSettingLogoffMore == null) {
        break missingId;
      }

      id = R.id.iv_setting_permission_more;
      ImageView ivSettingPermissionMore = rootView.findViewById(id);
      if (ivSettingPermissionMore == null) {
        break missingId;
      }

      id = R.id.iv_setting_privacy_more;
      ImageView ivSettingPrivacyMore = rootView.findViewById(id);
      if (ivSettingPrivacyMore == null) {
        break missingId;
      }

      id = R.id.iv_setting_share_checklist_more;
      ImageView ivSettingShareChecklistMore = rootView.findViewById(id);
      if (ivSettingShareChecklistMore == null) {
        break missingId;
      }

      // These are the TextView lookups. tv_setting_bind_phone_number sorts before
      // tv_setting_bind_phone_title, which is why the Number field precedes the Title field
      // everywhere.
      id = R.id.tv_setting_about_title;
      TextView tvSettingAboutTitle = rootView.findViewById(id);
      if (tvSettingAboutTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_about_us_title;
      TextView tvSettingAboutUsTitle = rootView.findViewById(id);
      if (tvSettingAboutUsTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_bind_phone_number;
      TextView tvSettingBindPhoneNumber = rootView.findViewById(id);
      if (tvSettingBindPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_setting_bind_phone_title;
      TextView tvSettingBindPhoneTitle = rootView.findViewById(id);
      if (tvSettingBindPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_cancel_privacy_title;
      TextView tvSettingCancelPrivacyTitle = rootView.findViewById(id);
      if (tvSettingCancelPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_collect_checklist_title;
      TextView tvSettingCollectChecklistTitle = rootView.findViewById(id);
      if (tvSettingCollectChecklistTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_evaluate_title;
      TextView tvSettingEvaluateTitle = rootView.findViewById(id);
      if (tvSettingEvaluateTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_exit_title;
      TextView tvSettingExitTitle = rootView.findViewById(id);
      if (tvSettingExitTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_feedback_title;
      TextView tvSettingFeedbackTitle = rootView.findViewById(id);
      if (tvSettingFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_logoff_title;
      TextView tvSettingLogoffTitle = rootView.findViewById(id);
      if (tvSettingLogoffTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_permission_title;
      TextView tvSettingPermissionTitle = rootView.findViewById(id);
      if (tvSettingPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_privacy_title;
      TextView tvSettingPrivacyTitle = rootView.findViewById(id);
      if (tvSettingPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_share_checklist_title;
      TextView tvSettingShareChecklistTitle = rootView.findViewById(id);
      if (tvSettingShareChecklistTitle == null) {
        break missingId;
      }

      // View lookups accept any view type, so these nine can fail only through absence, never
      // through type.
      id = R.id.view_line_about;
      View viewLineAbout = rootView.findViewById(id);
      if (viewLineAbout == null) {
        break missingId;
      }

      id = R.id.view_line_bind_phone;
      View viewLineBindPhone = rootView.findViewById(id);
      if (viewLineBindPhone == null) {
        break missingId;
      }

      id = R.id.view_line_cancel_privacy;
      View viewLineCancelPrivacy = rootView.findViewById(id);
      if (viewLineCancelPrivacy == null) {
        break missingId;
      }

      id = R.id.view_line_collect_checklist;
      View viewLineCollectChecklist = rootView.findViewById(id);
      if (viewLineCollectChecklist == null) {
        break missingId;
      }

      id = R.id.view_line_evaluate;
      View viewLineEvaluate = rootView.findViewById(id);
      if (viewLineEvaluate == null) {
        break missingId;
      }

      id = R.id.view_line_exit;
      View viewLineExit = rootView.findViewById(id);
      if (viewLineExit == null) {
        break missingId;
      }

      id = R.id.view_line_permission;
      View viewLinePermission = rootView.findViewById(id);
      if (viewLinePermission == null) {
        break missingId;
      }

      id = R.id.view_line_privacy;
      View viewLinePrivacy = rootView.findViewById(id);
      if (viewLinePrivacy == null) {
        break missingId;
      }

      id = R.id.view_line_share_checklist;
      View viewLineShareChecklist = rootView.findViewById(id);
      if (viewLineShareChecklist == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirty-seven ids resolved.
      id = R.id.view_title_bar;
      CustomTitleBarView viewTitleBar = rootView.findViewById(id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // The argument list must mirror the constructor's parameter order exactly. The
      // ConstraintLayout cast applies to the root only and throws if the layout's top element is
      // some other ViewGroup.
      return new ActivitySettingBinding((ConstraintLayout) rootView, clMineSettingBottom,
          clMineSettingMiddle, clMineSettingTop, ivSettingAboutMore, ivSettingAboutUsMore,
          ivSettingCancelPrivacyMore, ivSettingCollectChecklistMore, ivSettingEvaluateMore,
          ivSettingExitMore, ivSettingFeedbackMore, ivSettingLogoffMore, ivSettingPermissionMore,
          ivSettingPrivacyMore, ivSettingShareChecklistMore, tvSettingAboutTitle,
          tvSettingAboutUsTitle, tvSettingBindPhoneNumber, tvSettingBindPhoneTitle,
          tvSettingCancelPrivacyTitle, tvSettingCollectChecklistTitle, tvSettingEvaluateTitle,
          tvSettingExitTitle, tvSettingFeedbackTitle, tvSettingLogoffTitle,
          tvSettingPermissionTitle, tvSettingPrivacyTitle, tvSettingShareChecklistTitle,
          viewLineAbout, viewLineBindPhone, viewLineCancelPrivacy, viewLineCollectChecklist,
          viewLineEvaluate, viewLineExit, viewLinePermission, viewLinePrivacy,
          viewLineShareChecklist, viewTitleBar);
    }
    // getResourceName resolves id to its package:id/entry form, so a missing view_line_exit yields
    // a message ending in id/view_line_exit. If id is not a known resource, getResourceName itself
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
