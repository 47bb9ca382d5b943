/*
 * Wraps the WeChat OpenSDK API for login, web-page and mini-program sharing, payment, launching a
 * mini program and opening a web page. The constructor creates the API with the given app id,
 * registers it, and subscribes the instance to the default EventBus. Share results posted as
 * ShareEvent then reach the callback stored by share; onDestroy clears that callback and
 * unregisters. Each public action first checks that WeChat is installed, showing a toast and doing
 * nothing if it is not, then builds its request and sends it through the shared api.
 */
package com.galbelix.share.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.galbelix.base.application.LgBaseApplication;
import com.galbelix.base.constant.AppConstant;
import com.galbelix.base.utils.GlideUtils;
import com.galbelix.share.R;
import com.galbelix.share.bean.PayInfoEntity;
import com.galbelix.share.bean.ShareEntity;
import com.galbelix.share.event.ShareEvent;
import com.galbelix.share.impl.IWXHelper;
import com.galbelix.share.impl.WXShareCallback;
import com.zenvotia.sdcommon.view.SDToastUtils;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *Describe:微信封装：登录、分享、支付、拉起小程序。
 * appId 由外部传入。
 */
public class WXHelper implements IWXHelper  {
    //登录请求
    private SendAuth.Req req;

    /**
     * Created once in the constructor and used by every request and every install check.
     */
    private  IWXAPI api;

    //登录请求的 state 标识，由外部传入，用于确认回调对应的是同一个请求
    private String mReqstate;
    private WXShareCallback shareCallback;

    /**
     * The state is stored before the app id check, but a null or empty appid throws before the API
     * is created or the instance is registered with EventBus, so no unregister is needed on that
     * path.
     */
    public WXHelper(String appid,String mReqState){
        this.mReqstate = mReqState;
        if (TextUtils.isEmpty(appid)){
            throw new RuntimeException("Wechat's appId or appSecret is empty!");
        }
        api = WXAPIFactory.createWXAPI(LgBaseApplication.getInstance(),appid,true);
        //将应用注册到微信
        api.registerApp(appid);
        //这里注册现在是为了监听分享的回调
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread. Results that arrive before share has set a callback, or after
     * onDestroy has cleared it, are dropped. STATE_SHARE_CANCEL and any other code trigger
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareEvent event){
        if (shareCallback == null || event ==null) {
            return;
        }
        if (event.shareState == ShareEvent.STATE_SHARE_SUCCEED){
            shareCallback.shareSuccess();
        }else if (event.shareState == ShareEvent.STATE_SHARE_FAILED){
            //分享失败
            shareCallback.socialError("分享失败");
        }

    }

    @Override
    public void loginToWx() {
        if(!wxInstalled()) return;
        // A new request is built on each call and kept in the req field, replacing any earlier
        // one.
        req= new SendAuth.Req();
        req.scope="snsapi_userinfo";
        req.state=mReqstate;
        api.sendReq(req);

    }

