/*
 * Robolectric test of ShareManager's type-based share entry, with a fresh backend for each test.
 * setUp builds the manager with WeChat app info, and the test then reaches that manager through
 * getInstance. Each call's effect is checked through the toasts it shows.
 */
package com.galbelix.share.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.galbelix.elmero.TestBackend;
import com.galbelix.share.bean.ShareBean;
import com.galbelix.share.bean.WChatInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The share module's entry, built with the app's WeChat id; WeChat is not installed here. */
@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        new ShareManager.Builder().setWxInfo(new WChatInfoBean("YOUR_WECHAT_APP_ID", "elmero_share")).build();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void weChatSharesStopAtNotInstalledAndQQSendsNothing() {
        ShareBean page = new ShareBean().setWebUrl("https://www.app.example/p/1").setTitle("EB-5");
        // A friend share shows the not-installed toast.
        ShareManager.getInstance().share(ShareManager.TYPE_SHARE_WX_FRIEND, page);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        ShareManager.getInstance().share(ShareManager.TYPE_SHARE_WX_CIRCLE, page);
        // A moments share marks the bean as a zone share and shows a second toast.
        assertTrue(page.isZone);
        assertEquals(2, ShadowToast.shownToastCount());

        // QQ has no presenter here: nothing is shared and nothing is shown.
        ShareManager.getInstance().share(ShareManager.TYPE_SHARE_QQ_FRIEND, new ShareBean());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
