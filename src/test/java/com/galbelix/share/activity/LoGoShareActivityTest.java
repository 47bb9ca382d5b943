/*
 * Robolectric tests for the share panel that a web page opens. panelFromPage opens the in-app web
 * page by route, hands its bridge a showShareMenu call the way the page's script would, and
 * returns the intent that the web activity started for a result. tap builds a new panel from such
 * an intent and clicks one of its views. Tests check the panel's toast, which rows it shows and
 * whether it finishes. The web page's controller is kept in a field so that tearDown can take it
 * through pause, stop and destroy.
 */
package com.galbelix.share.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.base.application.LgBaseApplication;
import com.galbelix.elmero.TestBackend;
import com.galbelix.share.R;
import com.galbelix.webview.activity.LgWebViewActivity;
import com.zenvotia.jsbirdge.channel.JsBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The share panel a web page opens through the JS bridge; WeChat is not installed here. */
@RunWith(RobolectricTestRunner.class)
public class LoGoShareActivityTest {
    /**
     * The toast text each WeChat target is expected to produce in these tests.
     */
    private static final String NOT_INSTALLED = "未安装微信";

    private BackendServer server;
    private ActivityController<LgWebViewActivity> page;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        // page is null when a test never opened a web page, as in the test of a panel with no
        // share data.
        if (page != null) {
            page.pause().stop().destroy();
        }
        server.stop();
    }

    /** Opens a web page and posts showShareMenu to its bridge as the page's script does; returns the panel intent. */
    private Intent panelFromPage(String shareArray) {
        ARouter.getInstance().build("/webview/WebViewActivity")
                .withString("web_url", "http://127.0.0.1/share.html").navigation();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        page = Robolectric.buildActivity(LgWebViewActivity.class, started).setup();
        LgWebViewActivity web = page.get();
        // The bridge interface is registered on the WebView that is the first child of the
        // activity's web container.
        WebView inner = (WebView) web.getWebView().getChildAt(0);
        // This name must match the interface name that the page's script calls.
        JsBridge bridge = (JsBridge) shadowOf(inner).getJavascriptInterface("SDNativeBridge");
        // shareArray is spliced in as raw text, so callers pass a JSON array literal.
        bridge.postMessage("{\"id\":\"1\",\"from\":\"0\",\"params\":{\"module\":\"share\","
                + "\"method\":\"showShareMenu\",\"data\":{\"shareArray\":" + shareArray + "}}}");
        // Idling the main looper runs the work the bridge queued, so the panel has been started
        // before its intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The panel is started for a result by the web activity, so its intent is read from that
        // activity's shadow rather than from the application's queue.
        Intent panel = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(LoGoShareActivity.class.getName(), panel.getComponent().getClassName());
        return panel;
    }

    /** Opens the panel from the intent and taps one of its views. */
    private static Activity tap(Intent panel, int viewId) {
        Activity activity = Robolectric.buildActivity(LoGoShareActivity.class, panel).setup().get();
        activity.findViewById(viewId).performClick();
        return activity;
    }

    @Test
    public void pageSharesToFriendAndMoments() {
        // Two web entries, one for the friend platform and one for moments, with the same page.
        Intent panel = panelFromPage("[{\"platform\":\"wxChat\",\"type\":\"web\",\"ext\":{\"url\":\"https://www.app.example/p/1\","
                + "\"title\":\"EB-5\",\"desc\":\"\",\"thumlogo\":\"https://www.app.example/l.png\"}},"
                + "{\"platform\":\"wxCircle\",\"type\":\"web\",\"ext\":{\"url\":\"https://www.app.example/p/1\","
                + "\"title\":\"EB-5\",\"desc\":\"\",\"thumlogo\":\"https://www.app.example/l.png\"}}]");
        assertEquals("web", panel.getBundleExtra("bundle").getString(ShareActivity.KEY_SHARE_TYPE));
        // The first entry's url ends up in a static field of the application class.
        assertEquals("https://www.app.example/p/1", LgBaseApplication.shareWebUrl);

        // For a web share the moments row stays visible; tapping friend shows the toast and closes
        // the panel.
        Activity friend = tap(panel, R.id.rl_session);
        assertEquals(View.VISIBLE, friend.findViewById(R.id.rl_circle).getVisibility());
        assertEquals(NOT_INSTALLED, ShadowToast.getTextOfLatestToast());
        assertTrue(friend.isFinishing());

        // Resetting the recorded toasts means the next check sees only the toast from the new
        // panel.
        ShadowToast.reset();
        Activity moments = tap(panel, R.id.rl_circle);
        assertEquals(NOT_INSTALLED, ShadowToast.getTextOfLatestToast());
        assertTrue(moments.isFinishing());
    }

    @Test
    public void appletGoesToFriendOnly() {
        // A single applet entry for the friend platform, with an empty ext.
        Intent panel = panelFromPage("[{\"platform\":\"wxChat\",\"type\":\"applets\",\"ext\":{}}]");

        Activity friend = tap(panel, R.id.rl_session);
        assertEquals(NOT_INSTALLED, ShadowToast.getTextOfLatestToast());
        assertTrue(friend.isFinishing());

        ShadowToast.reset();
        Activity moments = tap(panel, R.id.rl_circle);
        // Tapping moments still closes the panel, but without any toast.
        assertNull("nothing is sent to moments", ShadowToast.getTextOfLatestToast());
        assertTrue(moments.isFinishing());

        // The applet launch hides the moments row.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The panel is read from the host's started-for-result queue, just as the web activity's
        // panel was.
        LoGoShareActivity.startActivity(host, "https://www.app.example/p/1", "EB-5", "", "", true);
        Intent appletPanel = shadowOf(host).getNextStartedActivityForResult().intent;
        LoGoShareActivity applet = Robolectric.buildActivity(LoGoShareActivity.class, appletPanel).setup().get();
        assertEquals(View.GONE, applet.findViewById(R.id.rl_circle).getVisibility());
    }

    @Test
    public void panelWithoutShareDataDoesNotRespond() {
        // An intent with no bundle gives the panel nothing to share.
        Activity panel = tap(new Intent(RuntimeEnvironment.getApplication(), LoGoShareActivity.class), R.id.rl_session);
        panel.findViewById(R.id.iv_cancel).performClick();

        // When the panel has no share data, neither the friend row nor the cancel button finishes
        // it or shows a toast.
        assertFalse(panel.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
