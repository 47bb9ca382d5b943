/*
 * Performs Weixin friend, moments and mini-program shares. shareDispose() creates a WXHelper from
 * the config on first use, stops if Weixin is not installed, and otherwise loads the share image;
 * executeShare() then builds a ShareEntity from the bean and sends it through the helper. The
 * callback reports back to the attached ShareActivity by setting a result and finishing it, or by
 * notifying the Weixin share provider. detachView() releases the helper, which ends any pending
 * share.
 */
package com.galbelix.share.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.galbelix.base.application.LgBaseApplication;
import com.galbelix.base.constant.AppConstant;
import com.galbelix.share.R;
import com.galbelix.share.bean.ShareEntity;
import com.galbelix.share.bean.WChatInfoBean;
import com.galbelix.share.helper.WXHelper;
import com.galbelix.share.impl.WXShareCallback;
import com.galbelix.share.provider.ProviderManager;
import com.galbelix.share.provider.iprovider.IWXShareProvider;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.sdcommon.view.SDToastUtils;

/**
 * 微信分享 Presenter & 微信小程序分享 Presenter
 */
public class WChatPresenter extends BaseSharePresenter {
    /**
     * 微信配置参数
     */
    private WChatInfoBean wxInfo;
    /**
     * 微信帮助类
     */
    private WXHelper wxHelper;

    /**
     * wxInfo must be non-null before share() is used, because shareDispose() reads appID and
     * reqState from it.
     */
    public WChatPresenter(WChatInfoBean wxInfo) {
        this.wxInfo = wxInfo;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (wxHelper != null) {
            wxHelper.onDestroy();
            // Clearing the field makes a late image callback return early in executeShare().
            wxHelper = null;
        }
    }

    /**
     * 组装分享微信网页时的数据
     * <p>
     * shareType:
     * 1、微信好友
     * 2、朋友圈
     * 3、小程序
     *
     * @param shareType          分享类型
     * @param webUrl             微信分享链接
     * @param imgBytes           分享的图片
     * @param default_img        默认图片资源，不为0时优先使用
     * @param shareTitle         分享标题
     * @param shareDescribe      分享描述
     * @param softwareOriginalId 微信小程序ID
     * @return
     */
    public static ShareEntity createWebPageInfo(int shareType, String webUrl, byte[] imgBytes, int default_img, String shareTitle, String shareDescribe, String softwareOriginalId) {
        // A non-zero default_img takes priority over imgBytes. A null or empty byte array adds no
        // image key at all.
        ShareEntity shareEntity = new ShareEntity(shareType);
        //微信分享类型
        ShareEntity.addParams(shareEntity.getParams(), "key_wx_type", 1);
        //微信分享url
        ShareEntity.addParams(shareEntity.getParams(), "key_wx_web_url", webUrl);
        ShareEntity.addParams(shareEntity.getParams(), "key_wx_title", shareTitle);
        ShareEntity.addParams(shareEntity.getParams(), "key_wx_summary", shareDescribe);
        ShareEntity.addParams(shareEntity.getParams(), "key_wx_original_id", softwareOriginalId);
        if (default_img != 0) {
            ShareEntity.addParams(shareEntity.getParams(), "key_wx_img_res", default_img);
        } else if (imgBytes != null && imgBytes.length != 0) {
            ShareEntity.addParams(shareEntity.getParams(), "key_wx_img_byte_array", imgBytes);
        }
        return shareEntity;
    }

    private void executeShare(byte[] imgByte) {
        // Null when detachView() ran while the image was loading; the share is then dropped.
        if (wxHelper == null) {
            return;
        }
        boolean isShareZone = shareBean.isZone;
        boolean isApplet = shareBean.isApplet;
        String shareDescription = shareBean.getDescription();
        // An empty description falls back to the share_description string resource.
        if (TextUtils.isEmpty(shareDescription))
            shareDescription = LgBaseApplication.getInstance().getResources().getString(R.string.share_description);

        int type = isShareZone ? ShareEntity.TYPE_CIRCLE : ShareEntity.TYPE_SESSION;
        // The applet flag wins over the moments flag: isZone true with isApplet true gives
        // TYPE_APPLET.
        if (isApplet) {
            type = ShareEntity.TYPE_APPLET;
        }
        ShareEntity shareEntity;
        // Usable bytes are sent as image data; otherwise the default resource ID is passed and
        // createWebPageInfo stores that instead.
        if (imgByte != null && imgByte.length > 0) {
            shareEntity = createWebPageInfo(type, shareBean.getWebUrl(), imgByte, 0, shareBean.getTitle(), shareDescription, shareBean.getOriginalId());
        } else {
            shareEntity = createWebPageInfo(type, shareBean.getWebUrl(), null, AppConstant.DEFAULT_IMG_RESOURCE, shareBean.getTitle(), shareDescription, shareBean.getOriginalId());
        }
        wxHelper.share(new WXShareCallback() {
            @Override
            public void shareSuccess() {
                // A case ID with a logged-in user hands the result to the provider along with the
                // activity; this branch sets no result and does not finish the activity here.
                if (!TextUtils.isEmpty(shareBean.getCaseID()) && SDLoginUserManager.getInstance().isLogin()) {
                    IWXShareProvider wxProvider = ProviderManager.getInstance().getWXShareProvider();
                    wxProvider.shareSucceed(getView(), shareBean.getCaseID());
                } else if (!getView().isFinishing()) {
                    getView().setResult(Activity.RESULT_OK);
                    getView().finish();
                }
            }

            @Override
            public void socialError(String msg) {
                // Any failure shows the message, returns the failed result code and closes the
                // activity.
                SDToastUtils.show(msg);
                getView().setResult(AppConstant.ACTIVITY_RESULT_SHARE_FAILED);
                getView().finish();
            }
        }, shareEntity);
    }


    /**
     * 分享图片加载完成
     *
     * @param imgBytes
     */
    @Override
    protected void shareImgLoadFinish(byte[] imgBytes) {
        executeShare(imgBytes);
    }

    /**
     * 执行分享
     */
    @Override
    protected void shareDispose() {
        if (wxHelper == null) {
            wxHelper = new WXHelper(wxInfo.appID, wxInfo.reqState);
        }
        // Without Weixin installed the call returns silently, with no callback and no result set.
        if (!wxHelper.wxInstalled()) {
            // 未安装微信时不分享
            return;
        }
        // 执行图片加载，加载完在去分享
        initShareImg();
    }

    @Override
    public void init() {

    }

}
