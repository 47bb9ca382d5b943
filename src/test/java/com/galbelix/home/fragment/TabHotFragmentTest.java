/*
 * Drives MainActivity under Robolectric against a backend server started for each test, then
 * checks the hot tab through its view binding and through the intents that its taps start. Every
 * test first calls hotTab. That method polls until each list, the banner and the layout hold their
 * server data, so later assertions see a settled screen. The fragment is found again through the
 * activity's fragment manager on each lookup rather than kept in a field. Login state is set
 * through SDLoginUserManager plus a posted LoginEvent, and tearDown clears it before the activity
 * and the server are shut down.
 */
package com.galbelix.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;


import com.galbelix.elmero.TestBackend;
import com.galbelix.elmero.main.MainActivity;
import com.galbelix.home.R;
import com.galbelix.home.adapter.AssessmentProjectAdapter;
import com.galbelix.home.adapter.HotProjectAdapter;
import com.galbelix.home.databinding.FragmentTabHotBinding;
import com.galbelix.home.widget.VPGalleryView;
import com.galbelix.login.event.LoginEvent;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The hot tab, the first page of the home tab inside MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TabHotFragmentTest {
    /**
     * Backend for one test: the tests read its stored data and get login tokens from it, and
     * tearDown stops it last.
     */
    private BackendServer server;
    /**
     * Kept so tearDown can take the activity back down through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Started before the activity is built, so requests the activity makes while it starts
        // find the server running.
        server = TestBackend.start();
        // setup() takes the activity through create, start, post-create and resume and makes it
        // visible, so the views get laid out and the heights that hotTab waits on can become
        // non-zero.
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
    }

    @After
    public void tearDown() throws Exception {
        // The user manager is a singleton that outlives the activity, so logging out here keeps
        // one test's login out of the next.
        SDLoginUserManager.getInstance().loginOut();
        // The activity goes down before the server stops, so the server is still up for anything
        // the activity does while it shuts down.
        controller.pause().stop().destroy();
        server.stop();
    }

    /** The hot tab once every section has its server data. */
    private FragmentTabHotBinding hotTab() throws InterruptedException {
        // Waits for the counts the tests rely on: four hot projects, three advisers, three news
        // items, three real banner pages and a root with height. A zero height would mean that
        // view holders and tap coordinates are not ready yet.
        TestBackend.waitFor(() -> {
            FragmentTabHotBinding b = binding();
            return b != null && count(b.rvHotProject) == 4 && count(b.rvHotProfessional) == 3 && count(b.rvHotNews) == 3
                    && banner(b).getRealCount() == 3 && b.getRoot().getHeight() > 0;
        });
        // The binding is looked up again after the wait because the lambda's local variable is not
        // visible here.
        return binding();
    }

    /** The home tab's pager adds its pages to the activity's fragments. */
    private FragmentTabHotBinding binding() {
        // Scans the activity's fragments on every call because the hot tab can be added after the
        // activity has started.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof TabHotFragment) {
                return ((TabHotFragment) f).viewBinding();
            }
        }
        // Null while no hot tab is attached yet, which hotTab's wait treats as not ready.
        return null;
    }

    private static int count(RecyclerView list) {
        // A list whose adapter is not yet set counts as zero items, so hotTab's wait keeps polling
        // instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static Banner banner(FragmentTabHotBinding b) {
        // The banner sits inside the header view rather than on the binding, so it is found by id.
        return b.tabHotHeaderView.findViewById(R.id.tab_hot_banner);
    }

    /** Shows the banner at this index (the looping banner keeps a copy of the last one first) and taps it. */
    private static void clickBanner(FragmentTabHotBinding b, int index) throws InterruptedException {
        Banner banner = banner(b);
        // The first child of ViewPager2 is its internal RecyclerView, which holds the page view
        // holders.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Adapter positions are shifted by one for the leading copy, so index 0 is position 1 and
        // index 2 is position 3. The false flag jumps there without a smooth scroll.
        banner.setCurrentItem(index + 1, false);
        // A holder exists only after the page has been laid out, so this polls until it is bound.
        TestBackend.waitFor(() -> pages.findViewHolderForAdapterPosition(index + 1) != null);
        pages.findViewHolderForAdapterPosition(index + 1).itemView.performClick();
    }

    private static View row(RecyclerView list, int position) {
        // Only rows that are currently laid out have a holder, so an off-screen position gives
        // null and this line throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        // Takes the next intent started on the application and removes it, so each call consumes
        // one and null means nothing further was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A finger tap at the middle of the child, as the gesture detectors on these lists see it. */
    private static void tap(ViewGroup parent, View child) {
        // Both events share the same down time. The up event comes 50 ms later, well short of a
        // long press, so it reads as a single tap.
        long now = SystemClock.uptimeMillis();
        // Child left and top are relative to the parent, so the point is in the parent's frame. A
        // child at left 0 with width 720 gives x 360.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void login() {
        SDLoginUserInfo user = new SDLoginUserInfo();
        // The token returned for this mobile is what identifies the user to the server afterwards.
        user.setSdToken(server.login("13800000001"));
        user.setBindMobile(true);
        SDLoginUserManager.getInstance().saveUserInfo(user);
        // The event is posted after the user has been saved, so listeners that read the user
        // manager already find the new user.
        LoginEvent.post(user, LoginEvent.TYPE_LOGIN_IN);
    }

    @Test
    public void sectionsShowServerDataAndOpenTheirPages() throws Exception {
        FragmentTabHotBinding b = hotTab();

        // hot projects by rank; the country opens the country centre
        HotProjectAdapter projects = (HotProjectAdapter) b.rvHotProject.getAdapter();
        // The adapter keeps rank order, so checking the first and fourth entries pins both ends of
        // the list.
        assertEquals("葡萄牙黄金居留", projects.getData().get(0).getMktName());
        assertEquals("美国EB-5投资移民", projects.getData().get(3).getMktName());
        View first = row(b.rvHotProject, 0);
        assertEquals("葡萄牙", text(first, R.id.item_tv_project_country));
        // Only the country label is clicked, not the whole row. The intent carries the region code
        // under select_country_code.
        first.findViewById(R.id.item_tv_project_country).performClick();
        Intent country = nextStarted();
        assertEquals("com.galbelix.home.activity.CountryCenterActivity", country.getComponent().getClassName());
        assertEquals("PT", country.getStringExtra("select_country_code"));

        // banners: online and not expired, by sort; one without a redirect opens nothing
        clickBanner(b, 0);
        assertEquals("https://www.app.example/activity/golden-visa", nextStarted().getStringExtra("web_url"));
        clickBanner(b, 1);
        assertEquals("https://www.app.example/activity/canada-week", nextStarted().getStringExtra("web_url"));
        // Banner index 2 has no redirect, so after this tap nextStarted finds nothing and returns
        // null.
        clickBanner(b, 2);
        assertNull(nextStarted());

        // news, newest first; a tap counts a read and opens the article, a refresh shows the count
        View news = row(b.rvHotNews, 0);
        assertEquals("葡萄牙黄金居留新规解读", text(news, R.id.item_tv_hot_news_title));
        assertEquals("阅读 980", text(news, R.id.item_tv_hot_news_num));
        news.performClick();
        Intent article = nextStarted();
        assertEquals("com.galbelix.webview.activity.LgWebViewActivity", article.getComponent().getClassName());
        assertEquals("https://www.app.example/article/1002", article.getStringExtra("web_url"));
        // the read goes out on its own request: refresh once the server has counted it
        TestBackend.waitFor(() -> server.data("hot").toString().contains("\"readingNum\":981"));
        // autoRefresh runs the same reload that a pull-down would, so the list rebinds from the
        // server.
        b.srlRefreshLayout.autoRefresh();
        // Row 0 is looked up again inside the wait because the refresh rebinds the list and may
        // replace the holder.
        TestBackend.waitFor(() -> "阅读 981".equals(text(row(b.rvHotNews, 0), R.id.item_tv_hot_news_num)));
    }

    @Test
    public void advisersDialAndLoginShowsOwnAdviserAndAssessment() throws Exception {
        FragmentTabHotBinding b = hotTab();
        View header = b.tabHotHeaderView;
        // While logged out, the personal adviser card is hidden and the assessment entry group is
        // shown.
        assertEquals(View.GONE, b.hotProfessionalLogin.getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.group_assessment).getVisibility());

        // a tap on an adviser dials them
        tap(b.rvHotProfessional, row(b.rvHotProfessional, 1));
        // Dial and login intents are read from the activity's shadow, not from the application's.
        Intent dial = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001002", dial.getDataString());

        // logged out, the free assessment goes to the login page first
        header.findViewById(R.id.view_assessment_free).performClick();
        assertEquals("com.galbelix.login.activity.LoginActivity", shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        login();
        // The switch after login arrives asynchronously. The wait ends only once both the adviser
        // card and the finished-assessment group are visible.
        TestBackend.waitFor(() -> b.hotProfessionalLogin.getVisibility() == View.VISIBLE
                && header.findViewById(R.id.group_assessment_finish).getVisibility() == View.VISIBLE);
        // While logged in, the adviser list is hidden and the section title changes.
        assertEquals(View.GONE, b.rvHotProfessional.getVisibility());
        assertEquals("我的专属专家", b.tvHotProfessional.getText().toString());
        assertEquals("赵顾问", text(b.hotProfessionalLogin, R.id.tv_professional_login_name));
        b.hotProfessionalLogin.findViewById(R.id.cl_professional_login).performClick();
        assertEquals("tel:4008001004", shadowOf(controller.get()).getNextStartedActivity().getDataString());

        // the gallery: matched projects by points, stars of 20 points, a tap opens the project
        VPGalleryView gallery = header.findViewById(R.id.vpContent);
        AssessmentProjectAdapter results = (AssessmentProjectAdapter) gallery.getAdapter();
        // The adapter holds three matched projects, and the first is flagged as the optimal one.
        assertEquals(3, results.getListData().size());
        assertTrue(results.getListData().get(0).isIsOptimal());
        assertEquals("加拿大联邦自雇移民", results.getListData().get(0).getMktName());
        // Pages can be found only once the gallery has children and a width.
        TestBackend.waitFor(() -> gallery.getChildCount() > 0 && gallery.getWidth() > 0);
        // Pages are found by their tag, which is the project object itself.
        View page = gallery.findViewWithTag(results.getListData().get(0));
        // At 20 points a star, 4.5 stars stands for 90 points. The zero delta demands an exact
        // match.
        assertEquals(4.5f, ((RatingBar) page.findViewById(R.id.item_rb_assessment_project_rating)).getRating(), 0f);
        tap(gallery, page);
        assertEquals("https://www.app.example/project/P001", nextStarted().getStringExtra("web_url"));

        // logging out takes the user's own adviser and results away again
        SDLoginUserManager.getInstance().loginOut();
        LoginEvent.post(null, LoginEvent.TYPE_LOGIN_OUT);
        TestBackend.waitFor(() -> b.hotProfessionalLogin.getVisibility() == View.GONE
                && header.findViewById(R.id.group_assessment).getVisibility() == View.VISIBLE);
        // The logged-out title and the "more" link come back together.
        assertEquals("移民专家", b.tvHotProfessional.getText().toString());
        assertEquals(View.VISIBLE, b.tvHotProfessionalMore.getVisibility());
    }

    @Test
    public void shortcutsOpenTheConfiguredPages() throws Exception {
        FragmentTabHotBinding b = hotTab();
        // The expected URLs come from the server's own home config, so the test follows whatever
        // that config holds instead of fixed strings.
        JsonObject buttons = server.data("home").getAsJsonObject("constant").getAsJsonObject("fixedButtonUrl");
        TextView title = b.tabHotHeaderView.findViewById(R.id.tv_immigration_assessment_title);
        String description = server.data("home").getAsJsonObject("constant").getAsJsonObject("immigrationNotAssessed")
                .get("description").getAsString();
        // The header title is set from the not-assessed description, so this wait serves as the
        // sign that the home config has been applied.
        TestBackend.waitFor(() -> description.equals(title.getText().toString()));

        b.tabHotHeaderView.findViewById(R.id.tab_hot_immigration_act).performClick();
        assertEquals(buttons.get("hotActivity").getAsString(), nextStarted().getStringExtra("web_url"));
        b.tabHotHeaderView.findViewById(R.id.tab_hot_immigration_strategy).performClick();
        assertEquals(buttons.get("immigrationStrategy").getAsString(), nextStarted().getStringExtra("web_url"));
        // the project shortcut is an app route: a country list opens the country centre
        b.tabHotHeaderView.findViewById(R.id.tab_hot_immigration_project).performClick();
        Intent country = nextStarted();
        assertEquals("com.galbelix.home.activity.CountryCenterActivity", country.getComponent().getClassName());
        // The expected code is read from the configured route's regionCode parameter, so the check
        // tracks that route.
        assertEquals(Uri.parse(buttons.get("immigrationProject").getAsString()).getQueryParameter("regionCode"),
                country.getStringExtra("select_country_code"));
    }
}
