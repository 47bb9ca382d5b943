/*
 * Static helpers that build a share payload and hand it to the SDShare singleton's doShare,
 * keeping no state between calls. Link shares wrap a WebData with title, summary, thumbnail URL
 * and target URL. Image shares wrap an ImageData built from either Base64 bytes or a URL. The
 * applet share wraps an AppletData. Chat shares go to WXChartPlatform and circle shares to
 * WXCirclePlatform.
 */
package com.galbelix.share.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.zenvotia.sdshare.SDShare;
import com.zenvotia.sdshare.data.AppletData;
import com.zenvotia.sdshare.data.ImageData;
import com.zenvotia.sdshare.data.WebData;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;

public class ShareUtils {

    public static void shareWxChat(String url, String title, String summary, String thumb) {
        WXChartPlatform chartPlatform = new WXChartPlatform(new WebData(title, summary).setThumUrl(thumb).setUrl(url));
        SDShare.getInstance().doShare(chartPlatform);
    }

    /**
     * Inline data wins over the URL: a non-null imageData is Base64-decoded and imageUrl is
     * ignored, and the URL branch runs only when imageData is null and imageUrl is non-empty.
     */
    public static void shareWxChatPicture(String imageData, String imageUrl) {
        WXChartPlatform sharePlatform = null;
        if (imageData != null) {
            byte[] imageBytes = Base64.decode(imageData, Base64.DEFAULT);
            sharePlatform = new WXChartPlatform(new ImageData().setImageData(imageBytes));
        } else if (!TextUtils.isEmpty(imageUrl)) {
            sharePlatform = new WXChartPlatform(new ImageData().setImageUrl(imageUrl));
        }
        SDShare.getInstance().doShare(sharePlatform);
    }


    public static void shareWxApplet(String path, String title, String summary, String thumb) {
        // The applet path doubles as the low-compatibility URL, the applet id comes from
        // WXMiniProgramUtil.DEFAULT_ORIGINALID, and the mini-program type is fixed at 0.
        WXChartPlatform appletPlatform = new WXChartPlatform(new AppletData(title, summary).setThumbUrl(thumb).setPath(path)
                .setLowCompatibleUrl(path).setAppletId(WXMiniProgramUtil.DEFAULT_ORIGINALID).setMiniprogramType(0));
        SDShare.getInstance().doShare(appletPlatform);
    }

    public static void shareWxCircle(String url, String title, String summary, String thumb) {
        WXCirclePlatform wxCicleChartPlatform = new WXCirclePlatform(new WebData(title, summary).setThumUrl(thumb).setUrl(url));
        SDShare.getInstance().doShare(wxCicleChartPlatform);
    }

    /**
     * Uses the same image-source precedence as shareWxChatPicture, but sends to the circle
     * platform.
     */
    public static void shareWxCircle(String imageData, String imageUrl) {
        WXCirclePlatform sharePlatform = null;
        if (imageData != null) {
            byte[] imageBytes = Base64.decode(imageData, Base64.DEFAULT);
            sharePlatform = new WXCirclePlatform(new ImageData().setImageData(imageBytes));
        } else if (!TextUtils.isEmpty(imageUrl)) {
            sharePlatform = new WXCirclePlatform(new ImageData().setImageUrl(imageUrl));
        }
        SDShare.getInstance().doShare(sharePlatform);
    }
}
