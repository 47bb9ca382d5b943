/*
 * Opens CountryCenterActivity the way the app does it. It builds an ARouter route, lets
 * navigation() record the start, and builds the activity from the recorded intent. It then waits
 * until the view pager has an adapter, which happens only after the country list arrives from the
 * server. The tests check the tab titles and the starting page for a known, an unknown and a
 * missing country code. They also check that a pick in SelectCountryActivity moves the pager,
 * while SwitchCountryTabEvents typed for the home tab do not.
 */
package com.galbelix.home.activity;

import static com.galbelix.home.HomeTestSupport.nextStarted;
import static com.galbelix.home.HomeTestSupport.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.base.event.SwitchCountryTabEvent;
import com.galbelix.elmero.TestBackend;
import com.galbelix.home.HomeTestSupport;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The country centre, one tab per country, opened on a country and switched by the picker. */
@RunWith(RobolectricTestRunner.class)
public class CountryCenterActivityTest {
    private BackendServer server;
    /**
     * open() assigns this field and tearDown destroys it, so every test must call open() at least
     * once.
     */
    private ActivityController<CountryCenterActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = HomeTestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        server.stop();
    }

    /** Opens the centre as the hot tab's project country does (no code: as its "more"). */
    private CountryCenterActivity open(String code) throws Exception {
        // The route gets its extras only when a code is given; with null it opens like the hot
        // tab's "more" entry, with no extras.
        Postcard route = ARouter.getInstance().build("/home/CountryCenterActivity");
        if (code != null) {
            route.withString("select_country_code", code).withString("type_country_select", "country_center");
        }
        // TestBackend.start pointed ARouter at this test's Application, so the start lands in that
        // application's shadow queue, where nextStarted finds it.
        route.navigation();
        controller = Robolectric.buildActivity(CountryCenterActivity.class, nextStarted()).setup();
        CountryCenterActivity center = controller.get();
        // The adapter is set only once the countries come back on another thread, so the test runs
        // the looper until it appears.
        TestBackend.waitFor(() -> center.viewBinding.homeViewPager.getAdapter() != null);
        return center;
    }

    @Test
    public void opensOnTheCountryAndFollowsThePicker() throws Exception {
        CountryCenterActivity center = open("CA");
        // The centre has no hot tab, so a page index equals a country's place in this list: "CA"
        // is at index 2.
        assertEquals(Arrays.asList("美国", "中国香港", "加拿大", "葡萄牙"), titles(center.viewBinding.homeIndicator));
        assertEquals(2, center.viewBinding.homeViewPager.getCurrentItem());

        // The picker opens with the code of the page being shown.
        center.viewBinding.ivSelectCountryMore.performClick();
        Intent pick = nextStarted();
        assertEquals(SelectCountryActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("CA", pick.getStringExtra("select_country_code"));
        ActivityController<SelectCountryActivity> picker = Robolectric.buildActivity(SelectCountryActivity.class, pick).setup();
        RecyclerView rows = picker.get().viewBinding.rvSelectCountry;
        TestBackend.waitFor(() -> rows.getChildCount() == 4);
        // Row 3 maps to page 3. The pager has moved by the time the next line runs, with no looper
        // idle in between.
        rows.getChildAt(3).performClick();
        assertEquals(3, center.viewBinding.homeViewPager.getCurrentItem());
        picker.destroy();

        // The home tab's events don't move it
        SwitchCountryTabEvent.post("country_home", "US");
        assertEquals(3, center.viewBinding.homeViewPager.getCurrentItem());

        center.viewBinding.ivHomeBack.performClick();
        assertTrue(center.isFinishing());
    }

    @Test
    public void unknownOrNoCountryOpensOnTheFirst() throws Exception {
        // "XX" matches no country, so the pager stays on page 0.
        assertEquals(0, open("XX").viewBinding.homeViewPager.getCurrentItem());
        // The first activity is torn down before open() replaces controller with a second one.
        controller.pause().stop().destroy();
        assertEquals(0, open(null).viewBinding.homeViewPager.getCurrentItem());
    }
}
