package com.galbelix.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import backend.BackendServer;

import com.galbelix.login.LoginSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J17: one-tap phone bind; the carrier stand-in has no number, so binding by SMS takes over. */
@RunWith(RobolectricTestRunner.class)
public class OneBindActivityTest {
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
    public void withoutCarrierNumberSmsBindTakesOverAndItsResultIsPassedOn() {
        OneBindActivity bind = Robolectric.buildActivity(OneBindActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult next = shadowOf(bind).getNextStartedActivityForResult();
        assertEquals(WxBindByCodeActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(OneBindActivity.REQ_WX_BIND_BY_CODE, next.requestCode);

        // the consent dialog names the operator's terms even without a number
        bind.viewBinding.tvPhoneBind.performClick();
        TextView content = ShadowDialog.getLatestDialog().findViewById(com.elmero.base.R.id.tv_content);
        assertTrue(content.getText().toString().contains("《运营商服务协议》"));
        LoginSupport.answerDialog(false);

        shadowOf(bind).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
        assertTrue(bind.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bind).getResultCode());
    }
}
