/*
 * Tests the mobile-binding screen that a WeChat login opens for an account without a mobile. The
 * screen sends an SMS code, refuses a mobile already tied to another account and makes its confirm
 * button clickable only for a full number. On success it finishes with RESULT_OK and leaves the
 * account bound to the new mobile. setUp starts the backend, logs in by WeChat, takes the intent
 * that login started and builds the screen from it. bindWithCode drives one round of code request,
 * code entry and confirm.
 */
package com.galbelix.login.activity;

import static com.galbelix.login.LoginSupport.sms;
import static com.galbelix.login.LoginSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;

import com.galbelix.elmero.TestBackend;
import com.galbelix.login.LoginSupport;
import com.zenvotia.login.utils.SDLoginUserManager;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A WeChat account binds a mobile by SMS. */
@RunWith(RobolectricTestRunner.class)
public class WxBindByCodeActivityTest {
    private BackendServer server;
    private WxBindByCodeActivity bind;

    @Before
    public void setUp() throws Exception {
        server = LoginSupport.start();
        LoginSupport.wechatLogin("wx-auth-tao");
        // the screen the WeChat login opened, as the account has no mobile yet
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Checking the started class first makes a wrong route fail here, not later as a missing
        // view.
        assertEquals(WxBindByCodeActivity.class.getName(), opened.getComponent().getClassName());
        // Building from the captured intent gives the screen whatever extras the WeChat login put
        // in it.
        bind = Robolectric.buildActivity(WxBindByCodeActivity.class, opened).setup().get();
        // The agreement is ticked once in setUp, before the clickable check in bindWithCode runs.
        LoginSupport.agree(bind.viewBinding.loginProtocalView);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private void bindWithCode(String mobile) throws InterruptedException {
        // Resetting lets toast() see only this round's toast; otherwise the first round's success
        // toast would satisfy the second round's wait at once.
        ShadowToast.reset();
        bind.viewBinding.etPhoneNum.setText(mobile);
        bind.viewBinding.tvGetCode.performClick();
        TestBackend.waitFor(() -> "验证码发送成功".equals(toast()));
        // The code is the one the server recorded for this mobile, so the test never guesses it.
        bind.viewBinding.etPhoneCode.setText(sms(server, mobile));
        assertTrue(bind.viewBinding.tvLoginSure.isClickable());
        bind.viewBinding.tvLoginSure.performClick();
    }

    @Test
    public void bindsANewMobileAndRefusesOneWithAnAccount() throws Exception {
        bindWithCode("13800000001");
        // The first mobile already has an account, so the bind is refused with a toast and the
        // screen stays open.
        TestBackend.waitFor(() -> "该手机号已绑定其他账号".equals(toast()));
        assertFalse(bind.isFinishing());
        // With nine digits instead of eleven, the confirm button must stop being clickable, even
        // though a code is still filled in.
        bind.viewBinding.etPhoneNum.setText("138000000");
        assertFalse("nine digits are no number", bind.viewBinding.tvLoginSure.isClickable());
        bind.viewBinding.etPhoneNum.setText("");
        assertFalse("no number, no bind", bind.viewBinding.tvLoginSure.isClickable());

        // Advances the main looper by 61 seconds so that anything the first code request scheduled
        // within that span has run before the second request.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        bindWithCode("13800000006");
        TestBackend.waitFor(bind::isFinishing);
        // RESULT_OK is what the screen that opened this one reads as a successful bind.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertTrue(SDLoginUserManager.getInstance().isBind());
        String token = SDLoginUserManager.getInstance().getToken();
        // Looks up the saved token on the server to prove the bound mobile is the second number,
        // not the refused one.
        assertEquals("13800000006", server.userByToken(token).get("mobile").getAsString());
    }
}
