/*
 * Checks the login SDK's bind flow: the one-tap login and bind screens immediately start their
 * phone counterparts, and a WeChat login followed by the phone bind screen and its code screen
 * leaves the user bound, with the phone stored on the server's user. LoginSupport starts the login
 * server for each test, clicks drive the screens, and started intents are read from the
 * Robolectric application shadow. The WeChat login has to come first, and its started intents are
 * cleared so the next intent read is the code screen.
 */
package com.zenvotia.login.activity;

import static com.galbelix.login.LoginSupport.sms;
import static com.galbelix.login.LoginSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.galbelix.elmero.TestBackend;
import com.galbelix.login.LoginSupport;
import com.zenvotia.login.R;
import com.zenvotia.login.utils.SDLoginUserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The SDK's bind screens: the one-tap ones fall back to the phone one, whose code screen binds. */
@RunWith(RobolectricTestRunner.class)
public class SDPhoneBindActivityTest {
    /**
     * Typed into the bind screen, then used to fetch the issued code and to check the server's
     * user.
     */
    private static final String MOBILE = "13800000007";
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = LoginSupport.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Idling the main looper runs any posted start before reading; getNextStartedActivity consumes
     * the intent, so successive calls see successive screens.
     */
    private String nextScreen() {
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void oneTapScreensFallBackToPhoneScreens() {
        Robolectric.buildActivity(SDOneLoginActivity.class).setup();
        assertEquals(SDPhoneLoginActivity.class.getName(), nextScreen());
        Robolectric.buildActivity(SDOneBindActivity.class).setup();
        assertEquals(SDPhoneBindActivity.class.getName(), nextScreen());
    }

    @Test
    public void weChatAccountBindsThroughPhoneAndCodeScreens() throws Exception {
        LoginSupport.wechatLogin("wx-auth-tao");
        // Drops the screens the WeChat login started, so the intent read later comes from the bind
        // screen.
        shadowOf(app).clearNextStartedActivities();
        SDPhoneBindActivity phone = Robolectric.buildActivity(SDPhoneBindActivity.class).setup().get();
        assertEquals("绑定表示同意", ((TextView) phone.findViewById(R.id.sd_login_tv_login_title_1)).getText().toString());
        ((EditText) phone.findViewById(R.id.sd_login_phone_bind_edit)).setText(MOBILE);
        // Tapping the agreement image first; without it the button only shows an agreement toast
        // instead of requesting a code.
        phone.findViewById(R.id.sd_login_fl_protocal_img).performClick();
        phone.findViewById(R.id.sd_login_phone_login_btn).performClick();
        // Peek waits without consuming, so the following get still returns the code screen's
        // intent.
        TestBackend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent codeScreen = shadowOf(app).getNextStartedActivity();
        // The bind flag switches the code screen to binding, which the button's bind text below
        // confirms.
        assertTrue(codeScreen.getBooleanExtra(SDAuthCodeSdkActivity.IS_BIND, false));

        SDAuthCodeSdkActivity code = Robolectric.buildActivity(SDAuthCodeSdkActivity.class, codeScreen).setup().get();
        assertEquals(app.getString(R.string.sd_login_bind_now),
                ((TextView) code.findViewById(R.id.sd_login_auth_code_confirm)).getText().toString());
        ((EditText) code.findViewById(R.id.sd_login_auth_code_edit)).setText(sms(server, MOBILE));
        code.findViewById(R.id.sd_login_auth_code_confirm).performClick();
        // The code screen finishing marks the bind request as done, after which the toast and the
        // bind state are checked.
        TestBackend.waitFor(code::isFinishing);
        assertEquals("绑定成功", toast());
        assertTrue(SDLoginUserManager.getInstance().isBind());
        String token = SDLoginUserManager.getInstance().getToken();
        // The token the user manager now holds must map to a server user whose mobile is this
        // number.
        assertEquals(MOBILE, server.userByToken(token).get("mobile").getAsString());
    }
}
