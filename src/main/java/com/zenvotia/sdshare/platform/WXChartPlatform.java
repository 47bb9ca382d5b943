/*
 * Sends a WeChat chat-session share request. doShare returns quietly for null data, then toasts
 * and stops if WeChat is missing or unsupported. It builds one SendMessageToWX.Req for the session
 * scene and branches on the payload's exact class: WebData, AppletData, ImageData or TextData.
 * Each branch fills a WXMediaMessage, attaches it to the request and sends it through WxHelper's
 * IWXAPI. When web or applet shares have no thumbnail bytes, the request is sent later from a
 * BitmapUtils download callback, and image shares by URL work the same way.
 */
package com.zenvotia.sdshare.platform;

import android.text.TextUtils;
import android.widget.Toast;

import com.zenvotia.sdshare.data.AppletData;
import com.zenvotia.sdshare.data.ImageData;
import com.zenvotia.sdshare.data.SDShareData;
import com.zenvotia.sdshare.data.TextData;
import com.zenvotia.sdshare.data.WebData;
import com.zenvotia.sdshare.platform.wx.WxHelper;
import com.zenvotia.sdshare.utils.BitmapUtils;
import com.zenvotia.sdshare.utils.TextHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 微信会话分享
 */
public class WXChartPlatform extends SDSharePlatform {

    public WXChartPlatform(SDShareData shareData) {
        super(shareData);
    }

    @Override
    public void doShare() {
        // A null payload is dropped without a toast, unlike the install and support checks below.
        if(mShareData == null) {
            return;
        }
        if(!WxHelper.isWxInstall()) {
            Toast.makeText(GlobleHelper.sContext, "未安装微信", Toast.LENGTH_LONG).show();
            return;
        }
        if(!WxHelper.isWxSupport()) {
            Toast.makeText(GlobleHelper.sContext, "微信不支持会话分享", Toast.LENGTH_LONG).show();
            return;
        }

        // One request object is built here and completed either immediately or inside a download
        // callback.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the current epoch time in milliseconds rendered as a decimal
        // string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        //分享类型(会话)
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // Matching uses exact classes, so a subclass of any data type falls through every branch
        // and nothing is sent.
        Class shareDataClass = mShareData.getClass();
        if(shareDataClass.equals(WebData.class)) {
            //Web网页类型分享
            final WebData webData = (WebData) mShareData;
            //配置网页消息实体
            final WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = webData.getUrl();
            final WXMediaMessage msg = new WXMediaMessage();
            // The title passes through TextHelper.config with 50, and the description with 100,
            // before going into the message.
            msg.title = TextHelper.config(webData.getTitle(), 50);
            msg.description = TextHelper.config(webData.getContent(), 100);

            byte[] thumData = webData.getThumData();
            String thumUrl = webData.getThumUrl();
            // Supplied thumbnail bytes win, and the URL is only consulted when they are null.
            if(thumData != null) {
                msg.thumbData = webData.getThumData();
                msg.mediaObject = webPage;
                req.message = msg;
                WxHelper.getIWXAPI().sendReq(req);
            } else {
                // On this asynchronous path the message, mediaObject and send are completed inside
                // the callback, so req goes out only after BitmapUtils delivers bytes; the value
                // 30 is passed through to requestImage.
                BitmapUtils.requestImage(thumUrl, new BitmapUtils.OnImageLoadImageListener() {
                    @Override
                    public void onImageLoadImageListener(byte[] thumbData) {
                        msg.thumbData = thumbData;
                        msg.mediaObject = webPage;
                        req.message = msg;
                        WxHelper.getIWXAPI().sendReq(req);
                    }
                }, 30);
            }
        } else if(shareDataClass.equals(AppletData.class)) {
            //小程序类型分享
            final AppletData appletData = (AppletData)mShareData;
            final WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            //兼容低版本的网页链接
            miniProgramObj.webpageUrl=appletData.getLowCompatibleUrl();
            //小程序类型
            miniProgramObj.miniprogramType=appletData.getMiniprogramType();
            //小程序原始id
            miniProgramObj.userName= appletData.getAppletId();
            //小程序页面路径
            miniProgramObj.path=appletData.getPath();

            WXMediaMessage msg = new WXMediaMessage();
            //小程序消息title
            msg.title= TextHelper.config(appletData.getTitle(), 50);
            //小程序消息desc
            msg.description= TextHelper.config(appletData.getContent(), 100);

            byte[] thumbData = appletData.getThumbData();
            String thumbUrl = appletData.getThumbUrl();
            // The web branch's rule applies here too: stored thumbnail bytes are sent directly,
            // otherwise they are fetched from thumbUrl, with 120 passed to requestImage.
            if(thumbData != null) {
                msg.thumbData = appletData.getThumbData();
                msg.mediaObject = miniProgramObj;
                req.message = msg;
                WxHelper.getIWXAPI().sendReq(req);
            } else {
                BitmapUtils.requestImage(thumbUrl, new BitmapUtils.OnImageLoadImageListener() {
                    @Override
                    public void onImageLoadImageListener(byte[] thumbData) {
                        msg.thumbData = thumbData;
                        msg.mediaObject = miniProgramObj;
                        req.message = msg;
                        WxHelper.getIWXAPI().sendReq(req);
                    }
                }, 120);
            }

        } else if(shareDataClass.equals(ImageData.class)) {
            //图片类型分享
            final ImageData imageData = (ImageData)mShareData;
            WXImageObject imgObj = new WXImageObject();
            // Image sources are tried in order: in-memory bytes, then a non-empty local path, then
            // a non-empty URL. When all three are absent no request is sent.
            if(imageData.getImageData() != null) {
                //多媒体数据直接加载
                imgObj.imageData = imageData.getImageData();

                WXMediaMessage message = new WXMediaMessage();
                message.title = imageData.getTitle();
                message.description = imageData.getContent();
                message.mediaObject = imgObj;

                req.message = message;
                WxHelper.getIWXAPI().sendReq(req);
            } else if(!TextUtils.isEmpty(imageData.getImagePath())) {
                //本地图片路径
                imgObj.imagePath = imageData.getImagePath();

                WXMediaMessage message = new WXMediaMessage();
                message.title = imageData.getTitle();
                message.description = imageData.getContent();
                message.mediaObject = imgObj;

                req.message = message;
                WxHelper.getIWXAPI().sendReq(req);
            } else if(!TextUtils.isEmpty(imageData.getImageUrl())) {
                //网络图片路径
                BitmapUtils.requestNetImage(imageData.getImageUrl(), new BitmapUtils.OnImageLoadImageListener() {
                    @Override
                    public void onImageLoadImageListener(byte[] imageBytes) {
                        imgObj.imageData = imageBytes;
                        WXMediaMessage message = new WXMediaMessage();
                        message.title = imageData.getTitle();
                        message.description = imageData.getContent();
                        message.mediaObject = imgObj;

                        req.message = message;
                        WxHelper.getIWXAPI().sendReq(req);
                    }
                }, 1024);
            }
        } else if(shareDataClass.equals(TextData.class)) {
            //纯文本类型数据
            TextData textData = (TextData)mShareData;
            WXTextObject wxTextObject = new WXTextObject();
            // Text shares put the content in both the text object and the message description, and
            // no title is set.
            wxTextObject.text = textData.getContent();

            WXMediaMessage message = new WXMediaMessage();
            message.mediaObject = wxTextObject;
            message.description = textData.getContent();

            req.message = message;
            WxHelper.getIWXAPI().sendReq(req);
        }
    }
}
