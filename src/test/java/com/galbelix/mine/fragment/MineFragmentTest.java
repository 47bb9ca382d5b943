/*
 * Tests the Mine tab of the main screen for a logged-in user. It checks the header texts and
 * visibilities, the five entries that each open the web view at their own URL, and the fallback to
 * login prompts once the server rejects the stored token on resume. setUp starts the backend and
 * logs out. Each test saves a user through logIn, then opens main via MineTabSupport and works on
 * the tab's view. tearDown logs out again and destroys the controller, so it relies on every test
 * having called openMineTab.
 */
package com.galbelix.mine.fragment;

import static com.galbelix.mine.MineTabSupport.tap;
import static com.galbelix.mine.MineTabSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import backend.BackendServer;

import com.galbelix.elmero.TestBackend;
import com.galbelix.elmero.main.MainActivity;
import com.galbelix.login.activity.LoginActivity;
import com.galbelix.mine.MineTabSupport;
import com.galbelix.mine.R;
import com.galbelix.webview.activity.LgWebViewActivity;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUserManager;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Mine tab's user header, member centre and the assessment, comparison and invite entries. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private BackendServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Starting with no stored user keeps a previous test's login from leaking into this one.
        SDLoginUserManager.getInstance().loginOut();
    }

    @After
    public void tearDown() throws Exception {
        SDLoginUserManager.getInstance().loginOut();
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Saves a user with the given token and a bound mobile, so the tab shows the logged-in state
     * without any login screen.
     */
    private static void logIn(String token) {
        SDLoginUserInfo user = new SDLoginUserInfo();
        user.setSdToken(token);
        user.setBindMobile(true);
        SDLoginUserManager.getInstance().saveUserInfo(user);
    }

    /** Opens main and its Mine tab; returns the tab's view. */
    private View openMineTab() {
        controller = MineTabSupport.openMain();
        return MineTabSupport.mineTab(controller.get());
    }

    @Test
    public void headerShowsUserAndEntriesOpenTheirPages() throws Exception {
        logIn(server.login("13800000001"));
        View mine = openMineTab();
        // Waiting on both texts ensures the asserts below read the loaded header and assessment
        // card, not their initial content.
        TestBackend.waitFor(() -> text(mine, R.id.tv_mine_login_nickname).equals("Lin")
                && text(mine, R.id.tv_mine_assessment_details).equals("未评估"));

        assertEquals("120 积分", text(mine, R.id.tv_mine_user_points));
        assertEquals("再邀请2人升级", text(mine, R.id.tv_user_rank_upgrade));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_mine_login_nickname).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.bg_user_rank_top).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_mine_login).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_mine_assessment_tip).getVisibility());

        // entries and urls are parallel arrays: the view at index i must open the web view at
        // urls[i].
        int[] entries = {R.id.view_user_rank, R.id.view_user_rank_upgrade, R.id.view_mine_assessment,
                R.id.view_immigration_comp, R.id.iv_invite_friend};
        String[] urls = {"https://www.app.example/member", "https://www.app.example/member/upgrade",
                "https://www.app.example/assessment/start", "https://www.app.example/assessment/compare",
                "https://www.app.example/invite"};
        for (int i = 0; i < entries.length; i++) {
            // tap drops earlier starts first, so each intent is the one this tap opened.
            Intent page = tap(mine, entries[i]);
            assertEquals(LgWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra("web_url"));
        }
    }

    @Test
    public void rejectedSessionFallsBackToLoginPrompts() throws Exception {
        logIn(server.login("13800000001"));
        View mine = openMineTab();
        TestBackend.waitFor(() -> mine.findViewById(R.id.tv_mine_login).getVisibility() == View.GONE);

        // The session expires: the server no longer knows the token when the tab comes back.
        logIn("token-expired");
        // Pausing and resuming makes the tab reload with the new token.
        controller.pause().resume();
        TestBackend.waitFor(() -> mine.findViewById(R.id.tv_mine_login).getVisibility() == View.VISIBLE);

        // The rejected token also clears the stored login, not only the header.
        assertFalse(SDLoginUserManager.getInstance().isLogin());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_mine_login_nickname).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.bg_user_rank_top).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.include_mine_order_item).getVisibility());
        // Both the header login text and the order card's login link must lead to LoginActivity.
        assertEquals(LoginActivity.class.getName(), tap(mine, R.id.tv_mine_login).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tap(mine, R.id.tv_go_to_login).getComponent().getClassName());
    }
}
