/*
 * Tests the about screen: it shows version V1.0.0, and its agreement and privacy texts each open
 * the web view at their own URL. The screen is routed through ARouter and then obtained from
 * SettingActivityTest.open. nextStarted takes the next recorded start, so each tap's page is read
 * right after that tap.
 */
package com.galbelix.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.elmero.TestBackend;
import com.galbelix.webview.activity.LgWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The about screen's version and its agreement and privacy pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsVersionAndOpensAgreementAndPrivacy() {
        ARouter.getInstance().build("/setting/AboutActivity").navigation();
        AboutActivity about = SettingActivityTest.open(AboutActivity.class);
        assertEquals("V1.0.0", about.viewBinding.tvVersion.getText().toString());

        about.viewBinding.tvAgreement.performClick();
        // Reading the start right after the tap pairs it with the agreement text, not with an
        // earlier start.
        Intent page = nextStarted();
        assertEquals(LgWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.company.example/luban/p7mjtx4e3k4f/1", page.getStringExtra("web_url"));
        about.viewBinding.tvPrivacy.performClick();
        // The second tap's start is read the same way, so this URL belongs to the privacy page.
        assertEquals("https://www.company.example/luban/3dhk3hyap2ip/1", nextStarted().getStringExtra("web_url"));
    }
}
