/*
 * Holds typed references to the views of the fragment_tab_other layout, whose root is a
 * SmartRefreshLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id in a fixed order and calls the private constructor only after
 * every lookup succeeds, so every public field of a returned instance is non-null. The first id
 * that is not found stops the lookup and becomes a NullPointerException naming that resource.
 */
package com.galbelix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbelix.home.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTabOtherBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. In bind the same object is also stored in
   * srlRefreshLayout, so the two fields point to one view.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ClassicsHeader homeFragmentRefreshHeader;

  @NonNull
  public final ImageView ivTabOtherBg;

  @NonNull
  public final NestedScrollView nsvScrollView;

  @NonNull
  public final RecyclerView rvOtherProject;

  @NonNull
  public final SmartRefreshLayout srlRefreshLayout;

  @NonNull
  public final TextView tvEntryOtherDetails;

  @NonNull
  public final TextView tvEntryOtherTitle;

  @NonNull
  public final TextView tvOtherAssessmentDetails;

  @NonNull
  public final TextView tvOtherAssessmentTitle;

  @NonNull
  public final TextView tvOtherProject;

  @NonNull
  public final TextView tvOtherTabTitle;

  @NonNull
  public final View viewEntryOther;

  @NonNull
  public final View viewOtherAssessment;

  /**
   * Only bind calls this, after all lookups have succeeded; it stores the references without
   * further checks.
   */
  private FragmentTabOtherBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ClassicsHeader homeFragmentRefreshHeader, @NonNull ImageView ivTabOtherBg,
      @NonNull NestedScrollView nsvScrollView, @NonNull RecyclerView rvOtherProject,
      @NonNull SmartRefreshLayout srlRefreshLayout, @NonNull TextView tvEntryOtherDetails,
      @NonNull TextView tvEntryOtherTitle, @NonNull TextView tvOtherAssessmentDetails,
      @NonNull TextView tvOtherAssessmentTitle, @NonNull TextView tvOtherProject,
      @NonNull TextView tvOtherTabTitle, @NonNull View viewEntryOther,
      @NonNull View viewOtherAssessment) {
    this.rootView = rootView;
    this.homeFragmentRefreshHeader = homeFragmentRefreshHeader;
    this.ivTabOtherBg = ivTabOtherBg;
    this.nsvScrollView = nsvScrollView;
    this.rvOtherProject = rvOtherProject;
    this.srlRefreshLayout = srlRefreshLayout;
    this.tvEntryOtherDetails = tvEntryOtherDetails;
    this.tvEntryOtherTitle = tvEntryOtherTitle;
    this.tvOtherAssessmentDetails = tvOtherAssessmentDetails;
    this.tvOtherAssessmentTitle = tvOtherAssessmentTitle;
    this.tvOtherProject = tvOtherProject;
    this.tvOtherTabTitle = tvOtherTabTitle;
    this.viewEntryOther = viewEntryOther;
    this.viewOtherAssessment = viewOtherAssessment;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes have no parent to build
    // layout params from until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only so the root gets matching layout params. Attaching is
    // done by hand below so that bind always receives the layout root rather than the parent the
    // inflater would otherwise return.
    View root = inflater.inflate(R.layout.fragment_tab_other, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabOtherBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set for the error below.
    int id;
    // Example: if the layout lacked tv_other_project, the eight lookups before it succeed and the
    // break leaves id at R.id.tv_other_project. The return is skipped, and the message ends with a
    // name of the form package:id/tv_other_project.
    missingId: {
      id = R.id.home_fragment_refresh_header;
      ClassicsHeader homeFragmentRefreshHeader = rootView.findViewById(id);
      if (homeFragmentRefreshHeader == null) {
        break missingId;
      }

      id = R.id.iv_tab_other_bg;
      ImageView ivTabOtherBg = rootView.findViewById(id);
      if (ivTabOtherBg == null) {
        break missingId;
      }

      id = R.id.nsv_scroll_view;
      NestedScrollView nsvScrollView = rootView.findViewById(id);
      if (nsvScrollView == null) {
        break missingId;
      }

      id = R.id.rv_other_project;
      RecyclerView rvOtherProject = rootView.findViewById(id);
      if (rvOtherProject == null) {
        break missingId;
      }

      // No lookup here, because the refresh layout is the root itself. A root of any other type
      // fails with ClassCastException instead of the missing-view error.
      SmartRefreshLayout srlRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_entry_other_details;
      TextView tvEntryOtherDetails = rootView.findViewById(id);
      if (tvEntryOtherDetails == null) {
        break missingId;
      }

      id = R.id.tv_entry_other_title;
      TextView tvEntryOtherTitle = rootView.findViewById(id);
      if (tvEntryOtherTitle == null) {
        break missingId;
      }

      id = R.id.tv_other_assessment_details;
      TextView tvOtherAssessmentDetails = rootView.findViewById(id);
      if (tvOtherAssessmentDetails == null) {
        break missingId;
      }

      id = R.id.tv_other_assessment_title;
      TextView tvOtherAssessmentTitle = rootView.findViewById(id);
      if (tvOtherAssessmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_other_project;
      TextView tvOtherProject = rootView.findViewById(id);
      if (tvOtherProject == null) {
        break missingId;
      }

      id = R.id.tv_other_tab_title;
      TextView tvOtherTabTitle = rootView.findViewById(id);
      if (tvOtherTabTitle == null) {
        break missingId;
      }

      id = R.id.view_entry_other;
      View viewEntryOther = rootView.findViewById(id);
      if (viewEntryOther == null) {
        break missingId;
      }

      id = R.id.view_other_assessment;
      View viewOtherAssessment = rootView.findViewById(id);
      if (viewOtherAssessment == null) {
        break missingId;
      }

      // rootView and srlRefreshLayout receive the same object.
      return new FragmentTabOtherBinding((SmartRefreshLayout) rootView,
          homeFragmentRefreshHeader, ivTabOtherBg, nsvScrollView, rvOtherProject,
          srlRefreshLayout, tvEntryOtherDetails, tvEntryOtherTitle, tvOtherAssessmentDetails,
          tvOtherAssessmentTitle, tvOtherProject, tvOtherTabTitle, viewEntryOther,
          viewOtherAssessment);
    }
    // getResourceName turns the numeric id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
