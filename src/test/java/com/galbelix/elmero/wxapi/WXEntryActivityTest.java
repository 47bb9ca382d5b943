/*
 * Drives WXEntryActivity with hand-built WeChat responses. Each test starts from a LoginActivity
 * whose WeChat button was tapped after the protocol was agreed to. LoginSupport.wechatReturns
 * hands a response to the entry activity and returns that activity. For auth codes, the login runs
 * against the local server, so tests wait with TestBackend.waitFor until the entry activity
 * finishes. Only then do they check the stored user, the login activity's result and the next
 * started screen. Share results are collected through an EventBus subscription on the test
 * instance.
 */
package com.galbelix.elmero.wxapi;

import static com.galbelix.login.LoginSupport.auth;
import static com.galbelix.login.LoginSupport.toast;
import static com.galbelix.login.LoginSupport.wechatReturns;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import backend.BackendServer;

import com.galbelix.elmero.TestBackend;
import com.galbelix.login.LoginSupport;
import com.galbelix.login.activity.LoginActivity;
import com.galbelix.login.activity.WxBindByCodeActivity;
import com.galbelix.share.event.ShareEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zenvotia.login.utils.SDLoginUserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** WeChat's answers: auth code to regWithWxByApp, cancel as WXCancelEvent, shares as ShareEvent. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private BackendServer server;
    private LoginActivity login;
    /**
     * ShareEvent states in the order they are posted; this fills only after the test registers
     * itself on EventBus.
     */
    private final List<Integer> shares = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = LoginSupport.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginSupport.agree(login.viewBinding.loginProtocalView);
        // With no WeChat app on the host, tapping the button shows a toast. The responses handed
        // over later stand in for what WeChat would send back.
        login.viewBinding.ivThirdLogin.performClick();
        // no WeChat app on this host: the app says so, WeChat's answers below stand in for it
        assertEquals("请先安装微信", toast());
    }

    @After
    public void tearDown() throws Exception {
        // Unregistering keeps this instance from receiving events meant for a later test.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onShare(ShareEvent event) {
        shares.add(event.shareState);
    }

    @Test
    public void newWeChatAccountLogsInAndGoesOnToBindAMobile() throws Exception {
        // "wx-auth-mei" signs in as a WeChat user with no linked phone. The token stored
        // afterwards resolves on the server to that user, isBind stays false, the login screen
        // finishes with RESULT_OK, and the app moves on to WxBindByCodeActivity.
        WXEntryActivity wx = wechatReturns(auth("wx-auth-mei", BaseResp.ErrCode.ERR_OK));
        // The server's answer comes back on another thread, so the test keeps running the main
        // looper until the entry activity finishes.
        TestBackend.waitFor(wx::isFinishing);
        String token = SDLoginUserManager.getInstance().getToken();
        assertEquals("Mei", server.userByToken(token).get("nickname").getAsString());
        assertFalse(SDLoginUserManager.getInstance().isBind());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(WxBindByCodeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // an auth code counts once
        SDLoginUserManager.getInstance().loginOut();
        wx = wechatReturns(auth("wx-auth-mei", BaseResp.ErrCode.ERR_OK));
        TestBackend.waitFor(wx::isFinishing);
        assertEquals("微信授权已失效，请重新授权", toast());
        assertFalse(SDLoginUserManager.getInstance().isLogin());
    }

    @Test
    public void linkedWeChatLogsIntoItsBoundAccount() throws Exception {
        // "wx-auth-lin" belongs to an account that already has phone 13800000001, so it logs
        // straight in as bound and no bind screen is started.
        WXEntryActivity wx = wechatReturns(auth("wx-auth-lin", BaseResp.ErrCode.ERR_OK));
        TestBackend.waitFor(wx::isFinishing);
        assertEquals("13800000001", SDLoginUserManager.getInstance().getUserInfo().getMobile());
        assertTrue(SDLoginUserManager.getInstance().isBind());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void cancelIsReportedAndSharesPostTheirResult() {
        // A cancel response carries no code and makes no request, so one idle of the main looper
        // is enough. The entry activity finishes and shows the failure string, and the login
        // screen stays open.
        WXEntryActivity wx = wechatReturns(auth(null, BaseResp.ErrCode.ERR_USER_CANCEL));
        ShadowLooper.idleMainLooper();
        assertTrue(wx.isFinishing());
        assertEquals(login.getString(com.elmero.login.R.string.text_wx_login_fail), toast());
        assertFalse(login.isFinishing());

        // Registering only now keeps the login steps above from feeding into shares.
        EventBus.getDefault().register(this);
        // A new Resp leaves errCode at 0, which is ERR_OK, so the first share posts
        // STATE_SHARE_SUCCEED. The same object resent with ERR_USER_CANCEL posts
        // STATE_SHARE_FAILED.
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        wechatReturns(shared);
        shared.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        wechatReturns(shared);
        assertEquals(List.of(ShareEvent.STATE_SHARE_SUCCEED, ShareEvent.STATE_SHARE_FAILED), shares);
    }
}
