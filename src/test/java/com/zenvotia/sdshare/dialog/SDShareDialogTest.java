/*
 * Drives the menu that doShareByMenu opens as an SDShareDialog activity. openMenu takes the intent
 * that was started, builds the activity from it, and idles the main looper so the grid lays out
 * its rows. The tests then check which platforms get rows, what a tap shares and reports to the
 * listener, and what cancel and an empty list do.
 */
package com.zenvotia.sdshare.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.galbelix.elmero.TestBackend;
import com.zenvotia.sdshare.R;
import com.zenvotia.sdshare.SDShare;
import com.zenvotia.sdshare.data.SDShareData;
import com.zenvotia.sdshare.data.WebData;
import com.zenvotia.sdshare.data.qq.QQWebData;
import com.zenvotia.sdshare.listeners.SDShareMenuClickListener;
import com.zenvotia.sdshare.platform.QQChartPlatform;
import com.zenvotia.sdshare.platform.SDSharePlatform;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The share menu SDShare.doShareByMenu opens. */
@RunWith(RobolectricTestRunner.class)
public class SDShareDialogTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static SDShareDialog openMenu(List<SDSharePlatform<SDShareData>> platforms, SDShareMenuClickListener listener) {
        // The trailing null argument is passed as is. The call only starts the dialog activity,
        // which is read back below.
        SDShare.getInstance().doShareByMenu(platforms, listener, null);
        // Each call takes the next started intent off the queue, so a second openMenu sees only
        // its own.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SDShareDialog.class.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start, resume and visible.
        SDShareDialog dialog = Robolectric.buildActivity(SDShareDialog.class, intent).setup().get();
        // Without idling, the RecyclerView's posted layout has not run and getChildAt returns
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Arrays.asList of mixed platform classes is assigned to a list of the SDShareData-typed
     * platform.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void menuSharesTappedPlatformAndReportsIt() {
        WebData page = new WebData("EB-5", "desc").setUrl("https://www.app.example/p/1");
        // Each listener call is kept as {menu type, share data}.
        List<Object[]> clicks = new ArrayList<>();
        List<SDSharePlatform<SDShareData>> platforms = Arrays.asList(new WXChartPlatform(page),
                new WXCirclePlatform(page), new QQChartPlatform(new QQWebData("EB-5", "desc")));
        SDShareDialog dialog = openMenu(platforms, (type, data) -> clicks.add(new Object[]{type, data}));

        RecyclerView grid = dialog.findViewById(R.id.rv_grid);
        // Three platforms go in but only two rows come out.
        assertEquals("QQ gets no entry", 2, grid.getAdapter().getItemCount());
        // Rows follow the order of the list given.
        assertEquals("微信", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("朋友圈", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        // Taps the second row, the circle entry.
        grid.getChildAt(1).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // A tap both shares and closes the menu.
        assertTrue(dialog.isFinishing());
        assertEquals(1, clicks.size());
        assertEquals(SDShareMenuClickListener.MenuType.wxCircle, clicks.get(0)[0]);
        // The listener gets the same data the platform was built with.
        assertEquals("EB-5", ((WebData) clicks.get(0)[1]).getTitle());

        // Cancel closes without sharing.
        ShadowToast.reset();
        // A null listener is allowed; the toast reset above makes the count cover only this menu.
        SDShareDialog again = openMenu(platforms, null);
        again.findViewById(R.id.tv_cancel).performClick();
        assertTrue(again.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void menuWithoutPlatformsCloses() {
        // An empty platform list closes the menu at once.
        assertTrue(openMenu(new ArrayList<>(), null).isFinishing());
    }
}
