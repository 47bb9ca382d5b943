/*
 * Shares web content to Qzone. doShare first requires a Tencent instance, an installed QQ and
 * non-null share data, toasting and returning on the first check that fails. A payload of exactly
 * QQWebData is packed into a Bundle and handed to shareToQzone with the payload's Activity. The
 * result listener clears that Activity and toasts success, failure or cancel.
 */
package com.zenvotia.sdshare.platform;

import android.os.Bundle;
import android.widget.Toast;

import com.zenvotia.sdshare.data.SDShareData;
import com.zenvotia.sdshare.data.qq.QQWebData;
import com.zenvotia.sdshare.platform.qq.QQHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ空间分享
 */
public class QQZonePlatform extends SDSharePlatform {

    public QQZonePlatform(SDShareData shareData) {
        super(shareData);
    }

    @Override
    public void doShare() {
        if(QQHelper.getTencent() == null) {
            Toast.makeText(GlobleHelper.sContext, "QQ未初始化", Toast.LENGTH_LONG).show();
            return;
        }
        if(!QQHelper.getTencent().isQQInstalled(GlobleHelper.sContext)){
            Toast.makeText(GlobleHelper.sContext, "未安装QQ", Toast.LENGTH_LONG).show();
            return;
        }
        if(mShareData == null) {
            Toast.makeText(GlobleHelper.sContext, "分享数据错误", Toast.LENGTH_LONG).show();
            return;
        }
        // This is an exact class match, so subclasses and other payload types are ignored
        // silently.
        if(mShareData.getClass().equals(QQWebData.class)) {
            final QQWebData qqWebData = (QQWebData) mShareData;
            final Bundle params = new Bundle();
            //分享类型
            params.putInt("req_type", 1);
            //分享的标题
            params.putString("title", qqWebData.getTitle());
            //分享的消息摘要
            params.putString("summary", qqWebData.getContent());
            //分享的消息跳转URL。
            params.putString("targetUrl", qqWebData.getUrl());
            //分享图片的URL列表
            if(qqWebData.getThumUrlList() != null) {
                // Unlike the chat share, imageUrl here carries a list of strings, and the key is
                // left out entirely when the payload has no list.
                params.putStringArrayList("imageUrl", qqWebData.getThumUrlList());
            }
            // Each of the three reported outcomes sets the payload's Activity to null, so the
            // share data no longer holds it once Qzone answers.
            QQHelper.getTencent().shareToQzone(qqWebData.getActivity(), params, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    qqWebData.setActivity(null);
                    Toast.makeText(GlobleHelper.sContext, "分享成功", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onError(UiError uiError) {
                    qqWebData.setActivity(null);
                    Toast.makeText(GlobleHelper.sContext, "分享失败", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onCancel() {
                    qqWebData.setActivity(null);
                    Toast.makeText(GlobleHelper.sContext, "分享取消", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onWarning(int i) {

                }
            });
        }
    }
}
