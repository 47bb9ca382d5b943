/*
 * Verifies SplashActivity's consent flow, which depends on the "key_installed" flag stored through
 * SDSpUtils. Each test writes that flag before building the activity. It then checks whether the
 * consent panel is visible, which activity the application started next (read from Robolectric's
 * shadow), whether the splash finishes, and whether consent was saved. A server is started for
 * each test so the SDK hosts point at a running server while the splash runs.
 */
package com.galbelix.elmero.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import backend.BackendServer;

import com.galbelix.elmero.R;
import com.galbelix.elmero.TestBackend;
import com.galbelix.elmero.base.BaseApplication;
import com.galbelix.elmero.main.MainActivity;
import com.zenvotia.sdcommon.utils.SDSpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The consent panel on first launch, agree and decline, and a returning user. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Pops the next intent from the shadow's queue of started activities. Each call consumes one
     * entry and returns null when the queue is empty.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsConsentAndAgreeOpensMain() {
        // false selects the first-launch path. The flag must be written before setup(), because
        // the panel's visibility is checked straight after it.
        SDSpUtils.getInstance().putData("key_installed", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.view_splash_protocol).getVisibility());
        // While consent is pending, nothing has been started yet.
        assertNull(nextStarted());

        // Agreeing saves the flag, sets the static BaseApplication.hasBeenInstalled, starts
        // MainActivity and finishes the splash, all within the click.
        splash.findViewById(R.id.splash_proto_agree).performClick();

        assertTrue(SDSpUtils.getInstance().getBooleanData("key_installed", false));
        assertTrue(BaseApplication.hasBeenInstalled);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declineClosesWithoutSavingConsent() {
        SDSpUtils.getInstance().putData("key_installed", false);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();

        // Declining finishes the splash but neither writes the flag nor starts another screen.
        controller.get().findViewById(R.id.splash_proto_no_agree).performClick();

        assertTrue(controller.get().isFinishing());
        assertFalse(SDSpUtils.getInstance().getBooleanData("key_installed", false));
        assertNull(nextStarted());
    }

    @Test
    public void returningUserGoesStraightToMain() {
        // With the flag already true the panel stays GONE, and MainActivity is started during
        // setup() with no click needed.
        SDSpUtils.getInstance().putData("key_installed", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(View.GONE, splash.findViewById(R.id.view_splash_protocol).getVisibility());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
