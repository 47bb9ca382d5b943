/*
 * Drives the SDK phone login screen through its two input checks and then through the code screen
 * to a logged-in token. The same click on the next button gives an agreement toast before the
 * agreement image is tapped, a not-a-phone-number toast for a number the app rejects, and a
 * started code screen carrying the phone once both checks pass. The code screen is built from that
 * intent, so it receives the phone extra, and it logs in with the code the server issued.
 */
package com.zenvotia.login.activity;

import static com.galbelix.login.LoginSupport.sms;
import static com.galbelix.login.LoginSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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

/** The SDK's phone screen sends the code, its code screen logs in. */
@RunWith(RobolectricTestRunner.class)
public class SDPhoneLoginActivityTest {
    /**
     * Sent for the code and later matched against the mobile of the server's user.
     */
    private static final String MOBILE = "13800000005";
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
    public void phoneScreenSendsCodeAndCodeScreenLogsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SDPhoneLoginActivity phone = Robolectric.buildActivity(SDPhoneLoginActivity.class).setup().get();
        EditText edit = phone.findViewById(R.id.sd_login_phone_login_edit);
        View next = phone.findViewById(R.id.sd_login_phone_login_btn);
        edit.setText(MOBILE);
        next.performClick();
        // Agreement is checked before the number: with no agreement, even a valid number only
        // produces this toast.
        assertEquals(app.getString(R.string.sd_login_check_login_agreement), toast());

        phone.findViewById(R.id.sd_login_fl_protocal_img).performClick();
        // A number the app's check rejects, giving the second toast.
        edit.setText("12800000005");
        next.performClick();
        assertEquals(app.getString(R.string.sd_login_not_phone_number_text), toast());

        edit.setText(MOBILE);
        next.performClick();
        // The code screen starts only after the click has been handled, so poll for it without
        // consuming the intent.
        TestBackend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent codeScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(MOBILE, codeScreen.getStringExtra(SDAuthCodeSdkActivity.KEY_PHONE));

        SDAuthCodeSdkActivity code = Robolectric.buildActivity(SDAuthCodeSdkActivity.class, codeScreen).setup().get();
        ((EditText) code.findViewById(R.id.sd_login_auth_code_edit)).setText(sms(server, MOBILE));
        code.findViewById(R.id.sd_login_auth_code_confirm).performClick();
        // Finishing marks the login as done; the success toast and token are read only after that.
        TestBackend.waitFor(code::isFinishing);
        assertEquals("登录成功", toast());
        String token = SDLoginUserManager.getInstance().getToken();
        assertEquals(MOBILE, server.userByToken(token).get("mobile").getAsString());
    }
}
