/*
 * Binds the activity_one_login_dialog layout, giving typed access to six required child views and
 * the ConstraintLayout root. Either inflate overload inflates the layout and passes its root to
 * bind, which finds each child by id in a fixed order. A binding is built only when every view is
 * found. If one is missing, bind throws a NullPointerException with that id's resource name
 * instead of returning a partial binding.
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

public final class ActivityOneLoginDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLoginTitle;

  @NonNull
  public final LoginProtocalView loginProtocalView;

  @NonNull
  public final TextView tvOtherPhoneLogin;

  @NonNull
  public final TextView tvPhoneBind;

  @NonNull
  public final TextView tvShowPhoneNum;

  /**
   * Private, so bind is the only path in; it stores the views it is given and never looks anything
   * up itself.
   */
  private ActivityOneLoginDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLoginTitle, @NonNull LoginProtocalView loginProtocalView,
      @NonNull TextView tvOtherPhoneLogin, @NonNull TextView tvPhoneBind,
      @NonNull TextView tvShowPhoneNum) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLoginTitle = ivLoginTitle;
    this.loginProtocalView = loginProtocalView;
    this.tvOtherPhoneLogin = tvOtherPhoneLogin;
    this.tvPhoneBind = tvPhoneBind;
    this.tvShowPhoneNum = tvShowPhoneNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. attachToRoot false makes the call return the
    // layout's own root so bind receives the right view.
    View root = inflater.inflate(R.layout.activity_one_login_dialog, parent, false);
    // Attaching is done by hand after inflation; this needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneLoginDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, it
    // identifies exactly the view that is missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_login_title;
      ImageView ivLoginTitle = rootView.findViewById(id);
      if (ivLoginTitle == null) {
        break missingId;
      }

      id = R.id.loginProtocalView;
      LoginProtocalView loginProtocalView = rootView.findViewById(id);
      if (loginProtocalView == null) {
        break missingId;
      }

      id = R.id.tv_other_phone_login;
      TextView tvOtherPhoneLogin = rootView.findViewById(id);
      if (tvOtherPhoneLogin == null) {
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

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityOneLoginDialogBinding((ConstraintLayout) rootView, ivBack, ivLoginTitle,
          loginProtocalView, tvOtherPhoneLogin, tvPhoneBind, tvShowPhoneNum);
    }
    // The resource name makes the message readable, and the lookup order above decides which
    // missing view gets reported first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
