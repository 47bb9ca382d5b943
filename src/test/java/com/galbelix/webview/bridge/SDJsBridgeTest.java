/*
 * Robolectric tests for the in-app web page's JavaScript bridge. setUp opens a page by route and
 * keeps its inner system WebView. post sends a call into the SDNativeBridge interface as JSON with
 * a fresh id. answer reads the last script the bridge evaluated in that WebView, checks that it
 * answers that id and returns its response. Each module's methods are checked through the response
 * code and through side effects: started intents, login state, the title bar, finishing and
 * cookies. Most calls are answered once the main looper is idled, but auth login is answered only
 * after a LoginEvent arrives.
 */
package com.galbelix.webview.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.base.application.LgBaseApplication;
import com.galbelix.elmero.TestBackend;
import com.galbelix.login.activity.LoginActivity;
import com.galbelix.login.event.LoginEvent;
import com.galbelix.search.activity.SearchActivity;
import com.galbelix.share.activity.LoGoShareActivity;
import com.galbelix.webview.activity.LgWebViewActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvotia.jsbirdge.channel.JsBridge;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.titlebar.SdTitlebar;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Calls a page makes through SDNativeBridge.postMessage reach the bridge's modules and are
 * answered through window.$SDBridge.nativeCallJS.
 */
@RunWith(RobolectricTestRunner.class)
public class SDJsBridgeTest {
    /**
     * Prefix of every answer script; the JSON answer sits between this prefix and the closing
     * parenthesis.
     */
    private static final String ANSWER = "javascript:window.$SDBridge.nativeCallJS(";

    private BackendServer server;
    private ActivityController<LgWebViewActivity> controller;
    private WebView page;
    /**
     * Counts posted calls; JUnit builds a new instance for each test, so ids start at 1 in every
     * test.
     */
    private int ids;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        ARouter.getInstance().build("/webview/WebViewActivity").withString("web_url", "http://127.0.0.1/web/assess.html").navigation();
        controller = Robolectric.buildActivity(LgWebViewActivity.class, nextStarted()).setup();
        // The bridge interface is registered on this inner WebView, the first child of the
        // activity's web container.
        page = (WebView) controller.get().getWebView().getChildAt(0);
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        SDLoginUserManager.getInstance().loginOut();
        server.stop();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private String logIn() {
        SDLoginUserInfo user = new SDLoginUserInfo();
        user.setSdToken(server.login("13800000001"));
        user.setBindMobile(true);
        SDLoginUserManager.getInstance().saveUserInfo(user);
        return user.getSdToken();
    }

