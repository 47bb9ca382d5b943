/*
 * Binds the layout_hot_professional_login layout: bind checks seven child views by id in a fixed
 * order and builds the binding only when all are present. Otherwise it throws with the first
 * missing id. The root ConstraintLayout is exposed twice, once through getRoot and once as
 * clProfessionalLogin, because both fields hold the same object. inflate only adds an optional
 * parent and attach step before bind.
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
import androidx.viewbinding.ViewBinding;

import com.galbelix.base.widget.flow.FlowListView;
import com.galbelix.home.R;

public final class LayoutHotProfessionalLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root view itself rather than
   * from a lookup, so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout clProfessionalLogin;

  @NonNull
  public final FlowListView flProfessionalTag;

  @NonNull
  public final ImageView itemIvProfessionalTag;

  @NonNull
  public final ImageView ivProfessionalLoginHead;

  @NonNull
  public final TextView tvProfessionalLoginDesc;

  @NonNull
  public final TextView tvProfessionalLoginFree;

  @NonNull
  public final TextView tvProfessionalLoginName;

  @NonNull
  public final View viewProfessionalLoginFree;

  private LayoutHotProfessionalLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProfessionalLogin, @NonNull FlowListView flProfessionalTag,
      @NonNull ImageView itemIvProfessionalTag, @NonNull ImageView ivProfessionalLoginHead,
      @NonNull TextView tvProfessionalLoginDesc, @NonNull TextView tvProfessionalLoginFree,
      @NonNull TextView tvProfessionalLoginName, @NonNull View viewProfessionalLoginFree) {
    this.rootView = rootView;
    this.clProfessionalLogin = clProfessionalLogin;
    this.flProfessionalTag = flProfessionalTag;
    this.itemIvProfessionalTag = itemIvProfessionalTag;
    this.ivProfessionalLoginHead = ivProfessionalLoginHead;
    this.tvProfessionalLoginDesc = tvProfessionalLoginDesc;
    this.tvProfessionalLoginFree = tvProfessionalLoginFree;
    this.tvProfessionalLoginName = tvProfessionalLoginName;
    this.viewProfessionalLoginFree = viewProfessionalLoginFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotProfessionalLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true; the view is inflated against parent
   * for layout params and then added manually.
   */
  @NonNull
  public static LayoutHotProfessionalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hot_professional_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotProfessionalLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Casting the root first means a root of another type throws ClassCastException before any
      // child lookup runs, unlike the other bindings, which cast at the return.
      ConstraintLayout clProfessionalLogin = (ConstraintLayout) rootView;

      // From here each lookup sets id before searching; if, say, tv_professional_login_desc is
      // missing after the three earlier views were found, the break carries that id to the throw
      // and the last three views are never searched.
      id = R.id.fl_professional_tag;
      FlowListView flProfessionalTag = rootView.findViewById(id);
      if (flProfessionalTag == null) {
        break missingId;
      }

      id = R.id.item_iv_professional_tag;
      ImageView itemIvProfessionalTag = rootView.findViewById(id);
      if (itemIvProfessionalTag == null) {
        break missingId;
      }

      id = R.id.iv_professional_login_head;
      ImageView ivProfessionalLoginHead = rootView.findViewById(id);
      if (ivProfessionalLoginHead == null) {
        break missingId;
      }

      id = R.id.tv_professional_login_desc;
      TextView tvProfessionalLoginDesc = rootView.findViewById(id);
      if (tvProfessionalLoginDesc == null) {
        break missingId;
      }

      id = R.id.tv_professional_login_free;
      TextView tvProfessionalLoginFree = rootView.findViewById(id);
      if (tvProfessionalLoginFree == null) {
        break missingId;
      }

      id = R.id.tv_professional_login_name;
      TextView tvProfessionalLoginName = rootView.findViewById(id);
      if (tvProfessionalLoginName == null) {
        break missingId;
      }

      id = R.id.view_professional_login_free;
      View viewProfessionalLoginFree = rootView.findViewById(id);
      if (viewProfessionalLoginFree == null) {
        break missingId;
      }

      // Both root arguments are the same view, so code that changes clProfessionalLogin also
      // changes what getRoot returns.
      return new LayoutHotProfessionalLoginBinding((ConstraintLayout) rootView, clProfessionalLogin,
          flProfessionalTag, itemIvProfessionalTag, ivProfessionalLoginHead,
          tvProfessionalLoginDesc, tvProfessionalLoginFree, tvProfessionalLoginName,
          viewProfessionalLoginFree);
    }
    // getResourceName converts the failing id to its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
