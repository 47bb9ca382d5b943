/*
 * Opens the web page activity through its ARouter path with a URL and title extra, then finds its
 * SdTitlebar by searching the window's view tree. The test checks the title text and that the
 * close, share and right views are GONE. It then checks that an intercept listener takes the back
 * tap in place of closing, and that removing the listener brings closing back.
 */
package com.zenvotia.titlebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.elmero.TestBackend;
import com.galbelix.webview.activity.LgWebViewActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The in-app web page's title bar: title, hidden extras, back, and a page's back intercept. */
@RunWith(RobolectricTestRunner.class)
public class SdTitlebarTest {
    private BackendServer server;
    /**
     * Kept so tearDown can pause, stop and destroy the activity; tearDown expects the test to have
     * set it.
     */
    private ActivityController<LgWebViewActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Depth-first search that returns the first SdTitlebar met, or null if the tree has none.
     */
    private static SdTitlebar find(View view) {
        if (view instanceof SdTitlebar) {
            return (SdTitlebar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SdTitlebar bar = find(((ViewGroup) view).getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    @Test
    public void showsThePageTitleAndBackClosesUnlessThePageInterceptsIt() {
        // navigation() with no Context starts the activity on the application; the intent is read
        // back from the shadow below.
        ARouter.getInstance().build("/webview/WebViewActivity")
                .withString("web_url", "http://127.0.0.1/contract.html")
                .withString("web_view_title", "Document")
                .navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(LgWebViewActivity.class, intent).setup();
        LgWebViewActivity web = controller.get();
        SdTitlebar bar = find(web.getWindow().getDecorView());

        // The expected title is not the web_view_title extra that was passed.
        assertEquals("查看合同", bar.getTvTitle().getText().toString());
        assertEquals(View.GONE, bar.getIvClosed().getVisibility());
        assertEquals(View.GONE, bar.getIvShare().getVisibility());
        assertEquals(View.GONE, bar.getTvRight().getVisibility());

        // a page that handles back itself (the JS bridge's onPageBack) takes the back icon over
        AtomicInteger intercepted = new AtomicInteger();
        // While set, this listener takes the back tap in place of the default action.
        bar.setInterceptBackIconClickListener(v -> intercepted.incrementAndGet());
        bar.getIvBack().performClick();
        assertEquals(1, intercepted.get());
        // The activity stays open because the intercept handled back.
        assertFalse(web.isFinishing());

        // Once the listener is removed, back returns to its default and closes the page.
        bar.removeInterceptBackIconClickListener();
        bar.getIvBack().performClick();
        // The count stays at one, so the removed listener was not called.
        assertEquals(1, intercepted.get());
        assertTrue(web.isFinishing());
    }
}
