/*
 * Checks MainActivity's bottom-tab shell under Robolectric. Each test first starts a local
 * BackendServer through TestBackend.start, which also points both SDK hosts at it, and then builds
 * the activity through its whole lifecycle. One test switches tabs, first with the navigation view
 * and then with a posted MainTabEvent, and checks the single visible fragment and the page ID the
 * activity reports. The other calls onKeyDown directly to show that the first back press is
 * consumed and the second one finishes the activity.
 */
package com.galbelix.elmero.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import backend.BackendServer;

import com.galbelix.base.event.MainTabEvent;
import com.galbelix.elmero.R;
import com.galbelix.elmero.TestBackend;
import com.galbelix.home.fragment.HomeFragment;
import com.galbelix.mine.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main shell's tabs, tab switching by MainTabEvent, and back twice to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // setup() runs create, start and resume. The server has to be up before this so that
        // whatever the activity asks for during its first frames reaches it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() throws Exception {
        // The activity is destroyed before the server stops. Requests still in flight then fail,
        // and their answers are drained by the next test's TestBackend.start.
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Returns the one fragment that sits in fl_main_container and is not hidden, or null if there
     * is none; it fails if two are visible at once. Tabs are told apart by their hidden flag, so
     * fragments kept in the manager for other tabs are skipped.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_main_container && !fragment.isHidden()) {
                assertNull("one tab at a time", visible);
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void tabsSwitchByNavigationAndMainTabEvent() {
        MainActivity main = controller.get();
        // Idling commits fragment transactions still queued on the main looper; without it the
        // first tab may not be attached yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof HomeFragment);

        main.viewBinding.navView.setSelectedItemId(R.id.mine);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof MineFragment);
        // Each tab gives the activity its own page ID, so after the switch the ID must change with
        // the fragment.
        assertEquals("app1736754042111", main.getBuriedPointPageId());

        // The event is handled on the main looper, so the idle that follows is what lets the
        // selection and the fragment swap take effect.
        MainTabEvent.post("tab_main_home");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.home, main.viewBinding.navView.getSelectedItemId());
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals("app1736753929847", main.getBuriedPointPageId());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = controller.get();
        // A key other than back must fall through and leave the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse("other keys pass through", main.isFinishing());

        // The first back press returns true, meaning it was consumed, and does not finish the
        // activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());

        // The second press comes with no looper idle or clock advance in between, so it counts as
        // the second press of the pair and finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
