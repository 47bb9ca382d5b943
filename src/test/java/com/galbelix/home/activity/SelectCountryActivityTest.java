/*
 * Exercises SelectCountryActivity as the home tab opens it, with code "HK" and type
 * "country_home". setUp registers the test on EventBus, routes through ARouter, builds the
 * activity from the recorded intent and waits until the list shows four rows from the server.
 * Helper methods read each row's title and whether its select flag is visible. The tests check the
 * names and that only the current country is marked. They also check that tapping a row posts a
 * SwitchCountryTabEvent carrying the opening type and the row's code before the activity finishes,
 * and that closing posts nothing.
 */
package com.galbelix.home.activity;

import static com.galbelix.home.HomeTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.base.event.SwitchCountryTabEvent;
import com.galbelix.elmero.TestBackend;
import com.galbelix.home.HomeTestSupport;
import com.galbelix.home.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The country picker: the countries with the current one marked; a pick goes back by event. */
@RunWith(RobolectricTestRunner.class)
public class SelectCountryActivityTest {
    private BackendServer server;
    private ActivityController<SelectCountryActivity> controller;
    private RecyclerView rows;
    /**
     * The last event received; it stays null until something is picked.
     */
    private SwitchCountryTabEvent picked;

    @Before
    public void setUp() throws Exception {
        server = HomeTestSupport.start();
        // Registration comes before the activity exists, so no pick can be posted before the test
        // is listening.
        EventBus.getDefault().register(this);
        // As the home tab's "more countries" opens it, with 中国香港 shown
        ARouter.getInstance().build("/home/SelectCountryActivity").withString("select_country_code", "HK")
                .withString("type_country_select", "country_home").navigation();
        controller = Robolectric.buildActivity(SelectCountryActivity.class, nextStarted()).setup();
        rows = controller.get().viewBinding.rvSelectCountry;
        // The rows come from a server answer on another thread, so the looper runs until all four
        // are laid out.
        TestBackend.waitFor(() -> rows.getChildCount() == 4);
    }

    @After
    public void tearDown() throws Exception {
        // Unregistering comes first, so tearing the activity down cannot post into a finished
        // test.
        EventBus.getDefault().unregister(this);
        controller.pause().stop().destroy();
        server.stop();
    }

    @Subscribe
    public void onPicked(SwitchCountryTabEvent event) {
        picked = event;
    }

    /**
     * Rows are read by child index. That matches list positions only because all four rows fit on
     * screen, as setUp's wait on getChildCount confirms.
     */
    private String name(int row) {
        return ((TextView) rows.getChildAt(row).findViewById(R.id.item_tv_country_title)).getText().toString();
    }

    private boolean marked(int row) {
        return rows.getChildAt(row).findViewById(R.id.item_tv_select_flag).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsTheCountriesAndSendsThePick() {
        assertEquals("美国", name(0));
        assertEquals("中国香港", name(1));
        assertEquals("葡萄牙", name(3));
        assertTrue(marked(1));
        // Only the row of the opening code, HK at position 1, shows the flag.
        assertTrue(!marked(0) && !marked(2) && !marked(3));

        // Row 0 is "US". The event carries the type taken from the intent, and it arrives during
        // the click, before the activity finishes.
        rows.getChildAt(0).performClick();
        assertEquals("country_home", picked.type);
        assertEquals("US", picked.country);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void closeSendsNothing() {
        // Closing finishes the activity without posting any event, so picked stays null.
        controller.get().viewBinding.ivCloseSelectCountry.performClick();
        assertTrue(controller.get().isFinishing());
        assertNull(picked);
    }
}
