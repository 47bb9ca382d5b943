/*
 * Entry point for sharing: a Builder collects Weixin config and an ID, and build() creates one
 * process-wide ShareManager that owns a WChatPresenter. Callers then use getInstance().share(type,
 * bean), which sets target flags on the bean and hands it to the presenter chosen for the type.
 * The first build() fixes the instance, and getInstance() before any build() throws.
 */
package com.galbelix.share.manager;

import com.galbelix.base.oberver.NetWorkStateOberver;
import com.galbelix.share.bean.ShareBean;
import com.galbelix.share.bean.WChatInfoBean;
import com.galbelix.share.impl.Function;
import com.galbelix.share.presenter.WChatPresenter;
import com.zenvotia.sdcommon.utils.SDLogUtils;

import java.util.Objects;

/**
 * 分享模块的入口
 */
public class ShareManager {

    private static final String TAG = ShareManager.class.getSimpleName();
    /**
     * 分享微信好友
     */
    public static final int TYPE_SHARE_WX_FRIEND = 1;
    /**
     * 分享朋友圈
     */
    public static final int TYPE_SHARE_WX_CIRCLE = 2;
    /**
     * qq分享好友
     */
    public static final int TYPE_SHARE_QQ_FRIEND = 3;
    /**
     * qq分享空间
     */
    public static final int TYPE_SHARE_QQ_ZONE = 4;
    /**
     * 分享微信小程序
     */
    public static final int TYPE_SHARE_APPLET = 5;
    
    public static class Builder {

        private WChatInfoBean wxInfo;
        private String qqID;

        public Builder() {
        }

        public Builder setWxInfo(WChatInfoBean wxInfo) {
            this.wxInfo = wxInfo;
            return this;
        }

        public Builder setQQID(String qqID) {
            this.qqID = qqID;
            return this;
        }

        /**
         * Only the first build() in the process takes effect; later calls return without applying
         * their settings, because createInstance keeps the existing instance.
         */
        public void build() {
            ShareManager.createInstance(this);
        }
    }

    private WChatPresenter wxPresenter;
    private static volatile ShareManager instance;

    private ShareManager(Builder builder) {
        if (builder.wxInfo != null) {
            setWxInfo(builder.wxInfo);
        }
        if (builder.qqID != null) {
            setQQInfo(builder.qqID);
        }
    }

    private static ShareManager createInstance(Builder builder) {
        if (instance == null) {
            // Double-checked locking on a shared class object; the volatile field lets the
            // unlocked first check see a fully built instance.
            synchronized (NetWorkStateOberver.class) {
                if (instance == null) {
                    instance = new ShareManager(builder);
                }
            }
        }
        return instance;
    }

    public static ShareManager getInstance() {
        // Throws NullPointerException with this message until a Builder has called build().
        Objects.requireNonNull(instance, "没有注册SDK，请使用ShareManager.Builder进行初始化");
        return instance;
    }

    /**
     * Runs only when the Builder had wxInfo; otherwise wxPresenter stays null and share() logs an
     * error.
     */
    private void setWxInfo(WChatInfoBean wxInfo) {
        wxPresenter = new WChatPresenter(wxInfo);
        wxPresenter.init();
    }
    
    public WChatPresenter getWxPresenter() {
        return wxPresenter;
    }

    private void setQQInfo(String id) {
        
    }

    /**
     * 执行分享
     * @param type wxfriend,wxcircle,qqfriend,qqzone,applet
     */
    public void share(int type, ShareBean shareBean) {
        // A null bean or a zero type is dropped without logging.
        if (shareBean == null || type == 0) return;
        Function function = null;
        switch (type){
            case TYPE_SHARE_WX_FRIEND:
                function = wxPresenter;
                break;
            case TYPE_SHARE_WX_CIRCLE:
                // Sets the flag on the caller's own bean, so after a type 2 call that object keeps
                // isZone true.
                shareBean.isZone = true;
                function = wxPresenter;
                break;
            case TYPE_SHARE_QQ_FRIEND:
                break;
            case TYPE_SHARE_QQ_ZONE:
                shareBean.isZone = true;
                break;
            case TYPE_SHARE_APPLET:
                shareBean.isApplet = true;
                function = wxPresenter;
                break;
        }

        // Reached when the type matched no case that picks a handler, or no wxInfo was registered
        // so wxPresenter is null.
        if (function == null){
            SDLogUtils.e(TAG, "使用分享功能需要先注册sdk");
            return;
        }
        function.share(shareBean);
    }
}
