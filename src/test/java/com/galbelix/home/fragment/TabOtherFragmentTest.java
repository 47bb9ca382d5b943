/*
 * Opens MainActivity, switches the home pager to its second tab and checks the US country tab: its
 * titles, the order of its project list and the web pages its rows and entry open. It also checks
 * the login gate in front of the tab's assessment. setUp waits in two stages, first for the
 * pager's adapter and then for the US fragment with three laid-out rows and a title, and stores
 * that binding in tab. webUrl checks that each started intent targets the web view activity before
 * returning its URL.
 */
package com.galbelix.home.fragment;

import static com.galbelix.home.HomeTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.galbelix.elmero.TestBackend;
import com.galbelix.elmero.main.MainActivity;
import com.galbelix.home.HomeTestSupport;
import com.galbelix.home.R;
import com.galbelix.home.databinding.FragmentTabOtherBinding;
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

/** A country tab of the home screen, its details and its projects. */
@RunWith(RobolectricTestRunner.class)
public class TabOtherFragmentTest {
    private BackendServer server;
    private ActivityController<MainActivity> controller;
    /**
     * Assigned inside setUp's wait, so it holds the binding from the last successful poll.
     */
    private FragmentTabOtherBinding tab;

    @Before
    public void setUp() throws Exception {
        server = HomeTestSupport.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = HomeTestSupport.home(controller.get());
        // Tabs can be tapped only after the pager has an adapter.
        TestBackend.waitFor(() -> home.viewBinding().homeViewPager.getAdapter() != null);
        // The tabs are the hot tab, then 美国 (US)
        HomeTestSupport.tapTab(home.viewBinding().homeIndicator, 1);
        TestBackend.waitFor(() -> {
            tab = usTab();
            // A child count of 3 means the rows are laid out, not just loaded, because the tests
            // index children 0 to 2 directly.
            return tab != null && tab.rvOtherProject.getChildCount() == 3 && tab.tvOtherTabTitle.length() > 0;
        });
    }

    @After
    public void tearDown() throws Exception {
        SDLoginUserManager.getInstance().loginOut();
        controller.pause().stop().destroy();
        server.stop();
    }

    private FragmentTabOtherBinding usTab() {
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Several country tabs share this class, and the region-code argument picks out the US
            // one.
            if (f instanceof TabOtherFragment && "US".equals(f.getArguments().getString("country_regioncode"))) {
                return ((TabOtherFragment) f).viewBinding();
            }
        }
        return null;
    }

    private static String webUrl() {
        Intent web = nextStarted();
        // Fails the test unless the intent targets the web view activity.
        assertEquals(LgWebViewActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("web_url");
    }

    @Test
    public void showsTheCountryAndItsProjectsNewestFirst() {
        assertEquals("美国", tab.tvOtherTabTitle.getText().toString());
        assertEquals("走进美国", tab.tvEntryOtherTitle.getText().toString());
        RecyclerView rows = tab.rvOtherProject;
        // Children are in display order, newest project first.
        assertEquals("美国L-1A跨国高管", ((TextView) rows.getChildAt(0).findViewById(R.id.item_tv_other_project_title)).getText().toString());
        assertEquals("美国EB-5投资移民", ((TextView) rows.getChildAt(2).findViewById(R.id.item_tv_other_project_title)).getText().toString());
        assertEquals("80万美元起", ((TextView) rows.getChildAt(2).findViewById(R.id.item_tv_other_project_charge)).getText().toString());

        rows.getChildAt(1).performClick();
        assertEquals("https://www.app.example/mkt/MKT102", webUrl());
        tab.viewEntryOther.performClick();
        assertEquals("https://www.app.example/area/US/detail", webUrl());
    }

    @Test
    public void assessmentOpensOnlyAfterLogin() {
        tab.viewOtherAssessment.performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Tapping the assessment starts only the login screen, and nothing follows it while the
        // user is logged out.
        assertNull(nextStarted());

        // The login screen logs the user in and reports success
        HomeTestSupport.login(server);
        // Hands the login screen's OK result to the main activity, and that result is what
        // releases the assessment page.
        shadowOf(controller.get()).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals("https://www.app.example/assessment/US", webUrl());
    }
}
