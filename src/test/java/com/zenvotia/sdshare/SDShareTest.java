/*
 * Runs SDShare.doShare once per platform type and returns the text of the last toast each share
 * showed. With no client app present, every share ends in that platform's not-installed toast.
 * Null data or a null platform shows no toast at all.
 */
package com.zenvotia.sdshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import backend.BackendServer;

import com.galbelix.elmero.TestBackend;
import com.zenvotia.sdshare.data.WebData;
import com.zenvotia.sdshare.data.qq.QQWebData;
import com.zenvotia.sdshare.data.wwx.WwxWebData;
import com.zenvotia.sdshare.platform.QQChartPlatform;
import com.zenvotia.sdshare.platform.QQZonePlatform;
import com.zenvotia.sdshare.platform.SDSharePlatform;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;
import com.zenvotia.sdshare.platform.WorkWXChartPlatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Direct shares as the app's Application set the SDK up; no share client is installed here. */
@RunWith(RobolectricTestRunner.class)
public class SDShareTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static String share(SDSharePlatform<?> platform) {
        // Resetting first makes getTextOfLatestToast give null when this share shows nothing,
        // which is what the null assertions rely on.
        ShadowToast.reset();
        SDShare.getInstance().doShare(platform);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachPlatformEndsInItsNotInstalledToast() {
        WebData page = new WebData("EB-5", "desc").setUrl("https://www.app.example/p/1");
        // Both chat and circle platforms take the same WebData with a URL.
        assertEquals("未安装微信", share(new WXChartPlatform(page)));
        assertEquals("未安装微信", share(new WXCirclePlatform(page)));
        assertEquals("未安装QQ", share(new QQChartPlatform(new QQWebData("EB-5", "desc"))));
        assertEquals("未安装QQ", share(new QQZonePlatform(new QQWebData("EB-5", "desc"))));
        // This platform's data takes three more strings after title and description.
        assertEquals("未安装企业微信", share(new WorkWXChartPlatform(new WwxWebData("EB-5", "desc", "corp", "agent", "wwauth"))));

        // No data, or no platform: nothing happens.
        assertNull(share(new WXChartPlatform(null)));
        // A null platform must not throw.
        assertNull(share(null));
    }
}
