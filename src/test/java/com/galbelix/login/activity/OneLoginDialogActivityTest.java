/*
 * Checks the one-tap login path for a logged-out user with a SIM. The login gate on MainActivity
 * opens OneLoginDialogActivity, which shows the masked SIM number, refuses to go on without
 * consent and, after consent, finishes with RESULT_OK. The result is passed back to the main
 * activity so the gate reports success. A user-info request through the app's own HTTP client then
 * confirms that the new token belongs to the SIM's number. The test first waits for the main
 * screen's startup user-info handling, so that handling cannot log the user out after the one-tap
 * login.
 */
package com.galbelix.login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import backend.BackendServer;

import com.galbelix.base.bean.ResEntity;
import com.galbelix.elmero.TestBackend;
import com.galbelix.elmero.main.MainActivity;
import com.galbelix.login.LoginSupport;
import com.galbelix.login.api.UserInfoApi;
import com.galbelix.login.bean.UserInfoBean;
import com.geetest.onelogin.OneLoginHelper;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** With a SIM, the login gate opens the one-tap dialog, which logs the SIM's number in. */
@RunWith(RobolectricTestRunner.class)
public class OneLoginDialogActivityTest {
    private BackendServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        System.setProperty(OneLoginHelper.SIM_PROPERTY, LoginSupport.SIM);
        server = LoginSupport.start();
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() throws Exception {
        main.pause().stop().destroy();
        server.stop();
        LoginSupport.removeSim();
    }

    @Test
    public void oneTapNeedsConsentThenLogsTheSimsNumberIn() throws Exception {
        // Must come before the gate: a logged-out answer handled after the login below would log
        // the user out again.
        LoginSupport.mainStarted(server);
        List<String> reports = new ArrayList<>();
        ShadowActivity.IntentForResult next = LoginSupport.gate(main.get(), reports);
        assertEquals(OneLoginDialogActivity.class.getName(), next.intent.getComponent().getClassName());

        OneLoginDialogActivity dialog = Robolectric.buildActivity(OneLoginDialogActivity.class, next.intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("139****0003", dialog.viewBinding.tvShowPhoneNum.getText().toString());
        dialog.viewBinding.tvPhoneBind.performClick();
        // Without consent, the tap only shows this toast.
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", LoginSupport.toast());

        LoginSupport.agree(dialog.viewBinding.loginProtocalView);
        dialog.viewBinding.tvPhoneBind.performClick();
        // After consent the same tap logs in, and the dialog finishes once the server has
        // answered.
        TestBackend.waitFor(dialog::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        // Only after this result is handed back does the gate's callback record success.
        shadowOf(main.get()).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertEquals(List.of("success"), reports);

        // the app's user-info request now answers for the SIM's number
        AtomicReference<UserInfoBean> info = new AtomicReference<>();
        UserInfoApi api = SDHttpClient.getInstance().createRetrofit(UserInfoApi.class);
        SDHttpClient.getInstance().sendRequest(api.getUserInfo(), new SDHttpCallback<ResEntity<UserInfoBean>>() {
            @Override
            public void onSDHttpSuccess(ResEntity<UserInfoBean> response) {
                info.set(response.data);
            }

            @Override
            public void onSDHttpError(Throwable error) {
                // An error fails the test from inside the callback.
                throw new AssertionError(error);
            }
        });
        TestBackend.waitFor(() -> info.get() != null);
        // The server's answer carries the masked form of the SIM's number.
        assertEquals("139****0003", info.get().getMobileDes());
        assertEquals(LoginSupport.SIM, server.userByToken(SDLoginUserManager.getInstance().getToken()).get("mobile").getAsString());
    }
}
