/*
 * Sends a WeChat moments (timeline) share request, built as for a chat session but with the
 * timeline scene. After a null-data return and the WeChat install and support checks, doShare
 * dispatches on the payload's exact class. Web pages, images and plain text are sent through
 * WxHelper's IWXAPI, while AppletData produces no request. Thumbnails, and images given only as a
 * URL, are downloaded first with BitmapUtils, and the request is then sent from the download
 * callback.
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
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 微信朋友圈分享
 */
public class WXCirclePlatform extends SDSharePlatform {

    public WXCirclePlatform(SDShareData shareData) {
        super(shareData);
    }

    @Override
    public void doShare() {
        // Null data ends the call with no toast.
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
        // The request built here is finished synchronously in most branches, but inside a download
        // callback for thumbnails and URL images.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the current epoch time in milliseconds as a decimal string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        //分享类型(朋友圈)
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        // This is an exact class comparison, so subclasses and unlisted types send nothing.
        Class shareDataClass = mShareData.getClass();
        if(shareDataClass.equals(WebData.class)) {
            //Web网页类型分享
            final WebData webData = (WebData) mShareData;
            //配置网页消息实体
            final WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = webData.getUrl();
            final WXMediaMessage msg = new WXMediaMessage();
            // The title is run through TextHelper.config with 50, and the description with 100,
            // before sending.
            msg.title = TextHelper.config(webData.getTitle(), 50);
            msg.description = TextHelper.config(webData.getContent(), 100);

            byte[] thumData = webData.getThumData();
            String thumUrl = webData.getThumUrl();
            // Provided thumbnail bytes are used directly. Otherwise the thumbnail is fetched from
            // thumUrl and the send waits for the callback, with 30 handed to requestImage.
            if(thumData != null) {
                msg.thumbData = webData.getThumData();
                msg.mediaObject = webPage;
                req.message = msg;
                WxHelper.getIWXAPI().sendReq(req);
            } else {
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
        }
        else if(shareDataClass.equals(AppletData.class)) {
            //朋友圈不分享小程序
        }
        else if(shareDataClass.equals(ImageData.class)) {
            //图片类型分享
            final ImageData imageData = (ImageData)mShareData;
            WXImageObject imgObj = new WXImageObject();
            // Image sources are tried in order: bytes, then a non-empty local path, then a
            // non-empty URL. With none of them the method returns without sending.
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
            // The content fills both the text object and the message description, and the message
            // has no title.
            wxTextObject.text = textData.getContent();

            WXMediaMessage message = new WXMediaMessage();
            message.mediaObject = wxTextObject;
            message.description = textData.getContent();

            req.message = message;
            WxHelper.getIWXAPI().sendReq(req);
        }
    }
}
