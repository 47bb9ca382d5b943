/*
 * Binds the layout_login_protocal layout, whose root is a LinearLayout, not the ConstraintLayout
 * used by the other bindings. It exposes six required child views as typed final fields. Either
 * inflate overload builds the tree and passes its root to bind, which finds each id in a fixed
 * order. bind returns a binding only when all are present and throws a NullPointerException naming
 * the first missing id otherwise.
 */
package com.elmero.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmero.login.R;

public final class LayoutLoginProtocalBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout, so getRoot returns a LinearLayout and bind requires the
   * layout root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flProtocalImg;

  @NonNull
  public final LinearLayout loginAgreementOperator;

  @NonNull
  public final ImageView protocalImg;

  @NonNull
  public final TextView protocalPrivate;

  @NonNull
  public final TextView protocalVip;

  @NonNull
  public final TextView thirdAgreeUrlPrivate;

  /**
   * Private, so a binding can only come from bind once every one of its six views has been found.
   */
  private LayoutLoginProtocalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flProtocalImg, @NonNull LinearLayout loginAgreementOperator,
      @NonNull ImageView protocalImg, @NonNull TextView protocalPrivate,
      @NonNull TextView protocalVip, @NonNull TextView thirdAgreeUrlPrivate) {
    this.rootView = rootView;
    this.flProtocalImg = flProtocalImg;
    this.loginAgreementOperator = loginAgreementOperator;
    this.protocalImg = protocalImg;
    this.protocalPrivate = protocalPrivate;
    this.protocalVip = protocalVip;
    this.thirdAgreeUrlPrivate = thirdAgreeUrlPrivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginProtocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginProtocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachToRoot false keeps the returned view as
    // this layout's root.
    View root = inflater.inflate(R.layout.layout_login_protocal, parent, false);
    // Attaching happens here rather than in the inflater; a null parent with attachToParent true
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginProtocalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to the failed view; falling through to the return
    // means all six were found.
    missingId: {
      id = R.id.fl_protocal_img;
      FrameLayout flProtocalImg = rootView.findViewById(id);
      if (flProtocalImg == null) {
        break missingId;
      }

      id = R.id.login_agreement_operator;
      LinearLayout loginAgreementOperator = rootView.findViewById(id);
      if (loginAgreementOperator == null) {
        break missingId;
      }

      id = R.id.protocal_img;
      ImageView protocalImg = rootView.findViewById(id);
      if (protocalImg == null) {
        break missingId;
      }

      id = R.id.protocal_private;
      TextView protocalPrivate = rootView.findViewById(id);
      if (protocalPrivate == null) {
        break missingId;
      }

      id = R.id.protocal_vip;
      TextView protocalVip = rootView.findViewById(id);
      if (protocalVip == null) {
        break missingId;
      }

      id = R.id.third_agree_url_private;
      TextView thirdAgreeUrlPrivate = rootView.findViewById(id);
      if (thirdAgreeUrlPrivate == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutLoginProtocalBinding((LinearLayout) rootView, flProtocalImg,
          loginAgreementOperator, protocalImg, protocalPrivate, protocalVip, thirdAgreeUrlPrivate);
    }
    // The id is reported by its resource name; for example, a missing fl_protocal_img is named
    // even if every later view is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
