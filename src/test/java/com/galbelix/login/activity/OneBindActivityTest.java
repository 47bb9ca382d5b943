/*
 * Checks the one-tap bind path. A SIM number is set as a system property, a WeChat login leaves an
 * account with no bound phone, and the login gate on MainActivity then opens OneBindActivity. The
 * test agrees in the consent dialog and passes the bind screen's OK result back to the main
 * activity, so the gate's callback reports success. It then checks the SIM's number on both the
 * local user and the server's record for the same token. The property is set before the server
 * starts, and tearDown clears it together with the offered-number flag.
 */
package com.galbelix.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import backend.BackendServer;

import com.galbelix.elmero.TestBackend;
import com.galbelix.elmero.main.MainActivity;
import com.galbelix.login.LoginSupport;
import com.geetest.onelogin.OneLoginHelper;
import com.zenvotia.login.utils.SDLoginUserManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** With a SIM, a WeChat account without a phone is bound to the SIM's number by one tap. */
@RunWith(RobolectricTestRunner.class)
public class OneBindActivityTest {
    private BackendServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // Set before anything starts, so the one-tap helper finds a SIM from the beginning.
        System.setProperty(OneLoginHelper.SIM_PROPERTY, LoginSupport.SIM);
        server = LoginSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        // main is built inside the test, so tearDown relies on the test having reached that point.
        main.pause().stop().destroy();
        server.stop();
        LoginSupport.removeSim();
    }

    @Test
    public void weChatAccountGetsTheSimsNumberByOneTap() throws Exception {
        // Leaves a logged-in user without a bound phone, the state the gate checks for.
        LoginSupport.wechatLogin("wx-auth-tao");
        assertFalse(SDLoginUserManager.getInstance().isBind());
        // Built after the login, so the main screen starts with that user already logged in.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the main screen's queued start work before the gate is invoked.
        ShadowLooper.idleMainLooper();
        List<String> reports = new ArrayList<>();
        ShadowActivity.IntentForResult next = LoginSupport.gate(main.get(), reports);
        // For an unbound user with a SIM, the gate opens the bind screen rather than the login
        // screen.
        assertEquals(OneBindActivity.class.getName(), next.intent.getComponent().getClassName());

        OneBindActivity bind = Robolectric.buildActivity(OneBindActivity.class, next.intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The number is shown masked, with its middle four digits hidden.
        assertEquals("139****0003", bind.viewBinding.tvShowPhoneNum.getText().toString());
        // without consent a dialog asks; agreeing binds
        bind.viewBinding.tvPhoneBind.performClick();
        LoginSupport.answerDialog(true);
        TestBackend.waitFor(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // Hands the bind result to the main activity directly, and only then does the gate report,
        // exactly once.
        shadowOf(main.get()).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertEquals(List.of("success"), reports);

        assertTrue(SDLoginUserManager.getInstance().isBind());
        assertEquals(LoginSupport.SIM, SDLoginUserManager.getInstance().getUserInfo().getMobile());
        String token = SDLoginUserManager.getInstance().getToken();
        // The same server user keeps the WeChat nickname and now also has the SIM's mobile.
        assertEquals("Tao", server.userByToken(token).get("nickname").getAsString());
        assertEquals(LoginSupport.SIM, server.userByToken(token).get("mobile").getAsString());
    }
}
