/*
 * Exercises LoginActivity's phone-and-SMS login against a backend server. It covers the
 * empty-number toast, the 60-second countdown on the code button, a wrong code, the login button's
 * number check, the consent dialog, and a second code request that goes through a captcha.
 * sendCode and logIn reset the toast shadow first, so each wait sees only the toast from its own
 * action. Codes are read per mobile from the server's outbox. A successful login is checked on
 * both sides: the activity finishes with RESULT_OK, and the server maps the stored token to the
 * user with that mobile.
 */
package com.galbelix.login.activity;

import static com.galbelix.login.LoginSupport.answerDialog;
import static com.galbelix.login.LoginSupport.sms;
import static com.galbelix.login.LoginSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import backend.BackendServer;

import com.galbelix.elmero.TestBackend;
import com.galbelix.login.LoginSupport;
import com.zenvotia.login.utils.SDLoginUserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Phone + SMS login: send code (empty phone, countdown, captcha), verify, consent dialog. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String MOBILE = "13800000002";
    private BackendServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = LoginSupport.start();
        // Each test gets a fresh activity, built after the server has started with the user logged
        // out.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private void sendCode() throws InterruptedException {
        // Dropping earlier toasts keeps the wait below from matching one left over from before.
        ShadowToast.reset();
        login.viewBinding.tvGetCode.performClick();
        TestBackend.waitFor(() -> "验证码发送成功".equals(toast()));
    }

    private void logIn(String code) {
        ShadowToast.reset();
        login.viewBinding.etPhoneCode.setText(code);
        // Precondition: a valid number and the entered code must have enabled the button before
        // the click.
        assertTrue(login.viewBinding.tvLogin.isClickable());
        login.viewBinding.tvLogin.performClick();
        // The tap raises the consent dialog, and the right-hand button agrees to it.
        answerDialog(true);
    }

    @Test
    public void codeThenConsentLogsInAndRegistersUnknownMobile() throws Exception {
        login.viewBinding.tvGetCode.performClick();
        // With no number, only a toast appears.
        assertEquals("请输入手机号", toast());

        login.viewBinding.etPhoneNum.setText(MOBILE);
        sendCode();
        assertFalse(login.viewBinding.tvGetCode.isClickable());
        // The countdown starts at 60 and keeps the button unclickable while it runs.
        assertEquals("60s", login.viewBinding.tvGetCode.getText().toString());

        // wrong swaps the first digit between 0 and 1, so "1234" becomes "0234": close to the sent
        // code but never equal to it.
        logIn(LoginSupport.wrong(sms(server, MOBILE)));
        TestBackend.waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());

        login.viewBinding.etPhoneNum.setText("138000000");
        assertFalse("nine digits are no number", login.viewBinding.tvLogin.isClickable());
        login.viewBinding.etPhoneNum.setText("");
        assertFalse("no number, no login", login.viewBinding.tvLogin.isClickable());
        login.viewBinding.etPhoneNum.setText(MOBILE);
        logIn(sms(server, MOBILE));
        TestBackend.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        String token = SDLoginUserManager.getInstance().getToken();
        // The token stored on the device maps to a server user with this mobile, which shows the
        // unknown mobile was registered.
        assertEquals(MOBILE, server.userByToken(token).get("mobile").getAsString());
        assertTrue(SDLoginUserManager.getInstance().isBind());
    }

    @Test
    public void secondCodeWithinTheWindowGoesThroughCaptcha() throws Exception {
        login.viewBinding.etPhoneNum.setText(MOBILE);
        sendCode();
        // Advances the main looper 61 seconds, one past the countdown, so the button is enabled
        // again.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(login.viewBinding.tvGetCode.isClickable());
        assertEquals("获取验证码", login.viewBinding.tvGetCode.getText().toString());

        sendCode();
        List<String> paths = new ArrayList<>();
        // Reads recorded requests until the captcha check appears. The loop also stops after 20
        // paths or when takeRequest returns null, so a missing request cannot loop forever.
        for (RecordedRequest r = server.takeRequest(); r != null && paths.size() < 20; r = server.takeRequest()) {
            paths.add(r.getPath());
            if (r.getPath().endsWith("verify-code-send")) {
                assertTrue("the app's common params go along", r.getBody().readUtf8().contains("bizType"));
            }
            if (r.getPath().endsWith("verify-captcha")) {
                break;
            }
        }
        // The path list goes into each failure message so a failed check shows what was actually
        // sent.
        assertTrue(paths.toString(), paths.contains("/api/account/v3/start-captcha"));
        assertTrue(paths.toString(), paths.contains("/api/account/v3/verify-captcha"));
        // After the captcha the code went out, so the countdown is running again.
        assertFalse(login.viewBinding.tvGetCode.isClickable());

        logIn(sms(server, MOBILE));
        TestBackend.waitFor(login::isFinishing);
    }
}
