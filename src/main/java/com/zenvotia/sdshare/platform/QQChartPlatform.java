/*
 * Shares web content to a QQ chat through the Tencent SDK. doShare checks, in order, that the
 * Tencent instance exists, that QQ is installed and that share data is present, showing a toast
 * and returning on the first failure. Only a payload whose class is exactly QQWebData is shared.
 * Its title, summary, link and thumbnail go into a Bundle passed to shareToQQ with the payload's
 * Activity, and the listener clears that Activity and toasts the outcome.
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
 * QQ会话分享
 */
public class QQChartPlatform extends SDSharePlatform {

    public QQChartPlatform(SDShareData shareData) {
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
        // getClass().equals rejects subclasses of QQWebData, and any other payload type returns
        // without a toast.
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
            //分享图片的URL或者本地路径。
            params.putString("imageUrl", qqWebData.getThumUrl());

            // The listener runs when QQ reports back, and each of the three outcomes drops the
            // Activity reference held by the payload so it is not retained after the share ends.
            QQHelper.getTencent().shareToQQ(qqWebData.getActivity(), params, new IUiListener() {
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
