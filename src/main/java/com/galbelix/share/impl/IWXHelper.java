package com.galbelix.share.impl;

import com.galbelix.share.bean.PayInfoEntity;
import com.galbelix.share.bean.ShareEntity;

/**
 * Contract for the WeChat share, pay, login and mini-program calls. onDestroy ends the use of an
 * instance and releases its resources.
 */
public interface IWXHelper {

    /**
     * 业务结束要释放所有的资源
     */
    void onDestroy();

    /**
     * 分享到微信的接口
     *
     * @param callback
     * @param shareEntity
     */
    void share(WXShareCallback callback, ShareEntity shareEntity);

    /**
     * 微信支付接口
     *
     * @param payInfoBean
     */
    void wxPay(PayInfoEntity.PayInfoBean payInfoBean);

    /**
     * 微信小程序分享
     *
     * @param user
     * @param path
     * @param shareEntity
     */
    void wxMiniProgramShare(String user, String path, ShareEntity shareEntity);

    /**
     * 微信登录
     */
    void loginToWx();

    /**
     * 打开微信小程序
     * @param programId 小程序id
     * @param path 小程序页面路径
     */
    void wxLaunchMiniProgram(String programId, String path);
}