    /** Sends a call the way the page's SDNativeBridge.postMessage does; returns its id. */
    private String post(String module, String method, String data) {
        // Pre-increment gives 1 for a test's first call and 2 for its second.
        String id = String.valueOf(++ids);
        // data is inserted as raw JSON, so callers pass an object literal or null.
        String json = "{\"id\":\"" + id + "\",\"from\":\"0\",\"common\":{\"sender\":\"H5\",\"version\":\"1.1.16\"},"
                + "\"params\":{\"module\":\"" + module + "\",\"method\":\"" + method + "\",\"data\":" + data + "}}";
        ((JsBridge) shadowOf(page).getJavascriptInterface("SDNativeBridge")).postMessage(json);
        // Idling runs the work the bridge posted, so an immediate answer is ready by the time this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    /** The response of the last script the bridge ran in the page, which must answer call id. */
    private JsonObject answer(String id) {
        // The looper is idled again for answers posted after later steps, such as the back press
        // or the login event.
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(page).getLastEvaluatedJavascript();
        // A null script, or any script not wrapped in the answer call, fails the test with the
        // script as the message.
        assertTrue(script, script != null && script.startsWith(ANSWER) && script.endsWith(")"));
        // Cutting off the prefix and the final ")" leaves the JSON body; for a test's third call
        // its id is "3".
        JsonObject body = JsonParser.parseString(script.substring(ANSWER.length(), script.length() - 1)).getAsJsonObject();
        // The id check ties the answer to its call, so an earlier call's answer fails here.
        assertEquals(id, body.get("id").getAsString());
        return body.getAsJsonObject("response");
    }

    private JsonObject call(String module, String method, String data) {
        return answer(post(module, method, data));
    }

    private static String code(JsonObject response) {
        return response.get("code").getAsString();
    }

    @Test
    public void authLogsInThroughTheAppAndAnswersWithTheUser() {
        // Login without a session opens the login screen and leaves the call pending.
        String login = post("auth", "login", "{}");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull("answered once logged in", shadowOf(page).getLastEvaluatedJavascript());
        String token = logIn();
        // Posting the login event releases the pending answer, which carries the saved token.
        LoginEvent.post(SDLoginUserManager.getInstance().getUserInfo(), LoginEvent.TYPE_LOGIN_IN);
        JsonObject user = answer(login);
        assertEquals("0", code(user));
        assertEquals(token, user.getAsJsonObject("data").get("sdToken").getAsString());
        // isLogin reports the login state as the string "1" or "0".
        assertEquals("1", call("auth", "isLogin", "{}").getAsJsonObject("data").get("isLogin").getAsString());

        // logout through the bridge also clears the app's session.
        assertEquals("0", code(call("auth", "logout", "{}")));
        assertFalse(SDLoginUserManager.getInstance().isLogin());
        assertEquals("0", call("auth", "isLogin", "{}").getAsJsonObject("data").get("isLogin").getAsString());
        assertEquals("answered with no user", "0", code(call("auth", "getUserInfo", "{}")));
    }

    @Test
    public void pageSetsTheTitleBarAndTakesTheBackKey() {
        LgWebViewActivity web = controller.get();
        // The title bar is the first child of the binding's title bar container.
        SdTitlebar bar = (SdTitlebar) web.viewBinding.titleBarContainer.getChildAt(0);

        assertEquals("0", code(call("page", "setPageTitle", "{\"title\":\"移民评估\"}")));
        assertEquals("移民评估", bar.getTvTitle().getText().toString());
        // An isVisible of "0" hides the bar; with no isVisible the call answers code "6" instead.
        assertEquals("0", code(call("page", "setNavBarVisible", "{\"isVisible\":\"0\"}")));
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("6", code(call("page", "setNavBarVisible", "{}")));
        assertTrue(call("page", "getStatusBarHeight", "{}").getAsJsonObject("data").has("height"));

        // onPageBack leaves the call open; the next back press answers it and keeps the activity
        // open.
        String back = post("page", "onPageBack", "{}");
        web.onBackPressed();
        JsonObject pressed = answer(back);
        // isEnd sits at the top level of the response rather than inside data.
        assertEquals("1", pressed.get("isEnd").getAsString());
        assertFalse(web.isFinishing());

        // After offPageBack the back key finishes the screen again.
        assertEquals("0", code(call("page", "offPageBack", "{}")));
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void routerOpensAppPages() {
        logIn();
        String order = "http://127.0.0.1/web/order.html";

        // needLogin=true passes because logIn ran first, and mUrl becomes the web_url extra.
        assertEquals("0", code(call("router", "navigateTo",
                "{\"routeUrl\":\"elmero://universal/page/web?needLogin=true&mUrl=" + order + "\"}")));
        Intent web = nextStarted();
        assertEquals(LgWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(order, web.getStringExtra("web_url"));
        assertEquals("0", code(call("router", "navigateTo",
                "{\"routeUrl\":\"elmero://universal/page/web?mUrl=" + order + "\"}")));
        assertEquals("opens without login too", order, nextStarted().getStringExtra("web_url"));

        // For this route the word becomes the search text extra, and the test expects the type
        // search_input.
        assertEquals("0", code(call("router", "navigateTo",
                "{\"routeUrl\":\"elmero://search/page/feed?word=Malta&isPlaceholder=true\"}")));
        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Malta", search.getStringExtra("text_current_search"));
        assertEquals("search_input", search.getStringExtra("type_current_search"));

        // navigateBack without delta answers code "2" and leaves the page open; with delta 1 it
        // answers "0" and finishes the page.
        assertEquals("2", code(call("router", "navigateBack", "{}")));
        assertFalse(controller.get().isFinishing());
        assertEquals("0", code(call("router", "navigateBack", "{\"delta\":1}")));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void shareMenuOpensTheSharePanel() {
        String ext = "{\"url\":\"http://127.0.0.1/web/assess.html\",\"title\":\"Malta\",\"desc\":\"Golden visa\"}";

        // A single web entry for the friend platform: the panel's bundle carries the share type
        // and the title, and the url goes to the application's static field.
        assertEquals("0", code(call("share", "showShareMenu",
                "{\"shareArray\":[{\"platform\":\"wxChat\",\"type\":\"web\",\"ext\":" + ext + "}]}")));

        Intent panel = nextStarted();
        assertEquals(LoGoShareActivity.class.getName(), panel.getComponent().getClassName());
        Bundle bundle = panel.getBundleExtra("bundle");
        assertEquals("web", bundle.getString("share_type"));
        assertEquals("Malta", bundle.getString("title"));
        assertEquals("http://127.0.0.1/web/assess.html", LgBaseApplication.shareWebUrl);
    }

    @Test
    public void cookiesAreSetReadAndExpired() {
        String url = "http://127.0.0.1/web";

        assertEquals("0", code(call("cookie", "setCookie", "{\"url\":\"" + url + "\",\"value\":\"city=Valletta\"}")));
        // This cookie's expiry, under the key expries, is in the past, so getCookie is expected to
        // leave it out.
        assertEquals("0", code(call("cookie", "setCookie", "{\"url\":\"" + url
                + "\",\"value\":\"promo=spring\",\"expries\":\"Thu, 01 Jan 1970 00:00:00 GMT\"}")));
        // The flush goes through the appCustom module before the cookies are read back.
        assertEquals("0", code(call("appCustom", "flushCookie", "{}")));

        String cookie = call("cookie", "getCookie", "{\"url\":\"" + url + "\"}").getAsJsonObject("data").get("cookie").getAsString();
        assertTrue(cookie, cookie.contains("city=Valletta"));
        assertFalse("expired", cookie.contains("promo="));
        // A null data object answers code "2".
        assertEquals("2", code(call("cookie", "getCookie", "null")));
        // another host's cookies are neither written nor read
        assertEquals("2", code(call("cookie", "setCookie", "{\"url\":\"http://other.example/\",\"value\":\"city=Rome\"}")));
        assertEquals("2", code(call("cookie", "getCookie", "{\"url\":\"http://other.example/\"}")));
    }

    @Test
    public void unknownAndUnimplementedCallsAnswerWithErrors() {
        // An unknown method and a known but unimplemented one answer with different codes, "1" and
        // "7".
        assertEquals("1", code(call("system", "vibrate", "{}")));
        assertEquals("7", code(call("system", "getStepCount", "{}")));
    }
}
