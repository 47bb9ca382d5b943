/*
 * Checks the title bar on the about screen. The screen is opened through ARouter and built with
 * Robolectric from the Intent the router started. The bar must show the layout's title, an empty
 * right label that does nothing on tap, and a left icon that finishes the activity. A test backend
 * runs for each test, started before it and stopped after it.
 */
package com.galbelix.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elmero.base.R;
import com.galbelix.elmero.TestBackend;
import com.galbelix.setting.activity.AboutActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own title bar, as the about screen declares it in its layout. */
@RunWith(RobolectricTestRunner.class)
public class CustomTitleBarViewTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void showsTheLayoutsTitleAndTheBackIconClosesTheScreen() {
        // Under Robolectric, navigation only records the start on the application, so the Intent
        // is read back from its shadow on the next line.
        ARouter.getInstance().build("/setting/AboutActivity").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup drives create, start and resume, so the layout and click listeners exist before
        // the bar is read.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        CustomTitleBarView bar = about.viewBinding.viewTitleBar;

        assertEquals("关于我们", bar.<TextView>findViewById(R.id.title_bar_title).getText().toString());
        assertEquals("", bar.<TextView>findViewById(R.id.title_bar_tv_right).getText().toString());
        // the right side has no listener here: a tap does nothing
        bar.findViewById(R.id.title_bar_tv_right).performClick();
        assertFalse(about.isFinishing());

        // The left icon's listener finishes the activity, which shows as isFinishing turning true.
        bar.findViewById(R.id.title_bar_iv_left).performClick();
        assertTrue(about.isFinishing());
    }
}
