/*
 * Tests HomeFragment inside a fully set-up MainActivity. setUp waits until the country pager has
 * an adapter and the hot words show text, since both come from the server. The first test checks
 * the tab titles and count and the hotline and WeChat constants. It also checks the text and type
 * the search screen receives from the search box and, after the clock moves three seconds, from
 * the scrolling hot word. The second test uses the "more countries" picker to choose the last
 * country. It then checks the pager page, that only the shown tab is bold, the code passed when
 * the picker opens again, and that events for another picker type or an unknown code leave the tab
 * alone.
 */
package com.galbelix.home.fragment;

import static com.galbelix.home.HomeTestSupport.nextStarted;
import static com.galbelix.home.HomeTestSupport.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.galbelix.base.constant.AppConstant;
import com.galbelix.base.constant.UrlPathConstant;
import com.galbelix.base.event.SwitchCountryTabEvent;
import com.galbelix.elmero.TestBackend;
import com.galbelix.elmero.main.MainActivity;
import com.galbelix.home.HomeTestSupport;
import com.galbelix.home.R;
import com.galbelix.home.activity.SelectCountryActivity;
import com.galbelix.home.databinding.FragmentHomeBinding;
import com.galbelix.home.widget.ScrollTextView;
import com.galbelix.search.activity.SearchActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home tab's country tabs, hot words, search bar, and "more countries" through the picker. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private BackendServer server;
    private ActivityController<MainActivity> controller;
    private FragmentHomeBinding home;

    @Before
    public void setUp() throws Exception {
        server = HomeTestSupport.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = HomeTestSupport.home(controller.get()).viewBinding();
        ScrollTextView words = home.viewHomeSearch.findViewById(R.id.stv_scroll_text);
        // Both conditions are needed because the tabs and the hot words arrive in separate
        // answers.
        TestBackend.waitFor(() -> home.homeViewPager.getAdapter() != null && !words.getCurrentText().isEmpty());
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void countryTabsHotWordsAndSearchBar() {
        // The hot tab first, then the immigration countries by their sort order
        assertEquals(Arrays.asList("热门", "美国", "中国香港", "加拿大", "葡萄牙"), titles(home.homeIndicator));
        // Five pages means the hot tab plus the four countries, one page per title.
        assertEquals(5, home.homeViewPager.getAdapter().getItemCount());
        // The constants are filled from the server's answer, so they can only be checked after
        // setUp's wait.
        assertEquals("400-820-8820", AppConstant.OFFICIAL_NUMBER);
        assertEquals("https://www.app.example/luban/add-wechat/8", UrlPathConstant.URL_ADD_WECHAT);

        // The search box passes the hot word shown at that moment, "美国EB-5", together with type
        // "search_button".
        home.viewHomeSearch.findViewById(R.id.tv_home_search).performClick();
        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("美国EB-5", search.getStringExtra("text_current_search"));
        assertEquals("search_button", search.getStringExtra("type_current_search"));

        // The hot words scroll; the search opens with the one shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Tapping the scrolling word itself sends that word with type "search_input" instead of
        // "search_button".
        home.viewHomeSearch.findViewById(R.id.stv_scroll_text).performClick();
        search = nextStarted();
        assertEquals("葡萄牙黄金居留", search.getStringExtra("text_current_search"));
        assertEquals("search_input", search.getStringExtra("type_current_search"));
    }

    @Test
    public void moreCountriesPicksTheTabThroughThePicker() throws Exception {
        home.ivSelectCountryMore.performClick();
        Intent pick = nextStarted();
        assertEquals(SelectCountryActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("country_home", pick.getStringExtra("type_country_select"));

        ActivityController<SelectCountryActivity> picker = Robolectric.buildActivity(SelectCountryActivity.class, pick).setup();
        RecyclerView rows = picker.get().viewBinding.rvSelectCountry;
        TestBackend.waitFor(() -> rows.getChildCount() == 4);
        // Picker row 3 is "葡萄牙". Because the home pager has the hot tab at page 0, row i maps to
        // page i + 1, so this pick lands on page 4.
        rows.getChildAt(3).performClick();
        assertTrue(picker.get().isFinishing());
        assertEquals(4, home.homeViewPager.getCurrentItem());
        // Only the shown tab's title is bold
        List<TextView> titles = HomeTestSupport.titleViews(home.homeIndicator);
        // The title views are in pager order, so index 4 is the tab now shown.
        assertEquals(Typeface.DEFAULT_BOLD, titles.get(4).getTypeface());
        assertNotEquals(Typeface.DEFAULT_BOLD, titles.get(0).getTypeface());

        // The picker opens with the shown country marked
        home.ivSelectCountryMore.performClick();
        // The picker is told the shown country, so "PT" arrives as select_country_code.
        assertEquals("PT", nextStarted().getStringExtra("select_country_code"));

        // Other pickers' events and unknown codes leave the tab
        SwitchCountryTabEvent.post("country_center", "US");
        SwitchCountryTabEvent.post("country_home", "XX");
        assertEquals(4, home.homeViewPager.getCurrentItem());
        // The picker has finished but not been destroyed; that happens only here, at the end of
        // the test.
        picker.destroy();
    }
}
