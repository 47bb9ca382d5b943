/*
 * Profile header that switches between a logged-in card and a not-logged-in prompt.
 * initMineHeaderData checks login state through SDLoginUserManager; when logged in it shows the
 * avatar, nickname and points, and setUserRank styles the card by member type. setUserRank also
 * caches the rank URLs, member type and mobileDes, and the click listeners registered once in
 * initView read those fields at tap time. Until setUserRank runs, the cached URLs are null and the
 * rank taps return early.
 */
package com.galbelix.mine.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.elmero.base.R;
import com.galbelix.login.bean.UserInfoBean;
import com.galbelix.login.manager.LoginLaunchManager;
import com.galbelix.mine.databinding.ViewMineHeaderBinding;
import com.galbelix.webview.utils.JumpPageUtils;
import com.zenvotia.jsbirdge.sdk.router.sdrouter.SdRouter;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDClickUtils;
import com.zenvotia.sdcommon.utils.SDImageUtils;

/**
 * description: mine header view
 *
 */
public class MineHeaderView extends ConstraintLayout {

    private ViewMineHeaderBinding viewBinding;

    /**
     * Member-center URL; an empty value makes the rank tap do nothing, including its tracking
     * call.
     */
    private String rankUrl;

    /**
     * Upgrade link, parsed into a Uri for SdRouter when the upgrade area is tapped.
     */
    private String rankJumpUrl;

    /**
     * 0 until setUserRank runs; 0 matches no styling case, and the value 3 disables the upgrade
     * tap.
     */
    private int memberTypeId = 0;

    private boolean isLogin;

    /**
     * Handed to the settings screen; null if settings opens before any logged-in data has been
     * applied.
     */
    private String mobileDes;

    public MineHeaderView(Context context) {
        super(context);
        initView();
    }

