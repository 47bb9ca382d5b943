/*
 * Shares web links, images and text to a WeCom chat. doShare stops with a toast when WeCom is not
 * installed or not supported, then dispatches on the payload's exact class. Each message gets the
 * app package, app label, appId and agentId from makeWorkWXBaseParams, then its content fields. It
 * is sent through the shared IWWAPI after createWWXApi registers the payload's schema on it. Image
 * payloads are sent by file path, so in-memory or downloaded bytes are first written to a file by
 * BitmapUtils.saveImage.
 */
package com.zenvotia.sdshare.platform;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvotia.sdshare.data.AppletData;
import com.zenvotia.sdshare.data.SDShareData;
import com.zenvotia.sdshare.data.wwx.WwxImageData;
import com.zenvotia.sdshare.data.wwx.WwxTextData;
import com.zenvotia.sdshare.data.wwx.WwxWebData;
import com.zenvotia.sdshare.platform.wx.WxHelper;
import com.zenvotia.sdshare.utils.BitmapUtils;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWBaseMessage;
import com.tencent.wework.api.model.WWMediaImage;
import com.tencent.wework.api.model.WWMediaLink;
import com.tencent.wework.api.model.WWMediaText;

import java.io.File;

/**
 * 企业微信会话分享
 */
public class WorkWXChartPlatform extends SDSharePlatform {

    public WorkWXChartPlatform(SDShareData shareData) {
        super(shareData);
    }

    @Override
    public void doShare() {
        if(!WxHelper.isWWxInstall()) {
            Toast.makeText(GlobleHelper.sContext, "未安装企业微信", Toast.LENGTH_LONG).show();
            return;
        }
        if(!WxHelper.isWWxSupport()) {
            Toast.makeText(GlobleHelper.sContext, "企业微信不支持会话分享", Toast.LENGTH_LONG).show();
            return;
        }
        // This is an exact class match, so a subclass or any other payload type sends nothing.
        Class shareDataClass = mShareData.getClass();
        if(shareDataClass.equals(WwxWebData.class)) {
            WwxWebData wwxWebData = (WwxWebData) mShareData;
            // makeWorkWXBaseParams returns the same WWMediaLink it was given, now carrying
            // package, app name, appId and agentId, so the link fields can be set next.
            WWMediaLink link = makeWorkWXBaseParams(new WWMediaLink(), wwxWebData.getAppId(), wwxWebData.getAgentId());
            link.thumbUrl = wwxWebData.getThumUrl();
            link.webpageUrl = wwxWebData.getUrl();
            link.title = wwxWebData.getTitle();
            link.description = wwxWebData.getContent();

            IWWAPI iwwapi = createWWXApi(wwxWebData.getSchema());
            iwwapi.sendMessage(link, new IWWAPIEventHandler() {
                @Override
                public void handleResp(BaseMessage baseMessage) {

                }
            });
        } else if(shareDataClass.equals(AppletData.class)) {
            AppletData appletData = (AppletData) mShareData;
        } else if(shareDataClass.equals(WwxImageData.class)) {
            final WwxImageData data = (WwxImageData) mShareData;
            final WWMediaImage img = makeWorkWXBaseParams(new WWMediaImage(), data.getAppId(), data.getAgentId());
            img.fileName = getAppName(GlobleHelper.sContext);
            // Image sources are tried in order: bytes, then a non-empty local path, then a
            // non-empty URL.
            if(data.getImageData() != null) {
                // Bytes are written to a file first because the image message is sent by filePath.
                // If saveImage returns null, the share is dropped.
                File file = BitmapUtils.saveImage(data.getImageData());
                if(file != null) {
                    img.filePath = file.getAbsolutePath();
                    IWWAPI iwwapi = createWWXApi(data.getSchema());
                    iwwapi.sendMessage(img);
                }
            } else if(!TextUtils.isEmpty(data.getImagePath())) {
                img.filePath = data.getImagePath();
                IWWAPI iwwapi = createWWXApi(data.getSchema());
                iwwapi.sendMessage(img);
            } else if(!TextUtils.isEmpty(data.getImageUrl())) {
                // The downloaded bytes go through the same save-to-file step inside the callback,
                // and 2048 is passed through to requestNetImage.
                BitmapUtils.requestNetImage(data.getImageUrl(), new BitmapUtils.OnImageLoadImageListener() {
                    @Override
                    public void onImageLoadImageListener(byte[] imageData) {
                        File file = BitmapUtils.saveImage(imageData);
                        if (file != null) {
                            img.filePath = file.getAbsolutePath();
                            IWWAPI iwwapi = createWWXApi(data.getSchema());
                            iwwapi.sendMessage(img);
                        }
                    }
                }, 2048);
            }
        } else if(shareDataClass.equals(WwxTextData.class)) {
            WwxTextData wwxTextData = (WwxTextData) mShareData;
            // Text is set through the constructor, so the helper's return value is not needed
            // here.
            WWMediaText text = new WWMediaText(wwxTextData.getContent());
            makeWorkWXBaseParams(text, wwxTextData.getAppId(), wwxTextData.getAgentId());
            IWWAPI iwwapi = createWWXApi(wwxTextData.getSchema());
            iwwapi.sendMessage(text);
        }
    }

    /**
     * Fills the fields that every WeCom message here shares and returns the same object, typed as
     * the caller's subclass so calls can be chained.
     */
    private <T extends WWBaseMessage> T makeWorkWXBaseParams(T message, String appId, String agentId) {
        message.appPkg = GlobleHelper.sContext.getPackageName();
        message.appName = getAppName(GlobleHelper.sContext);
        message.appId = appId;
        message.agentId = agentId;
        return message;
    }

    /**
     * Looks up the application's label resource id through PackageManager and resolves it to a
     * string. Any exception is printed and null is returned, which leaves appName or fileName
     * null.
     */
    private synchronized String getAppName(Context context) {
        try {
            int labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gets the shared IWWAPI from WxHelper and registers the given value on it before each send;
     * callers pass the payload's schema.
     */
    private IWWAPI createWWXApi(String appId) {
        IWWAPI iwwapi = WxHelper.getIWWAPI();
        iwwapi.registerApp(appId);
        return iwwapi;
    }
}
