/*
 * Tests the order card on the Mine tab. A bound user first sees a consent prompt: disagreeing
 * keeps it, and agreeing shows the user's newest order with its contract and all-orders web pages.
 * That consent survives reopening the tab. An unbound user instead sees a bind-phone prompt that
 * opens WxBindByCodeActivity. setUp and tearDown log out around each test; logIn saves a user
 * holding a fresh server token and the given bind flag before the tab is opened.
 */
package com.galbelix.mine.widget;

import static com.galbelix.mine.MineTabSupport.tap;
import static com.galbelix.mine.MineTabSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import com.galbelix.elmero.TestBackend;
import com.galbelix.elmero.main.MainActivity;
import com.galbelix.login.activity.WxBindByCodeActivity;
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
import org.robolectric.shadows.ShadowDialog;

/** The order card on the Mine tab: consent, latest order, contract and all-orders pages, no-phone state. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderViewTest {
    private BackendServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        SDLoginUserManager.getInstance().loginOut();
    }

    @After
    public void tearDown() throws Exception {
        SDLoginUserManager.getInstance().loginOut();
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * The bound flag decides the card's state: true leads to the consent prompt, false to the
     * bind-phone prompt.
     */
    private void logIn(boolean bound) {
        SDLoginUserInfo user = new SDLoginUserInfo();
        user.setSdToken(server.login("13800000001"));
        user.setBindMobile(bound);
        SDLoginUserManager.getInstance().saveUserInfo(user);
    }

    /** Opens main and its Mine tab; returns the tab's view. */
    private View openMineTab() {
        controller = MineTabSupport.openMain();
        return MineTabSupport.mineTab(controller.get());
    }

    /**
     * Returns true only for VISIBLE; INVISIBLE and GONE both count as not shown.
     */
    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void consentShowsLatestOrderAndItsPages() throws Exception {
        logIn(true);
        View mine = openMineTab();
        // Waiting on the assessment text too means the tab has finished loading, not just shown
        // its first prompt.
        TestBackend.waitFor(() -> shown(mine, R.id.include_mine_order_agree_protocol)
                && text(mine, R.id.tv_mine_assessment_details).equals("未评估"));
        assertEquals(View.GONE, mine.findViewById(R.id.include_mine_order).getVisibility());

        // Disagree: the consent prompt stays.
        assertNull(tap(mine, R.id.iv_order_agree_protocol));
        Dialog asked = ShadowDialog.getLatestDialog();
        // tv_left is the refusing button of the base dialog.
        asked.findViewById(com.elmero.base.R.id.tv_left).performClick();
        // Idling runs the dialog's dismissal and any view updates before the prompt is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.include_mine_order_agree_protocol).getVisibility());

        // Agree (past the 500 ms tap debounce): update-info, then the newest of the user's own orders.
        Thread.sleep(600);
        tap(mine, R.id.iv_order_agree_protocol);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A different dialog object proves the second tap opened a fresh dialog rather than the
        // one already refused.
        assertNotSame(asked, dialog);
        // tv_right accepts, which sends the consent and then loads the order.
        dialog.findViewById(com.elmero.base.R.id.tv_right).performClick();
        TestBackend.waitFor(() -> shown(mine, R.id.include_mine_order));
        assertEquals("葡萄牙黄金居留", text(mine, R.id.item_tv_order_title));
        assertEquals("林一", text(mine, R.id.item_tv_order_user_name));
        assertEquals("2024-05-12 16:05:00", text(mine, R.id.item_tv_order_time));
        assertEquals("EO20240512002", text(mine, R.id.item_tv_order_number));
        assertEquals(View.GONE, mine.findViewById(R.id.include_mine_order_agree_protocol).getVisibility());

        // The contract button opens the web view at the PDF for this order's contract number.
        Intent contract = tap(mine, R.id.item_tv_order_download);
        assertEquals(LgWebViewActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals("https://www.app.example/contract/HT20240512002.pdf", contract.getStringExtra("web_url"));
        assertEquals("https://www.app.example/order/list", tap(mine, R.id.tv_mine_order_more).getStringExtra("web_url"));

        // The server keeps the consent: opening the tab again shows the order without asking.
        controller.pause().stop().destroy();
        View again = openMineTab();
        TestBackend.waitFor(() -> shown(again, R.id.include_mine_order));
        // The order shows without any dialog, as the consent is read back from the server.
        assertEquals("EO20240512002", text(again, R.id.item_tv_order_number));
    }

    @Test
    public void userWithoutPhoneIsAskedToBindIt() throws Exception {
        logIn(false);
        View mine = openMineTab();
        TestBackend.waitFor(() -> shown(mine, R.id.include_mine_order_bind_phone));

        // With no phone bound, neither the order item nor the consent prompt may show, only the
        // bind prompt.
        assertEquals(View.GONE, mine.findViewById(R.id.include_mine_order_item).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.include_mine_order_agree_protocol).getVisibility());
        assertEquals(WxBindByCodeActivity.class.getName(),
                tap(mine, R.id.tv_order_to_bind_phone).getComponent().getClassName());
    }
}
