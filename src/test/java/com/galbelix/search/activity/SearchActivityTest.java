/*
 * Tests SearchActivity's fuzzy search. Typed text lists matching rows with the matched part
 * coloured, and a product row opens its web page and records the keyword. A region row finishes
 * the screen and switches the home pager to that region. The keyword history is shown, searched
 * from and cleared, and the clear is kept on the server. Screens are opened through ARouter or the
 * home search bar, and each started intent is then built with Robolectric. rows waits for the
 * adapter and layout together, and take scans recorded requests for a path.
 */
package com.galbelix.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.elmero.TestBackend;
import com.galbelix.elmero.main.MainActivity;
import com.galbelix.home.widget.ScrollTextView;
import com.galbelix.search.R;
import com.galbelix.webview.activity.LgWebViewActivity;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUserManager;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Fuzzy search with highlight, picking a product or a region, and the keyword history. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private BackendServer server;
    private ActivityController<SearchActivity> controller;
    /**
     * Only the home-bar test builds main; it stays null otherwise, which tearDown checks.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        SDLoginUserManager.getInstance().loginOut();
        controller.pause().stop().destroy();
        if (main != null) {
            main.pause().stop().destroy();
        }
        server.stop();
    }

    /** Opens the screen as the home search bar does. */
    private SearchActivity open(String type, String text) {
        // The route records a started intent rather than launching, so nextStarted can pick it up
        // with the route's extras.
        ARouter.getInstance().build("/search/SearchActivity").withString("text_current_search", text)
                .withString("type_current_search", type).navigation();
        // visible() attaches the window so the list is laid out and getChildCount counts real row
        // views.
        controller = Robolectric.buildActivity(SearchActivity.class, nextStarted()).setup().visible();
        return controller.get();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The result rows once laid out. */
    private static RecyclerView rows(SearchActivity search, int count) throws InterruptedException {
        RecyclerView list = search.findViewById(R.id.rv_search_fuzzy);
        TestBackend.waitFor(() -> {
            // Each poll advances the main looper 20 ms so posted or delayed work runs; without it
            // the list might never update inside the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Both counts are needed: the adapter can hold items before the RecyclerView has laid
            // out child views, and getChildAt needs those views.
            return list.getAdapter().getItemCount() == count && list.getChildCount() == count;
        });
        return list;
    }

    private static String rowText(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.item_tv_search_fuzzy_content)).getText().toString();
    }

    private static RecordedRequest take(BackendServer server, String path) throws InterruptedException {
        // Reads recorded requests in turn until one's path starts with the API prefix plus path,
        // failing once takeRequest yields null; skipped requests are consumed, so a later take
        // sees only newer ones.
        for (RecordedRequest r = server.takeRequest(); r != null; r = server.takeRequest()) {
            if (r.getPath().startsWith(BackendServer.API + path)) {
                return r;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    @Test
    public void typingSearchesWithHighlightAndProductOpensItsPage() throws Exception {
        SearchActivity search = open("search_input", "加拿大");
        // The type and text extras put "加拿大" in the box as a hint, leaving the box itself empty.
        assertEquals("加拿大", search.viewBinding.etSearch.getHint().toString());
        assertEquals("", search.viewBinding.etSearch.getText().toString());

        // Appending one character at a time mimics typing; "加拿" then yields three rows.
        search.viewBinding.etSearch.append("加");
        search.viewBinding.etSearch.append("拿");
        RecyclerView list = rows(search, 3);
        assertEquals(View.GONE, search.viewBinding.groupSearchHistory.getVisibility());
        assertEquals(View.VISIBLE, search.viewBinding.ivClearInput.getVisibility());
        TextView name = list.getChildAt(1).findViewById(R.id.item_tv_search_fuzzy_content);
        assertEquals("加拿大联邦自雇移民", name.getText().toString());
        Spanned spanned = (Spanned) name.getText();
        ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        // The single coloured span runs from 0 to 2, covering exactly the two typed characters at
        // the start of the name.
        assertEquals(1, spans.length);
        assertEquals(0, spanned.getSpanStart(spans[0]));
        assertEquals(2, spanned.getSpanEnd(spans[0]));
        assertEquals("无语言要求·一步到位", ((TextView) list.getChildAt(1).findViewById(R.id.item_tv_search_fuzzy_tags)).getText().toString());

        // Row 1 is a product, so clicking it opens its page in the web view.
        list.getChildAt(1).performClick();
        Intent page = nextStarted();
        assertEquals(LgWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.app.example/product/P1001", page.getStringExtra("web_url"));
        // Picking the product also sends the keyword to the server's history.
        assertNotNull(take(server, "search/keyword/add"));

        // an empty box shows the history, which now holds the picked item
        search.viewBinding.ivClearInput.performClick();
        assertEquals(View.GONE, search.viewBinding.ivClearInput.getVisibility());
        assertEquals(View.GONE, search.viewBinding.viewSearchFuzzy.getVisibility());
        assertEquals(View.VISIBLE, search.viewBinding.groupSearchHistory.getVisibility());
        // Resuming reloads the history, which now holds the picked product's name.
        controller.pause().resume();
        TestBackend.waitFor(() -> search.viewBinding.flSearchHistoryTag.getChildCount() == 1);
        assertEquals("加拿大联邦自雇移民", ((TextView) search.viewBinding.flSearchHistoryTag.getChildAt(0)
                .findViewById(R.id.item_tv_tag)).getText().toString());
    }

    @Test
    public void homeSearchBarSearchesAtOnceAndRegionSwitchesHomeTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        ViewPager2 pager = main.get().findViewById(com.galbelix.home.R.id.home_view_pager);
        ScrollTextView hotWords = main.get().findViewById(com.galbelix.home.R.id.stv_scroll_text);
        // Waits until the pager has an adapter and the hot-word ticker shows a word, since the
        // search bar passes that word on.
        TestBackend.waitFor(() -> pager.getAdapter() != null && !hotWords.getCurrentText().isEmpty());
        String hotWord = hotWords.getCurrentText();

        main.get().findViewById(com.galbelix.home.R.id.tv_home_search).performClick();
        controller = Robolectric.buildActivity(SearchActivity.class, nextStarted()).setup().visible();
        SearchActivity search = controller.get();
        // The home bar puts the current hot word into the box itself, not the hint, and searches
        // it at once.
        assertEquals(hotWord, search.viewBinding.etSearch.getText().toString());
        assertTrue(rowText(rows(search, 1), 0).contains(hotWord));

        search.viewBinding.etSearch.setText("葡萄牙");
        RecyclerView list = rows(search, 2);
        assertEquals("葡萄牙", rowText(list, 0));
        // The first "葡萄牙" row is a region: the search screen finishes without starting another
        // page.
        list.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        assertNull(nextStarted());
        TestBackend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // FragmentStateAdapter tags each fragment "f" followed by its item id, which by
            // default is the position, so this finds the current page's fragment.
            Fragment page = main.get().getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
            return page != null && page.isResumed();
        });
        Fragment page = main.get().getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        // The region row switched the home pager to the page whose region code is PT.
        assertEquals("PT", page.getArguments().getString("country_regioncode"));
    }

    @Test
    public void userHistoryHintAndTagSearchAndClear() throws Exception {
        // The saved user has a server token but no bind flag, which is enough for the history to
        // load.
        SDLoginUserInfo user = new SDLoginUserInfo();
        user.setSdToken(server.login("13800000001"));
        SDLoginUserManager.getInstance().saveUserInfo(user);
        SearchActivity search = open("search_input", "日本");
        TestBackend.waitFor(() -> search.viewBinding.flSearchHistoryTag.getChildCount() == 2);
        assertEquals(View.VISIBLE, search.viewBinding.groupSearchHistory.getVisibility());

        // the search button with an empty box searches the hint
        search.viewBinding.tvToSearch.performClick();
        assertEquals("日本", search.viewBinding.etSearch.getText().toString());
        assertEquals("日本经营管理签证", rowText(rows(search, 2), 1));

        // no match shows the history again
        search.viewBinding.etSearch.setText("zzz");
        TestBackend.waitFor(() -> search.viewBinding.groupSearchHistory.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.viewBinding.viewSearchFuzzy.getVisibility());

        // The second history tag fills the box with its keyword and searches it.
        search.viewBinding.flSearchHistoryTag.getChildAt(1).findViewById(R.id.item_tv_tag).performClick();
        assertEquals("葡萄牙黄金居留", search.viewBinding.etSearch.getText().toString());
        assertEquals("葡萄牙黄金居留", rowText(rows(search, 1), 0));

        search.viewBinding.ivSearchHistoryClear.performClick();
        TestBackend.waitFor(() -> search.viewBinding.flSearchHistoryTag.getChildCount() == 0);
        assertEquals(View.GONE, search.viewBinding.flSearchHistoryTag.getVisibility());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // the server keeps the clear: coming back shows no history
        assertNotNull(take(server, "search/keyword/clear"));
        controller.pause().resume();
        assertNotNull(take(server, "search/keyword/query-history"));
        // The expected state equals the current one, so there is nothing to poll for; the test
        // gives the history response time to arrive and then runs the looper once.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, search.viewBinding.flSearchHistoryTag.getVisibility());
    }
}
