/*
 * Wraps the view tree built from the activity_login layout so callers reach its eleven required
 * child views through typed final fields instead of repeated lookups. Both inflate overloads build
 * the tree from the layout resource and pass its root to bind. bind finds each child by id and
 * hands them, with the root cast to ConstraintLayout, to the private constructor. Callers holding
 * an existing tree can call bind directly. A binding is only returned after every lookup has
 * succeeded; otherwise bind throws, naming the first id it could not find.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind; it is private and reachable only through getRoot.
   */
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
  public final ImageView ivThirdLogin;

  @NonNull
  public final LoginProtocalView loginProtocalView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvThirdLoginTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null; the
   * constructor itself stores the views without checking them.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhoneCode, @NonNull EditText etPhoneCode,
      @NonNull CustomEditText etPhoneNum, @NonNull ImageView ivBack,
      @NonNull ImageView ivThirdLogin, @NonNull LoginProtocalView loginProtocalView,
      @NonNull TextView tvContent, @NonNull TextView tvGetCode, @NonNull TextView tvLogin,
      @NonNull TextView tvThirdLoginTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPhoneCode = clPhoneCode;
    this.etPhoneCode = etPhoneCode;
    this.etPhoneNum = etPhoneNum;
    this.ivBack = ivBack;
    this.ivThirdLogin = ivThirdLogin;
    this.loginProtocalView = loginProtocalView;
    this.tvContent = tvContent;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvThirdLoginTip = tvThirdLoginTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root.
    // attachToRoot is false so that the root, not the parent, is returned and can be bound.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the id that failed; reaching the return means all eleven lookups succeeded.
    missingId: {
      id = R.id.cl_phone_code;
      // findViewById searches rootView and all its descendants, so a required view may sit at any
      // depth in the layout.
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

      id = R.id.iv_third_login;
      ImageView ivThirdLogin = rootView.findViewById(id);
      if (ivThirdLogin == null) {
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

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_third_login_tip;
      TextView tvThirdLoginTip = rootView.findViewById(id);
      if (tvThirdLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, clPhoneCode, etPhoneCode,
          etPhoneNum, ivBack, ivThirdLogin, loginProtocalView, tvContent, tvGetCode, tvLogin,
          tvThirdLoginTip, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    // Lookups run in the order above, so if both et_phone_code and tv_title are missing, only
    // et_phone_code is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
