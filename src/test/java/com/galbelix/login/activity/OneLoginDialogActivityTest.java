package com.galbelix.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import backend.BackendServer;

import com.galbelix.login.LoginSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** J16: the one-tap login dialog; the carrier stand-in has no number, so SMS login takes over. */
@RunWith(RobolectricTestRunner.class)
public class OneLoginDialogActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LoginSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void withoutCarrierNumberSmsLoginTakesOverAndItsResultIsPassedOn() {
        OneLoginDialogActivity dialog = Robolectric.buildActivity(OneLoginDialogActivity.class).setup().get();
        dialog.viewBinding.tvPhoneBind.performClick();
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", LoginSupport.toast());

        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult next = shadowOf(dialog).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(OneLoginDialogActivity.REQ_PHONE_LOGIN_CODE, next.requestCode);

        shadowOf(dialog).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
    }
}
