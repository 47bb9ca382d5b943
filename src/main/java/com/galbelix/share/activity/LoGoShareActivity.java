/*
 * Shows a bottom share panel and hands the chosen target to ShareUtils. A caller starts it through
 * one of the static startActivity methods, which pack the share type, title, description and
 * applet flag into a Bundle stored under the extra "bundle". initData reads that Bundle back and
 * takes the link and image from static fields on LgBaseApplication. Only after that does it attach
 * the click listeners. Each share click dispatches on the share type string and then closes the
 * panel through finishSelf.
 */
package com.galbelix.share.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galbelix.base.activity.BaseActivity;
import com.galbelix.base.application.LgBaseApplication;
import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.base.utils.StatusBarUtil;
import com.galbelix.share.R;
import com.galbelix.share.databinding.ActivityWxshareBinding;
import com.galbelix.share.utils.ShareUtils;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDClickUtils;

public class LoGoShareActivity extends BaseActivity<ActivityWxshareBinding, BasePresenter> {
    private String mWebUrl;
    private boolean isApplet;
    private String mTitle;
    private String mDescription;
    private String mImgUrl;
    private String mShareType;

    @Override
    protected ActivityWxshareBinding getViewBinding() {
        return ActivityWxshareBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initView() {
        // Tints the status bar with color_CC000000 before the base view setup runs.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_CC000000));
        StatusBarUtil.setLightMode(this);
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the Bundle no field is filled and initListener is never called, so neither the
        // cancel button nor the share rows respond.
        if (bundle == null) {
            return;
        }

        // Link and image come from static fields on LgBaseApplication, so they must be set there
        // before launch; the webUrl and imgUrl that startActivity puts into the Bundle are not
        // read here.
        mWebUrl = LgBaseApplication.shareWebUrl;
        mTitle = bundle.getString("title", "");
        mDescription = bundle.getString("description", "");
        mImgUrl = LgBaseApplication.shareBase64ImageUrl;
        isApplet = bundle.getBoolean("applet");
        // Applet shares hide the circle row; the circle listener has no "applets" case.
        if (isApplet) {
            findViewById(R.id.rl_circle).setVisibility(View.GONE);
        }
        // A missing key yields an empty string, which matches no case in either click handler, so
        // a click then only closes the panel.
        mShareType = bundle.getString("share_type", "");
        // An empty or missing description is replaced by a fixed default text, so the share calls
        // never receive an empty description.
        if (TextUtils.isEmpty(mDescription)) {
            mDescription = "点击查看详情";
        }
        initListener();
    }

    private void initListener() {
        viewBinding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick is keyed by the view's hash code, so rapid repeat taps on the same
                // row are dropped.
                if (SDClickUtils.isFastClick(v.hashCode())) return;
                finishSelf();
            }
        });
        viewBinding.rlSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SDClickUtils.isFastClick(v.hashCode())) return;

                // A type other than web, picture or applets shares nothing, but the panel still
                // closes.
                switch (mShareType) {
                    case "web":
                        ShareUtils.shareWxChat(mWebUrl, mTitle, mDescription, mImgUrl);
                        break;
                    case "picture":
                        ShareUtils.shareWxChatPicture(mWebUrl, mImgUrl);
                        break;
                    case "applets":
                        ShareUtils.shareWxApplet(mWebUrl, mTitle, mDescription, mImgUrl);
                        break;
                }
                finishSelf();
            }
        });
        viewBinding.rlCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SDClickUtils.isFastClick(v.hashCode())) return;


                // Only web and picture are handled here. The tracking event below is sent for
                // every click that passes the fast-click check, whatever the type.
                switch (mShareType) {
                    case "web":
                        ShareUtils.shareWxCircle(mWebUrl, mTitle, mDescription, mImgUrl);
                        break;
                    case "picture":
                        ShareUtils.shareWxCircle(mWebUrl, mImgUrl);
                        break;
                }
                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams()
                        .addParam("title", mTitle);
                SDTrackData.buryPointClick("103161", params);
                finishSelf();
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        // This screen uses no presenter.
        return null;
    }

    /**
     * Skips finish when the activity is already finishing, for example when a second click lands
     * before the first close completes.
     */
    private void finishSelf() {
        if (isFinishing()) return;
        finish();
    }

    /**
     * 启动自己，显示分享面板
     *
     * @param context
     * @param webUrl 分享的链接
     * @param title 分享的标题
     * @param description 分享的描述
     * @param imgUrl 分享的图片链接
     * @param isApplet 是否为小程序分享
     */
    public static void startActivity(Activity context, String webUrl, String title, String description, String imgUrl, boolean isApplet) {
        // The share type follows the applet flag: "applets" for applet shares, "web" otherwise.
        Intent intent = new Intent(context, LoGoShareActivity.class);
        // The keys are ShareActivity constants whose values match the literals that initData
        // reads.
        Bundle bundle = new Bundle();
        bundle.putString(ShareActivity.KEY_SHARE_TYPE, isApplet ? "applets" : "web");
        bundle.putString(ShareActivity.KEY_WEB_URL, webUrl);
        bundle.putString(ShareActivity.KEY_TITLE, title);
        bundle.putString(ShareActivity.KEY_DESCRIPTION, description);
        bundle.putString(ShareActivity.KEY_IMG_URL, imgUrl);
        bundle.putBoolean(ShareActivity.KEY_APPLET, isApplet);
        intent.putExtra("bundle", bundle);
        // The result arrives in the caller's onActivityResult under SHARE_REQUEST_CODE (2), and
        // the panel slides in with bottom_in.
        context.startActivityForResult(intent, ShareActivity.SHARE_REQUEST_CODE);
        context.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    /**
     * Variant with an explicit share type. It stores only the type, title and description, so
     * applet reads as false and the circle row stays visible.
     */
    public static void startActivity(Activity context, String shareType, String webUrl, String title, String description, String imgUrl) {

        Intent intent = new Intent(context, LoGoShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ShareActivity.KEY_SHARE_TYPE, shareType);
        bundle.putString(ShareActivity.KEY_TITLE, title);
        bundle.putString(ShareActivity.KEY_DESCRIPTION, description);

        intent.putExtra("bundle", bundle);
        context.startActivityForResult(intent, ShareActivity.SHARE_REQUEST_CODE);
        context.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }
}