    @Override
    public void onDestroy() {
        shareCallback = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void share(WXShareCallback shareCallback,ShareEntity entity) {
        // The callback is stored before the install check, so it stays set even when WeChat is
        // missing and nothing is sent.
        this.shareCallback = shareCallback;
        if(!wxInstalled()) return;
        if (entity.getType() == ShareEntity.TYPE_APPLET){
            //小程序的分享
            Bundle bundle = entity.getParams();
            // The original id and page path are read from the params, and key_wx_web_url serves
            // both as the page path and as the fallback web link. With null params, nothing is
            // sent and no callback fires.
            if (bundle!=null){
                wxMiniProgramShare(bundle.getString("key_wx_original_id"),
                        bundle.getString("key_wx_web_url"),entity);
            }
            return;
        }
        // Any type other than TYPE_APPLET and TYPE_CIRCLE is shared to a chat session.
        Boolean shareToTimeline = entity.getType() == ShareEntity.TYPE_CIRCLE;

        //朋友圈分享所需的最低微信 SDK 版本
        if(shareToTimeline!=null && shareToTimeline && api.getWXAppSupportAPI() < 553779201){
            if (this.shareCallback!=null){
                this.shareCallback.socialError(LgBaseApplication.getInstance().getString(R.string.social_wx_version_low_error));
            }
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = createMessage(req, entity.getParams());
        // When addWeb reports failure, createMessage returns null, and nothing is sent or reported
        // to the callback.
        if(req.message==null) return;
        req.scene=shareToTimeline? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }

    @Override
    public void wxPay(PayInfoEntity.PayInfoBean payInfoBean) {
        if(!wxInstalled()) return;
        // Fields are copied one to one from payInfoBean with no checks; a null payInfoBean throws
        // only after the install check has passed.
        PayReq request = new PayReq();
        request.appId = payInfoBean.getAppId();
        request.partnerId = payInfoBean.getPartnerId();
        request.prepayId= payInfoBean.getPrepayId();
        request.nonceStr= payInfoBean.getNonceStr();
        request.timeStamp= payInfoBean.getTimeStamp();
        request.packageValue = payInfoBean.getPackageValue();
        request.sign= payInfoBean.getSign();
        api.sendReq(request);
    }

    @Override
    public void wxLaunchMiniProgram(String user,String path) {
        if(!wxInstalled()) return;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = user;  // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径
        // Always launches the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }

    /**
     * 分享小程序
     * @param user 小程序原始id
     * @param path 小程序页面路径
     */
    @Override
    public void wxMiniProgramShare(String user, String path, ShareEntity shareEntity) {
        if(!wxInstalled()) return;
        // The params are read without a null check here; share only calls this after confirming
        // they are present.
        Bundle bundle = shareEntity.getParams();
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = bundle.getString("key_wx_web_url"); // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.withShareTicket = true;
        miniProgramObj.userName = user;     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        if(bundle.containsKey("key_wx_title")){
            msg.title = bundle.getString("key_wx_title");                    // 小程序消息title
        }
        if(bundle.containsKey("key_wx_summary")){
            msg.description = bundle.getString("key_wx_summary");               // 小程序消息desc
        }
        // The thumbnail source is chosen in order: a local file path wins over a resource id, and
        // a byte array, if present, replaces both because it is assigned last. For example,
        // key_wx_img_local together with key_wx_img_byte_array yields the byte array.
        Bitmap thumb;
        if (bundle.containsKey("key_wx_img_local") || bundle.containsKey("key_wx_img_res")) {
            if(bundle.containsKey("key_wx_img_local")) {
                thumb = BitmapFactory.decodeFile(bundle.getString("key_wx_img_local"));
            } else {
                thumb = BitmapFactory.decodeResource(LgBaseApplication.getInstance().getResources(), bundle.getInt("key_wx_img_res"));
            }
            msg.thumbData = GlideUtils.bmpToByteArray(thumb, true, AppConstant.DEFAULT_IMG_RESOURCE);
        }
        if(bundle.containsKey("key_wx_img_byte_array")){
            msg.thumbData=bundle.getByteArray("key_wx_img_byte_array");
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond suffix makes transaction strings differ between requests sent at
        // different times.
        req.transaction = "miniProgram"+ System.currentTimeMillis();  // transaction字段用于唯一标识一个请求
        req.message = msg;
        // Mini-program cards are only shared to a chat session, never to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
        api.sendReq(req);
    }

    /**
     * 在微信中打开网页
     * @param url 网页地址
     */
    public void entrustweb(String url){
        if(!wxInstalled()) return;
        // Asks WeChat to open the url in its own web view.
        OpenWebview.Req req = new OpenWebview.Req();
        req.url = url;
        api.sendReq(req);
    }

    /**
     * Returns true when WeChat is installed; otherwise shows the uninstall toast and returns
     * false. Every sending method uses this as its guard.
     */
    public boolean wxInstalled() {
        if(!api.isWXAppInstalled()){
            SDToastUtils.show(LgBaseApplication.getInstance().getString(R.string.social_wx_uninstall));
            return false;
        }
        return true;
    }

    /**
     * Returns the installed state as is, true when WeChat is installed, without showing a toast.
     */
    public boolean wxNotInstalled() {
        if(!api.isWXAppInstalled()){
            return false;
        }
        return true;
    }

    /**
     * 创建分享消息类
     */
    private WXMediaMessage createMessage(SendMessageToWX.Req req, Bundle bundle) {

        // The message starts empty and addWeb fills its media object, title, summary and
        // thumbnail; req is passed along so addWeb can set its transaction.
        WXMediaMessage msg = new WXMediaMessage();

        if (!addWeb(req, msg, bundle)){
            return null;
        };

        return msg;
    }
    /**
     * 关联小程序之后小程序的跳转封装
     * Req      分享消息的请求
     * Bundle   传递过来的参数
     */
    private WXMediaMessage createAppletMessage(SendMessageToWX.Req req, Bundle bundle){
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = ""; // 兼容低版本的网页链接
        miniProgramObject.miniprogramType = 1;// 正式版:0，测试版:1，体验版:2
        miniProgramObject.userName = "gh_000000000000";     // 小程序原始id,不变
        miniProgramObject.path = bundle.getString("key_wx_web_url");            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = bundle.getString("key_wx_title");                    // 小程序消息title
        msg.description = bundle.getString("key_wx_title");
        return msg;
    }

    /**
     * web分享
     */
    private boolean addWeb(SendMessageToWX.Req req, WXMediaMessage msg, Bundle bundle) {
        WXWebpageObject webpage = new WXWebpageObject();//分享WebPage的对象
        webpage.webpageUrl = bundle.getString("key_wx_web_url");
        msg.mediaObject = webpage;
        // If this returns true, the share is abandoned before a transaction is set, and
        // createMessage then returns null.
        if (addTitleSummaryAndThumb(msg, bundle)){
            return false;
        };
        // The transaction is the prefix webpage followed by the current milliseconds.
        req.transaction = "webpage" + System.currentTimeMillis();//用于唯一标识一个请求
        return true;
    }

    private boolean addTitleSummaryAndThumb(WXMediaMessage msg, Bundle bundle) {

        //将值取出来
        if (bundle.containsKey("key_wx_title")){
            msg.title = bundle.getString("key_wx_title");
        }

        if (bundle.containsKey("key_wx_summary")) {
            msg.description = bundle.getString("key_wx_summary");
        }
        Bitmap thumb;
        //现在需要判断是否有IMG_LOCAL，还是资源值，或者是Byte
        if (bundle.containsKey("key_wx_img_local") || bundle.containsKey("key_wx_img_res")){
            if (bundle.containsKey("key_wx_img_local")){
                thumb = BitmapFactory.decodeFile(bundle.getString("key_wx_img_local"));
            }else {
                thumb = BitmapFactory.decodeResource(LgBaseApplication.getInstance().getResources(),bundle.getInt("key_wx_img_res"));
            }
            //需要转换成Byte
            msg.thumbData = GlideUtils.bmpToByteArray(thumb,true, AppConstant.DEFAULT_IMG_RESOURCE);
        }

        if(bundle.containsKey("key_wx_img_byte_array")){
            msg.thumbData = bundle.getByteArray("key_wx_img_byte_array");
        }
        return false;
    }
}
