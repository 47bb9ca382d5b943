/*
 * Tests the login gate run from the main screen. Logged out, it opens LoginActivity for a result
 * and reports "cancel" or "success" from the answer. Logged in and bound, it opens nothing and
 * reports success at once. An account without a mobile opens WxBindByCodeActivity and reports
 * nothing if it comes back still unbound. setUp starts the backend, builds MainActivity and calls
 * mainStarted, and gate() passes the shared reports list to each run.
 */
package com.galbelix.login.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import backend.BackendServer;

import com.galbelix.elmero.main.MainActivity;
import com.galbelix.login.LoginSupport;
import com.galbelix.login.activity.LoginActivity;
import com.galbelix.login.activity.WxBindByCodeActivity;
import com.zenvotia.login.entity.SDLoginUserInfo;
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

/** The login gate, called from the main screen: the screen it opens by state and what it reports. */
@RunWith(RobolectricTestRunner.class)
public class LoginLaunchManagerTest {
    private BackendServer server;
    private ActivityController<MainActivity> controller;
    /**
     * Collects every report within one test in order, so each assert checks the whole sequence so
     * far, not just the last entry.
     */
    private final List<String> reports = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = LoginSupport.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        LoginSupport.mainStarted(server);
    }

    @After
    public void tearDown() throws Exception {
        // The main screen is destroyed before the server stops, so nothing it started outlives the
        // backend.
        controller.pause().stop().destroy();
        server.stop();
    }

    /** Runs the gate from the main screen; the screen it opened, or null. */
    private ShadowActivity.IntentForResult gate() {
        return LoginSupport.gate(controller.get(), reports);
    }

    @Test
    public void loggedOutOpensSmsLoginAndReportsCancelOrSuccess() {
        ShadowActivity.IntentForResult login = gate();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // receiveResult hands the main screen the result as if the opened screen had finished with
        // it.
        shadowOf(controller.get()).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("cancel"), reports);

        login = gate();
        // the login screen saved a bound account, then answers RESULT_OK
        SDLoginUserInfo user = new SDLoginUserInfo();
        // The bound user is saved before RESULT_OK is delivered, so the gate's result handling
        // sees a logged-in, bound account.
        user.setSdToken(server.login("13800000001"));
        user.setBindMobile(true);
        SDLoginUserManager.getInstance().saveUserInfo(user);
        shadowOf(controller.get()).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals(List.of("cancel", "success"), reports);

        // A null result means the gate started no screen, as the user is now logged in and bound.
        assertNull(gate());
        assertEquals(List.of("cancel", "success", "success"), reports);
    }

    @Test
    public void accountWithoutMobileOpensBindAndStillUnboundReportsNothing() throws Exception {
        LoginSupport.wechatLogin("wx-auth-mei");
        ShadowActivity.IntentForResult bind = gate();
        assertEquals(WxBindByCodeActivity.class.getName(), bind.intent.getComponent().getClassName());
        // RESULT_OK comes back but the account still has no mobile, so the gate must not report
        // success; the expected list stays empty.
        shadowOf(controller.get()).receiveResult(bind.intent, Activity.RESULT_OK, null);
        assertEquals(List.of(), reports);
    }
}