    public MineHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // true attaches the inflated layout directly to this ConstraintLayout, so the binding
        // views are its children.
        viewBinding = ViewMineHeaderBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initListener();
    }

    public void initMineHeaderData(UserInfoBean bean) {
        // Login state comes from the manager, not the bean; when it is false the bean is never
        // read.
        isLogin = SDLoginUserManager.getInstance().isLogin();
        if (isLogin == true) {
            viewBinding.groupNoLogin.setVisibility(View.GONE);
            viewBinding.bgUserRankTop.setVisibility(View.VISIBLE);
            viewBinding.tvUserRankUpgrade.setVisibility(View.VISIBLE);
            viewBinding.groupLogin.setVisibility(View.VISIBLE);

            SDImageUtils.with(getContext()).load(bean.getAvatarUrl())
                    .placeholder(R.mipmap.ic_defaule_header)
                    .error(R.mipmap.ic_defaule_header)
                    .circular()
                    .into(viewBinding.ivAvatar);

            // An empty nickname leaves the previous text in the view instead of clearing it.
            if (bean.getNickname() != null && !TextUtils.isEmpty(bean.getNickname())) {
                viewBinding.tvMineLoginNickname.setText(bean.getNickname());
            }
            setUserRank(bean);
            // The points label is rebuilt from getCreditAvailable on each call, so it is replaced
            // every time.
            viewBinding.tvMineUserPoints.setText(bean.getCreditAvailable() + " 积分");
        }else{
            showHeaderNoLoginView();
        }
    }

    public void showHeaderNoLoginView(){
        viewBinding.groupNoLogin.setVisibility(View.VISIBLE);
        viewBinding.bgUserRankTop.setVisibility(View.GONE);
        viewBinding.tvUserRankUpgrade.setVisibility(View.GONE);
        viewBinding.groupLogin.setVisibility(View.GONE);
        // Replaces any rank background set by setUserRank, so a later logged-in call with an
        // unmatched member type keeps this image.
        viewBinding.bgUserRank.setBackgroundResource(com.galbelix.mine.R.mipmap.bg_mine_not_login);
    }

    private void initListener() {
        viewBinding.ivSetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SDClickUtils.isFastClick(v.hashCode())) {
                    return;
                }

                // Navigates only when isLoginPage returns true.
                if(LoginLaunchManager.isLoginPage()) {
                    ARouter.getInstance().build("/setting/SettingActivity")
                            .withString("user_phone_des", mobileDes)
                            .navigation();
                }
            }
        });

        viewBinding.viewUserRank.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SDClickUtils.isFastClick(v.hashCode())) {
                    return;
                }
                if (TextUtils.isEmpty(rankUrl)) {
                    return;
                }
                // The tracking call below runs even when isLoginPage returns false, but not when
                // rankUrl is empty.
                if(LoginLaunchManager.isLoginPage()) {
                    ARouter.getInstance().build("/webview/WebViewActivity")
                            .withString("web_url", rankUrl)
                            .navigation();
                }
                SDTrackData.buryPointClick("132138", null);
            }
        });
        viewBinding.viewUserRankUpgrade.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SDClickUtils.isFastClick(v.hashCode())) {
                    return;
                }
                // Example: with memberTypeId 3 the tap returns here, so it neither opens a page
                // nor reports tracking.
                if (TextUtils.isEmpty(rankJumpUrl) || memberTypeId == 3) {
                    return;
                }
                if(LoginLaunchManager.isLoginPage()) {
                    // The link goes through Uri.parse, then SdRouter.parser, and JumpPageUtils
                    // opens the result.
                    JumpPageUtils.onOpenPage(getContext(),SdRouter.parser(Uri.parse(rankJumpUrl)));
                }
                SDTrackData.buryPointClick("132139", null);
            }
        });
    }

    private void setUserRank(UserInfoBean bean) {
        // A null or empty message hides the upgrade text, so the header's visible setting for it
        // is overridden here.
        if (bean.getUpgradeMemberMsg() == null || TextUtils.isEmpty(bean.getUpgradeMemberMsg())) {
            viewBinding.tvUserRankUpgrade.setVisibility(View.GONE);
        }else{
            viewBinding.tvUserRankUpgrade.setVisibility(View.VISIBLE);
            viewBinding.tvUserRankUpgrade.setText(bean.getUpgradeMemberMsg());
        }
        rankJumpUrl = bean.getUpgradeMemberJumpLink();
        rankUrl = bean.getAppMemberCenterUrl();
        memberTypeId = bean.getMemberTypeId();
        mobileDes = bean.getMobileDes();
        // Only types 1, 2 and 3 restyle the card; any other value leaves backgrounds, text colour
        // and frame as they were. Types 2 and 3 share the same avatar frame drawable.
        switch (bean.getMemberTypeId()) {
            case 1:
                viewBinding.bgUserRank.setBackgroundResource(com.galbelix.mine.R.mipmap.bg_mine_rank_gold);
                viewBinding.bgUserRankTop.setBackgroundResource(com.galbelix.mine.R.mipmap.card_mine_gold);
                viewBinding.tvUserRankUpgrade.setTextColor(getResources().getColor(com.galbelix.mine.R.color.color_904712));
                viewBinding.ivAvatarFrame.setBackgroundResource(com.galbelix.mine.R.drawable.oval_shape_c5cbff);
                break;
            case 2:
                viewBinding.bgUserRank.setBackgroundResource(com.galbelix.mine.R.mipmap.bg_mine_rank_platinum);
                viewBinding.bgUserRankTop.setBackgroundResource(com.galbelix.mine.R.mipmap.card_mine_platinum);
                viewBinding.tvUserRankUpgrade.setTextColor(getResources().getColor(com.galbelix.mine.R.color.color_0D4698));
                viewBinding.ivAvatarFrame.setBackgroundResource(com.galbelix.mine.R.drawable.oval_shape_00109f);
                break;
            case 3:
                viewBinding.bgUserRank.setBackgroundResource(com.galbelix.mine.R.mipmap.bg_mine_rank_diamonds);
                viewBinding.bgUserRankTop.setBackgroundResource(com.galbelix.mine.R.mipmap.card_mine_diamonds);
                viewBinding.tvUserRankUpgrade.setTextColor(getResources().getColor(com.galbelix.mine.R.color.color_66429C));
                viewBinding.ivAvatarFrame.setBackgroundResource(com.galbelix.mine.R.drawable.oval_shape_00109f);
                break;
        }
    }

}
