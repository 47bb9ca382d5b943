/*
 * Robolectric tests for the settings screen, each run against a fresh test backend. setUp
 * registers the test instance with the default EventBus, so LoginEvents posted during the test
 * collect in loginEvents; tearDown unregisters it before logging out. Navigation is checked
 * through the shadow application's queue of started intents. Each nextStarted call takes the next
 * intent, so the checks follow the order of the clicks. Confirmation dialogs are driven through
 * the latest dialog Robolectric recorded, and the static open helper is shared with
 * PersonalFirstActivityTest.
 */
package com.galbelix.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.elmero.TestBackend;
import com.galbelix.login.activity.OneBindActivity;
import com.galbelix.login.event.LoginEvent;
import com.galbelix.webview.activity.LgWebViewActivity;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.sdcommon.utils.SDSpUtils;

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
import org.robolectric.shadows.ShadowDialog;

/** The settings screen's rows, logout and revoking consent. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private BackendServer server;
    /**
     * Filled by onLoginEvent; the list starts empty in each test because JUnit builds a new
     * instance for every test method.
     */
    private final List<LoginEvent> loginEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Registration needs onLoginEvent's @Subscribe method; without one, EventBus rejects the
        // instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        SDLoginUserManager.getInstance().loginOut();
        server.stop();
    }


    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        loginEvents.add(event);
    }

    private void logIn(boolean bindMobile) {
        SDLoginUserInfo info = new SDLoginUserInfo();
        info.setSdToken(server.login("13800000001"));
        // bindMobile decides the phone row's behaviour: it either shows the passed number and does
        // nothing on tap, or shows the unbound text and opens the bind screen.
        info.setBindMobile(bindMobile);
        SDLoginUserManager.getInstance().saveUserInfo(info);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the activity the last navigation started, checking it is of this type. */
    static <T extends Activity> T open(Class<T> type) {
        // The assert stops the test from building the wrong activity from an intent that some
        // other click started.
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens settings the way the mine header does: by route, with the masked phone. */
    private SettingActivity openSettings() {
        ARouter.getInstance().build("/setting/SettingActivity").withString("user_phone_des", "138****0001").navigation();
        return open(SettingActivity.class);
    }

    private static void tapDialogButton(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        // A button that doesn't dismiss the dialog fails the test here, before the test checks the
        // button's effect.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rowsOpenTheirPages() {
        logIn(true);
        SettingActivity setting = openSettings();
        assertEquals("138****0001", setting.viewBinding.tvSettingBindPhoneNumber.getText().toString());
        setting.viewBinding.tvSettingBindPhoneNumber.performClick();
        assertNull("a bound phone opens no bind screen", nextStarted());

        setting.viewBinding.tvSettingPrivacyTitle.performClick();
        Intent page = nextStarted();
        assertEquals(LgWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The privacy row and the logoff row both open the in-app web page, each with its own
        // web_url extra.
        assertEquals("https://www.company.example/luban/epwt5d5k6eap/1", page.getStringExtra("web_url"));
        setting.viewBinding.tvSettingLogoffTitle.performClick();
        assertEquals("https://pay.partner.example/app/destroy", nextStarted().getStringExtra("web_url"));

        setting.viewBinding.tvSettingCollectChecklistTitle.performClick();
        assertEquals(PersonalFirstActivity.class.getName(), nextStarted().getComponent().getClassName());
        setting.viewBinding.tvSettingAboutUsTitle.performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unboundPhoneOpensBindScreen() {
        logIn(false);
        // The screen is opened without the phone extra, because an unbound user has no number to
        // show.
        ARouter.getInstance().build("/setting/SettingActivity").navigation();
        SettingActivity setting = open(SettingActivity.class);

        assertEquals("未绑定", setting.viewBinding.tvSettingBindPhoneNumber.getText().toString());
        setting.viewBinding.tvSettingBindPhoneNumber.performClick();
        assertEquals(OneBindActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logoutAsksFirstThenClearsTheSession() {
        logIn(true);
        SettingActivity setting = openSettings();

        setting.viewBinding.tvSettingExitTitle.performClick();
        // On the logout dialog the right button cancels, so both the session and the screen stay.
        tapDialogButton(com.elmero.base.R.id.tv_right);
        assertTrue(SDLoginUserManager.getInstance().isLogin());
        assertFalse(setting.isFinishing());

        setting.viewBinding.tvSettingExitTitle.performClick();
        // The left button confirms: the session is cleared, exactly one logout event is posted and
        // the screen finishes.
        tapDialogButton(com.elmero.base.R.id.tv_left);
        assertFalse(SDLoginUserManager.getInstance().isLogin());
        assertEquals(1, loginEvents.size());
        assertEquals(LoginEvent.TYPE_LOGIN_OUT, loginEvents.get(0).type);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void revokingConsentResetsInstallAndCloses() {
        // The flag is set first so the test can tell a reset flag from one that was never set.
        SDSpUtils.getInstance().putData("key_installed", true);
        logIn(true);
        SettingActivity setting = openSettings();

        setting.viewBinding.tvSettingCancelPrivacyTitle.performClick();
        // This dialog's buttons are the other way round from logout's: the left one cancels here
        // and keeps the install flag.
        tapDialogButton(com.elmero.base.R.id.tv_left);
        assertTrue(SDSpUtils.getInstance().getBooleanData("key_installed", false));
        assertFalse(setting.isFinishing());

        setting.viewBinding.tvSettingCancelPrivacyTitle.performClick();
        tapDialogButton(com.elmero.base.R.id.tv_right);
        // Reading with a default of true means the flag must be stored as false, not just missing.
        assertFalse(SDSpUtils.getInstance().getBooleanData("key_installed", true));
        assertFalse(SDLoginUserManager.getInstance().isLogin());
        // Revoking consent also logs out and posts the same logout event as the exit row.
        assertEquals(LoginEvent.TYPE_LOGIN_OUT, loginEvents.get(0).type);
        assertTrue(setting.isFinishing());
    }
}
