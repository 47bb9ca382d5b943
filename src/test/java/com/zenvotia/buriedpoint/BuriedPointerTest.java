/*
 * Exercises event tracking end to end under Robolectric: each test starts the tracking SDK against
 * a local log endpoint through SdkTestSupport, drives MainActivity, then polls the endpoint's
 * accepted events and the local store's counts. setUp starts the app backend the main screen talks
 * to, while the tracking host is started only by the tests that need it. tearDown destroys any
 * built activity before stopping the servers, and stops the tracking host only when one was set.
 * Several tests wait for the stored count to reach zero, which shows that rows are deleted once
 * the endpoint accepts them.
 */
package com.zenvotia.buriedpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.galbelix.elmero.TestBackend;
import com.galbelix.elmero.main.MainActivity;
import com.galbelix.home.R;
import com.google.gson.JsonObject;
import com.zenvotia.buriedpoint.store.BuriedPointDataManager;
import com.zenvotia.sdcommon.SdkTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Page events and clicks of the main screen, stored in SQLite and uploaded to the log endpoint. */
@RunWith(RobolectricTestRunner.class)
public class BuriedPointerTest {
    /**
     * App backend, started in every setUp whether or not the test builds a screen.
     */
    private BackendServer api;
    /**
     * Tracking host; stays null until a test launches it, which tearDown checks before stopping
     * it.
     */
    private BackendServer sdk;
    /**
     * Kept so tearDown can run the pause, stop and destroy lifecycle on whatever screen the test
     * left open.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        api = TestBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        // Only some tests build the activity, so it may be null here.
        if (main != null) {
            main.pause().stop().destroy();
        }
        if (sdk != null) {
            sdk.stop();
        }
        api.stop();
    }

    /** Opens the main screen (its page_enter is stored) and taps the home tab's service icon. */
    private void openMainAndTapService() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.iv_customer_service).performClick();
    }

    /**
     * All rows in the local event store, whether or not they were read for an upload.
     */
    private static int stored() {
        return BuriedPointDataManager.getInstance().getBuriedPointCount();
    }

    /**
     * Rows not yet read for any report; after a failed upload this reaches 0 while the rows
     * themselves stay stored.
     */
    private static int waiting() {
        return BuriedPointDataManager.getInstance().getBuriedPointNoReportCount();
    }

    @Test
    public void pageEventsAndClicksAreUploadedThenRemoved() throws Exception {
        sdk = SdkTestSupport.launch();

        openMainAndTapService();

        // Upload happens off the test thread, so poll until the click with this element code has
        // reached the endpoint.
        TestBackend.waitFor(() -> SdkTestSupport.event(sdk, "click", "132134") != null);
        JsonObject click = SdkTestSupport.event(sdk, "click", "132134");
        assertEquals("elmero", click.get("appKey").getAsString());
        assertEquals("sdb", click.get("biz").getAsString());
        assertEquals("android", click.get("platform").getAsString());
        assertEquals(MainActivity.class.getName(), click.get("pageName").getAsString());
        JsonObject enter = SdkTestSupport.event(sdk, "page_enter", "");
        assertNotNull(enter);
        assertEquals(MainActivity.class.getName(), enter.get("pageName").getAsString());
        // Page entry and click must carry the same visitId, tying both to one visit of the screen.
        assertEquals(click.get("visitId"), enter.get("visitId"));
        TestBackend.waitFor(() -> stored() == 0);
    }

    @Test
    public void reopeningAfterLeavingTheLastScreenReportsAppStartAgain() throws Exception {
        sdk = SdkTestSupport.launch();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Destroying the only screen and building a new one counts as a second start, so two
        // appStart events are expected in total.
        main.pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.waitFor(() -> SdkTestSupport.logged(sdk).stream()
                .filter(event -> event.has("operation") && "appStart".equals(event.get("operation").getAsString()))
                .count() == 2);
    }

    @Test
    public void eventsOfAFailedUploadStayStoredAndGoWithTheNextLaunch() throws Exception {
        // Starting then stopping a server yields a URL whose connections are refused, so the
        // relaunched SDKs cannot upload.
        BackendServer down = new BackendServer();
        String downUrl = down.start();
        down.stop();
        SdkTestSupport.relaunch(downUrl);

        openMainAndTapService();
        // both rows were read for an upload that cannot connect
        TestBackend.waitFor(() -> stored() >= 2 && waiting() == 0);

        // Relaunch against a working host keeps the same database, so the rows left by the failed
        // upload are sent now.
        sdk = SdkTestSupport.launch();
        TestBackend.waitFor(() -> SdkTestSupport.event(sdk, "click", "132134") != null);
        assertTrue(SdkTestSupport.event(sdk, "page_enter", "") != null);
        TestBackend.waitFor(() -> stored() == 0);
    }
}
