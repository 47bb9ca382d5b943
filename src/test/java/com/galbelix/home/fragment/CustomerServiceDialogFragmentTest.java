/*
 * Tests the customer-service dialog opened from the home search bar inside a fully set-up
 * MainActivity. setUp waits until the scrolling hot words show text, because the hotline and
 * WeChat page arrive with them. open() taps the icon, idles the looper and fetches the dialog by
 * tag from HomeFragment's child manager. One test dials the hotline, sees the dialog dismiss, and
 * shows that reopening reuses the same instance. The other taps the WeChat area while logged out,
 * gets LoginActivity, then logs in and feeds RESULT_OK back to see the web page start.
 */
package com.galbelix.home.fragment;

import static com.galbelix.home.HomeTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;

import com.galbelix.elmero.TestBackend;
import com.galbelix.elmero.main.MainActivity;
import com.galbelix.home.HomeTestSupport;
import com.galbelix.home.R;
import com.galbelix.home.widget.ScrollTextView;
import com.galbelix.login.activity.LoginActivity;
import com.galbelix.webview.activity.LgWebViewActivity;
import com.zenvotia.login.utils.SDLoginUserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The customer-service dialog of the home search bar: dial the hotline, add the adviser's WeChat. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceDialogFragmentTest {
    private BackendServer server;
    private ActivityController<MainActivity> controller;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        server = HomeTestSupport.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = HomeTestSupport.home(controller.get());
        // The hotline and the WeChat page come with the hot words
        ScrollTextView words = home.viewBinding().viewHomeSearch.findViewById(R.id.stv_scroll_text);
        // Empty text means the hot words, and with them the hotline and WeChat page, have not
        // arrived yet.
        TestBackend.waitFor(() -> !words.getCurrentText().isEmpty());
    }

    @After
    public void tearDown() throws Exception {
        // SDLoginUserManager is a process-wide instance, so the login made in one test must be
        // cleared before the next test starts.
        SDLoginUserManager.getInstance().loginOut();
        controller.pause().stop().destroy();
        server.stop();
    }

    private CustomerServiceDialogFragment open() {
        home.viewBinding().viewHomeSearch.findViewById(R.id.iv_customer_service).performClick();
        // The show transaction commits on the main looper. Without the idle, findFragmentByTag
        // returns null and the cast yields null.
        shadowOf(Looper.getMainLooper()).idle();
        CustomerServiceDialogFragment dialog = (CustomerServiceDialogFragment)
                home.getChildFragmentManager().findFragmentByTag("customerServiceDialogFragment");
        assertTrue(dialog.isAdded());
        return dialog;
    }

    @Test
    public void dialsTheHotlineAndOpensAgain() {
        CustomerServiceDialogFragment dialog = open();
        assertTrue(((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString().contains("免费"));

        // The phone row starts ACTION_DIAL with a tel: URI built from the hotline, then dismisses
        // the dialog.
        dialog.getView().findViewById(R.id.tv_phone).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-8820", dial.getDataString());
        // Dismissal is a queued fragment transaction, so isAdded turns false only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());

        // The same dialog shows again on the next tap
        assertTrue(open() == dialog);
    }

    @Test
    public void addWeChatOpensItsPageAfterLogin() {
        CustomerServiceDialogFragment dialog = open();
        // When no user is logged in, the WeChat area starts LoginActivity instead of the web page.
        dialog.getView().findViewById(R.id.view_bg).performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Only the login screen was started, not the web page as well.
        assertNull(nextStarted());

        // This saves a token and a bound phone, matching the state a finished login leaves behind.
        HomeTestSupport.login(server);
        // The result is delivered to MainActivity. The web page starts only if the code that waits
        // on the login receives it and now finds the user logged in.
        shadowOf(controller.get()).receiveResult(login, Activity.RESULT_OK, null);
        Intent web = nextStarted();
        assertEquals(LgWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.app.example/luban/add-wechat/8", web.getStringExtra("web_url"));
    }
}
