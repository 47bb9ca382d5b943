/*
 * Robolectric tests for the in-app web page, opened by its ARouter route with a web_url extra.
 * open builds the activity from the routed intent and keeps its controller. tearDown uses that
 * controller to pause, stop and destroy the activity, then logs out and stops the server. Tests
 * read the loaded URL, the settings and the cookies from the system WebView, which the page helper
 * takes as the first child of the activity's web view.
 */
package com.galbelix.webview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.elmero.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUserManager;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The in-app web page opened by its route: URL, user agent, login cookies, PDFs, empty URL. */
@RunWith(RobolectricTestRunner.class)
public class LgWebViewActivityTest {
    private BackendServer server;
    private ActivityController<LgWebViewActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        // controller is set by open, which every test in this class calls.
        controller.pause().stop().destroy();
        SDLoginUserManager.getInstance().loginOut();
        server.stop();
    }

    /** Opens the page the way the app's screens do: ARouter with web_url. */
    private LgWebViewActivity open(String url) {
        ARouter.getInstance().build("/webview/WebViewActivity").withString("web_url", url).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(LgWebViewActivity.class, intent).setup();
        return controller.get();
    }

    /** The system web view inside the X5 stand-in. */
    private static WebView page(LgWebViewActivity activity) {
        return (WebView) activity.getWebView().getChildAt(0);
    }

    @Test
    public void loadsUrlWithAppUserAgentAndLoginCookies() {
        SDLoginUserInfo user = new SDLoginUserInfo();
        user.setSdToken(server.login("13800000001"));
        // The user is saved before the page opens, because the cookies are checked right after
        // creation.
        SDLoginUserManager.getInstance().saveUserInfo(user);
        String url = "http://127.0.0.1/web/news.html?id=7";

        LgWebViewActivity web = open(url);

        assertFalse(web.isFinishing());
        // A plain http URL is loaded unchanged.
        assertEquals(url, shadowOf(page(web)).getLastLoadedUrl());
        String agent = page(web).getSettings().getUserAgentString();
        // The agent must end with the suffix and must carry a JSON object after a marker.
        assertTrue(agent, agent.endsWith("-#"));
        // indexOf finds the marker's leading space; adding 13 skips that space plus the 12
        // characters of word and dash, landing on the opening brace, and length - 2 drops the
        // trailing "-#".
        JsonObject app = JsonParser.parseString(agent.substring(agent.indexOf(" examplecorp-{") + 13, agent.length() - 2))
                .getAsJsonObject();
        assertEquals("examplecorp-demoapp", app.get("appName").getAsString());
        assertEquals("native", app.get("type").getAsString());
        assertEquals("android", app.get("platform").getAsString());
        // Cookies are set for the app's domain, with the user's token under both cookie names.
        String cookie = CookieManager.getInstance().getCookie(".demoapp.example");
        assertTrue(cookie, cookie.contains("sdToken=" + user.getSdToken()));
        assertTrue(cookie, cookie.contains("token=" + user.getSdToken()));
    }

    @Test
    public void pdfOpensInTheAssetPage() throws Exception {
        String pdf = "http://127.0.0.1/files/contract.pdf";

        LgWebViewActivity web = open(pdf);

        // A .pdf URL is not loaded directly; it is passed as the query of the bundled pdf.html
        // asset page.
        assertEquals("file:///android_asset/pdf.html?" + pdf, shadowOf(page(web)).getLastLoadedUrl());
        assertTrue(page(web).getSettings().getAllowFileAccessFromFileURLs());
        // open throws if the asset is missing, so this line proves the page is bundled.
        web.getAssets().open("pdf.html").close();
    }

    @Test
    public void emptyUrlToastsAndCloses() {
        LgWebViewActivity web = open("");

        // An empty URL finishes the screen with a toast and loads nothing.
        assertEquals("链接地址不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());
        assertNull(shadowOf(page(web)).getLastLoadedUrl());
    }
}
