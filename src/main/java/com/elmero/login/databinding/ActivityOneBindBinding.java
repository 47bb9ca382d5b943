/*
 * Binds the activity_one_bind layout, exposing its seven required child views as typed final
 * fields alongside the ConstraintLayout root. Control runs from either inflate overload to bind,
 * or straight into bind for a tree inflated elsewhere. bind looks up each id in a fixed order and
 * builds the binding only when none is missing. On the first missing id it throws a
 * NullPointerException that carries that id's resource name.
 */
package com.elmero.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmero.login.R;
import com.galbelix.login.view.LoginProtocalView;

public final class ActivityOneBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LoginProtocalView loginProtocalView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOtherPhoneNum;

  @NonNull
  public final TextView tvPhoneBind;

  @NonNull
  public final TextView tvShowPhoneNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, so every argument has already been checked as non-null.
   */
  private ActivityOneBindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LoginProtocalView loginProtocalView, @NonNull TextView tvContent,
      @NonNull TextView tvOtherPhoneNum, @NonNull TextView tvPhoneBind,
      @NonNull TextView tvShowPhoneNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.loginProtocalView = loginProtocalView;
    this.tvContent = tvContent;
    this.tvOtherPhoneNum = tvOtherPhoneNum;
    this.tvPhoneBind = tvPhoneBind;
    this.tvShowPhoneNum = tvShowPhoneNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root is returned rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_one_bind, parent, false);
    // A null parent with attachToParent true would fail here with a NullPointerException, so
    // callers asking to attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneBindBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block, leaving id set to the view that was not found,
    // for the error path after it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loginProtocalView;
      LoginProtocalView loginProtocalView = rootView.findViewById(id);
      if (loginProtocalView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_other_phone_num;
      TextView tvOtherPhoneNum = rootView.findViewById(id);
      if (tvOtherPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_phone_bind;
      TextView tvPhoneBind = rootView.findViewById(id);
      if (tvPhoneBind == null) {
        break missingId;
      }

      id = R.id.tv_show_phone_num;
      TextView tvShowPhoneNum = rootView.findViewById(id);
      if (tvShowPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityOneBindBinding((ConstraintLayout) rootView, ivBack, loginProtocalView,
          tvContent, tvOtherPhoneNum, tvPhoneBind, tvShowPhoneNum, tvTitle);
    }
    // Only the first missing id in lookup order is named. For example, if iv_back is absent, later
    // ids such as tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
