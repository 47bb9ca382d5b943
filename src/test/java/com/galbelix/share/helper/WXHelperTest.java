/*
 * Robolectric test of WXHelper's share path when WeChat is missing, and of how share results reach
 * its callback. weChatAnswers builds a send-message response and hands it to the SDK's
 * MMessageActV2 channel, addressed to this app. It then creates WXEntryActivity from the resulting
 * intent so that the response is delivered. The test checks the not-installed toast, checks that
 * each answer maps to one callback call, and checks that onDestroy stops delivery.
 */
package com.galbelix.share.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import backend.BackendServer;

import com.galbelix.elmero.TestBackend;
import com.galbelix.elmero.wxapi.WXEntryActivity;
import com.galbelix.share.impl.WXShareCallback;
import com.galbelix.share.presenter.WChatPresenter;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A WeChat share with WeChat missing, and share results coming back through WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WXHelperTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** WeChat's answer to a share, sent to the app's WXEntryActivity the way the SDK's channel sends it. */
    private static void weChatAnswers(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // errCode is the only field set on the response, and it decides between the success
        // callback and the error callback.
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Creating the activity runs its handling of the intent, which passes the response on to
        // the helper's callback.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    @Test
    public void shareWithoutWeChatAndItsResults() {
        List<String> results = new ArrayList<>();
        WXHelper helper = new WXHelper("YOUR_WECHAT_APP_ID", "elmero_share");
        helper.share(new WXShareCallback() {
            @Override
            public void shareSuccess() {
                results.add("ok");
            }

            @Override
            public void socialError(String msg) {
                results.add(msg);
            }
        }, WChatPresenter.createWebPageInfo(1, "https://www.app.example/p/1", null, 0, "EB-5", "desc", null));
        // The share itself stops at the not-installed toast, but the callback stays in place to
        // receive answers.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        // ERR_OK gives shareSuccess, and a user cancel gives socialError with the failure text.
        assertEquals(List.of("ok", "分享失败"), results);

        helper.onDestroy();
        // After onDestroy an answer reaches no callback, so the count stays at two.
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals(2, results.size());
    }
}
