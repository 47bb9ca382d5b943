package com.galbelix.elmero.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import backend.BackendServer;

import com.galbelix.base.event.MainTabEvent;
import com.galbelix.elmero.R;
import com.galbelix.elmero.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J2: the main shell's tabs, tab switching by MainTabEvent, and back twice to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void mainTabEventSwitchesTabs() {
        MainActivity main = controller.get();
        assertEquals(R.id.home, main.viewBinding.navView.getSelectedItemId());

        MainTabEvent.post("tab_main_mine");
        assertEquals(R.id.mine, main.viewBinding.navView.getSelectedItemId());

        MainTabEvent.post("tab_main_home");
        assertEquals(R.id.home, main.viewBinding.navView.getSelectedItemId());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = controller.get();
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
