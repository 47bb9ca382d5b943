/*
 * Binds the activity_wx_bind_by_code layout, exposing nine required child views and its
 * ConstraintLayout root as typed final fields. Inflation by either overload ends in bind, which
 * can also be called on an already inflated tree. bind checks the ids one at a time in a fixed
 * order and constructs the binding only if all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package com.elmero.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmero.login.R;
import com.galbelix.login.view.CustomEditText;
import com.galbelix.login.view.LoginProtocalView;

public final class ActivityWxBindByCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhoneCode;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final CustomEditText etPhoneNum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LoginProtocalView loginProtocalView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, after checking each view; no validation happens here.
   */
  private ActivityWxBindByCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhoneCode, @NonNull EditText etPhoneCode,
      @NonNull CustomEditText etPhoneNum, @NonNull ImageView ivBack,
      @NonNull LoginProtocalView loginProtocalView, @NonNull TextView tvContent,
      @NonNull TextView tvGetCode, @NonNull TextView tvLoginSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPhoneCode = clPhoneCode;
    this.etPhoneCode = etPhoneCode;
    this.etPhoneNum = etPhoneNum;
    this.ivBack = ivBack;
    this.loginProtocalView = loginProtocalView;
    this.tvContent = tvContent;
    this.tvGetCode = tvGetCode;
    this.tvLoginSure = tvLoginSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxBindByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxBindByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root comes back to be bound; the parent contributes
    // only its layout params.
    View root = inflater.inflate(R.layout.activity_wx_bind_by_code, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxBindByCodeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives each null lookup a single exit to the error path, with id naming the
    // view that failed.
    missingId: {
      id = R.id.cl_phone_code;
      ConstraintLayout clPhoneCode = rootView.findViewById(id);
      if (clPhoneCode == null) {
        break missingId;
      }

      id = R.id.et_phone_code;
      EditText etPhoneCode = rootView.findViewById(id);
      if (etPhoneCode == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      CustomEditText etPhoneNum = rootView.findViewById(id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // This layout's protocol view is looked up under the id login_protocal_view, not the
      // loginProtocalView id used by the other login bindings, so the XML must use this id.
      id = R.id.login_protocal_view;
      LoginProtocalView loginProtocalView = rootView.findViewById(id);
      if (loginProtocalView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_sure;
      TextView tvLoginSure = rootView.findViewById(id);
      if (tvLoginSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityWxBindByCodeBinding((ConstraintLayout) rootView, clPhoneCode, etPhoneCode,
          etPhoneNum, ivBack, loginProtocalView, tvContent, tvGetCode, tvLoginSure, tvTitle);
    }
    // Lookups stop at the first null, so with both et_phone_num and tv_login_sure missing, only
    // et_phone_num appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
