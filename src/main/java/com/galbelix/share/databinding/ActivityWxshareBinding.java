/*
 * Binds the activity_wxshare layout: a FrameLayout root plus a cancel image and two RelativeLayout
 * rows, exposed as public fields. inflate builds the view tree and delegates to bind. bind looks
 * up each required child by id and either returns a binding holding all three or throws, naming
 * the first one it could not find.
 */
package com.galbelix.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.galbelix.share.R;

public final class ActivityWxshareBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivCancel;

  public final RelativeLayout rlCircle;

  public final RelativeLayout rlSession;

  private ActivityWxshareBinding(FrameLayout rootView, ImageView ivCancel,
      RelativeLayout rlCircle, RelativeLayout rlSession) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rlCircle = rlCircle;
    this.rlSession = rlSession;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityWxshareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWxshareBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wxshare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWxshareBinding bind(View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, iv_cancel then rl_circle then rl_session, so id always holds
    // the one last tried. For example, if rl_circle is absent, the block exits with id =
    // R.id.rl_circle and the cancel view found earlier is discarded.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rl_circle;
      RelativeLayout rlCircle = rootView.findViewById(id);
      if (rlCircle == null) {
        break missingId;
      }

      id = R.id.rl_session;
      RelativeLayout rlSession = rootView.findViewById(id);
      if (rlSession == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must also be a FrameLayout or this
      // cast fails.
      return new ActivityWxshareBinding((FrameLayout) rootView, ivCancel, rlCircle, rlSession);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
