/*
 * Binds the activity_about layout to final fields for an ImageView, a LinearLayout, four TextViews
 * and a CustomTitleBarView under a ConstraintLayout root. Both inflate overloads create the view
 * tree and pass it to bind. bind checks every id in turn and throws on the first one that is
 * absent, so the private constructor only ever receives non-null views.
 */
package com.galbelix.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbelix.base.widget.CustomTitleBarView;
import com.galbelix.setting.R;

/**
 * activity_about 布局的视图绑定类
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llRecordNumber;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final CustomTitleBarView viewTitleBar;

  /**
   * Private, so every instance comes from bind after all seven lookups have succeeded.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llRecordNumber, @NonNull TextView tvAgreement,
      @NonNull TextView tvAppName, @NonNull TextView tvPrivacy, @NonNull TextView tvVersion,
      @NonNull CustomTitleBarView viewTitleBar) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llRecordNumber = llRecordNumber;
    this.tvAgreement = tvAgreement;
    this.tvAppName = tvAppName;
    this.tvPrivacy = tvPrivacy;
    this.tvVersion = tvVersion;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's root rather than the parent.
    // The parent only supplies LayoutParams, and the addView below needs it to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root is already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw, with id still set to the failed lookup. Ids
    // are checked in alphabetical order, so if iv_logo and tv_version are both absent, only
    // iv_logo is named.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_record_number;
      LinearLayout llRecordNumber = rootView.findViewById(id);
      if (llRecordNumber == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      CustomTitleBarView viewTitleBar = rootView.findViewById(id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // The root itself is not looked up by id; it must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, ivLogo, llRecordNumber,
          tvAgreement, tvAppName, tvPrivacy, tvVersion, viewTitleBar);
    }
    // getResourceName gives the package:id/entry form, so the message for a missing tv_version
    // ends in id/tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
