/*
 * Wraps the view_mine_header layout, a ConstraintLayout root and sixteen child views, in one
 * object of final fields. inflate creates the tree and hands its root to bind, and bind can also
 * be called on a tree that already exists. bind resolves the ids one after another in a fixed
 * order and stops at the first one findViewById cannot find. It then throws a NullPointerException
 * naming that id, so a returned instance has no null field.
 */
package com.galbelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galbelix.mine.R;

public final class ViewMineHeaderBinding implements ViewBinding {
  /**
   * Root that bind searched under; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgUserRank;

  @NonNull
  public final ImageView bgUserRankTop;

  /**
   * groupLogin and groupNoLogin are ConstraintLayout Groups: setting one's visibility applies to
   * every view it references, so each set of views can be shown or hidden with a single call.
   */
  @NonNull
  public final Group groupLogin;

  @NonNull
  public final Group groupNoLogin;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUserRank;

  @NonNull
  public final TextView tvMineLogin;

  @NonNull
  public final TextView tvMineLoginNickname;

  @NonNull
  public final TextView tvMineLoginTip;

  @NonNull
  public final TextView tvMineUserCenter;

  @NonNull
  public final TextView tvMineUserPoints;

  @NonNull
  public final TextView tvUserRankUpgrade;

  /**
   * viewUserRank and viewUserRankUpgrade are typed only as View, so they accept any element class
   * in the layout and give callers only the base View API.
   */
  @NonNull
  public final View viewUserRank;

  @NonNull
  public final View viewUserRankUpgrade;

  /**
   * Private; bind is the sole caller and reaches it only after all sixteen lookups have succeeded.
   */
  private ViewMineHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgUserRank,
      @NonNull ImageView bgUserRankTop, @NonNull Group groupLogin, @NonNull Group groupNoLogin,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivSetting,
      @NonNull ImageView ivUserRank, @NonNull TextView tvMineLogin,
      @NonNull TextView tvMineLoginNickname, @NonNull TextView tvMineLoginTip,
      @NonNull TextView tvMineUserCenter, @NonNull TextView tvMineUserPoints,
      @NonNull TextView tvUserRankUpgrade, @NonNull View viewUserRank,
      @NonNull View viewUserRankUpgrade) {
    this.rootView = rootView;
    this.bgUserRank = bgUserRank;
    this.bgUserRankTop = bgUserRankTop;
    this.groupLogin = groupLogin;
    this.groupNoLogin = groupNoLogin;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivSetting = ivSetting;
    this.ivUserRank = ivUserRank;
    this.tvMineLogin = tvMineLogin;
    this.tvMineLoginNickname = tvMineLoginNickname;
    this.tvMineLoginTip = tvMineLoginTip;
    this.tvMineUserCenter = tvMineUserCenter;
    this.tvMineUserPoints = tvMineUserPoints;
    this.tvUserRankUpgrade = tvUserRankUpgrade;
    this.viewUserRank = viewUserRank;
    this.viewUserRankUpgrade = viewUserRankUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with a null parent, so the root's layout_ attributes yield no LayoutParams
   * and defaults apply when it is later added to a container.
   */
  @NonNull
  public static ViewMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the header layout's own root, which is what bind needs. The
    // parent, if present, only builds the root's LayoutParams before the manual addView.
    View root = inflater.inflate(R.layout.view_mine_header, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out skips the return, so the lines after the block that build the error run only
    // when a lookup failed; id then holds that lookup's id.
    missingId: {
      // The fixed order decides which id is reported: if bg_user_rank_top and view_user_rank were
      // both absent, only bg_user_rank_top would be named, because it is checked first.
      id = R.id.bg_user_rank;
      ImageView bgUserRank = rootView.findViewById(id);
      if (bgUserRank == null) {
        break missingId;
      }

      id = R.id.bg_user_rank_top;
      ImageView bgUserRankTop = rootView.findViewById(id);
      if (bgUserRankTop == null) {
        break missingId;
      }

      id = R.id.group_login;
      Group groupLogin = rootView.findViewById(id);
      if (groupLogin == null) {
        break missingId;
      }

      id = R.id.group_no_login;
      Group groupNoLogin = rootView.findViewById(id);
      if (groupNoLogin == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      ImageView ivAvatarFrame = rootView.findViewById(id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_user_rank;
      ImageView ivUserRank = rootView.findViewById(id);
      if (ivUserRank == null) {
        break missingId;
      }

      id = R.id.tv_mine_login;
      TextView tvMineLogin = rootView.findViewById(id);
      if (tvMineLogin == null) {
        break missingId;
      }

      id = R.id.tv_mine_login_nickname;
      TextView tvMineLoginNickname = rootView.findViewById(id);
      if (tvMineLoginNickname == null) {
        break missingId;
      }

      id = R.id.tv_mine_login_tip;
      TextView tvMineLoginTip = rootView.findViewById(id);
      if (tvMineLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_mine_user_center;
      TextView tvMineUserCenter = rootView.findViewById(id);
      if (tvMineUserCenter == null) {
        break missingId;
      }

      id = R.id.tv_mine_user_points;
      TextView tvMineUserPoints = rootView.findViewById(id);
      if (tvMineUserPoints == null) {
        break missingId;
      }

      id = R.id.tv_user_rank_upgrade;
      TextView tvUserRankUpgrade = rootView.findViewById(id);
      if (tvUserRankUpgrade == null) {
        break missingId;
      }

      id = R.id.view_user_rank;
      View viewUserRank = rootView.findViewById(id);
      if (viewUserRank == null) {
        break missingId;
      }

      id = R.id.view_user_rank_upgrade;
      View viewUserRankUpgrade = rootView.findViewById(id);
      if (viewUserRankUpgrade == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout, or this cast throws
      // ClassCastException after every lookup has passed.
      return new ViewMineHeaderBinding((ConstraintLayout) rootView, bgUserRank, bgUserRankTop,
          groupLogin, groupNoLogin, ivAvatar, ivAvatarFrame, ivSetting, ivUserRank, tvMineLogin,
          tvMineLoginNickname, tvMineLoginTip, tvMineUserCenter, tvMineUserPoints,
          tvUserRankUpgrade, viewUserRank, viewUserRankUpgrade);
    }
    // getResourceName maps the int id back to its package:type/entry name, so the message shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
