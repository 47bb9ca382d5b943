/*
 * Binds the consent panel layout to typed fields: agree and disagree texts, the content text and
 * the image. inflate creates the views and hands the root to bind. bind checks the four children
 * in a fixed order and either returns a binding whose fields are all non-null or throws, naming
 * the first id it could not find.
 */
package com.galbelix.elmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbelix.elmero.R;

/**
 * Holds the four views of R.layout.view_splash_protocol.
 */
public final class ViewSplashProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView splashProtoAgree;

  @NonNull
  public final TextView splashProtoContent;

  @NonNull
  public final ImageView splashProtoImg;

  @NonNull
  public final TextView splashProtoNoAgree;

  private ViewSplashProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView splashProtoAgree, @NonNull TextView splashProtoContent,
      @NonNull ImageView splashProtoImg, @NonNull TextView splashProtoNoAgree) {
    this.rootView = rootView;
    this.splashProtoAgree = splashProtoAgree;
    this.splashProtoContent = splashProtoContent;
    this.splashProtoImg = splashProtoImg;
    this.splashProtoNoAgree = splashProtoNoAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; the attach step below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_splash_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashProtocolBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing child; e.g.
    // if agree and content are found but the image is not, the message names splash_proto_img and
    // splash_proto_no_agree is never looked up.
    missingId: {
      id = R.id.splash_proto_agree;
      TextView splashProtoAgree = rootView.findViewById(id);
      if (splashProtoAgree == null) {
        break missingId;
      }

      id = R.id.splash_proto_content;
      TextView splashProtoContent = rootView.findViewById(id);
      if (splashProtoContent == null) {
        break missingId;
      }

      id = R.id.splash_proto_img;
      ImageView splashProtoImg = rootView.findViewById(id);
      if (splashProtoImg == null) {
        break missingId;
      }

      id = R.id.splash_proto_no_agree;
      TextView splashProtoNoAgree = rootView.findViewById(id);
      if (splashProtoNoAgree == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new ViewSplashProtocolBinding((ConstraintLayout) rootView, splashProtoAgree,
          splashProtoContent, splashProtoImg, splashProtoNoAgree);
    }
    // Single failure path shared by every break above; getResourceName turns the id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
