package com.galbelix.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.BackendServer;

import com.galbelix.elmero.TestBackend;
import com.galbelix.elmero.main.MainActivity;
import com.galbelix.home.fragment.HomeFragment;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUserManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.robolectric.RuntimeEnvironment;

/** What the home tests share: the stand-in, started screens, the home tab and tab titles. */
public final class HomeTestSupport {
    private HomeTestSupport() {
    }

    /** Starts the stand-in, and has ARouter start screens from this test's Application. */
    public static BackendServer start() throws Exception {
        BackendServer server = TestBackend.start();
        return server;
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The home tab in the main screen. */
    public static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        return null;
    }

    /** Logs the stand-in's first user in, with a bound phone, as a finished login leaves it. */
    public static void login(BackendServer server) {
        SDLoginUserInfo user = new SDLoginUserInfo();
        user.setSdToken(server.login("13800000001"));
        user.setBindMobile(true);
        SDLoginUserManager.getInstance().saveUserInfo(user);
    }

    /** Taps the indicator's tab at this index. */
    public static void tapTab(View indicator, int index) {
        List<View> tabs = new ArrayList<>();
        tabs(indicator, tabs);
        tabs.get(index).performClick();
    }

    private static void tabs(View view, List<View> tabs) {
        if (view instanceof CommonPagerTitleView) {
            tabs.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tabs(((ViewGroup) view).getChildAt(i), tabs);
            }
        }
    }

    /** The tab titles of an indicator, in order. */
    public static List<String> titles(View indicator) {
        List<String> titles = new ArrayList<>();
        for (TextView title : titleViews(indicator)) {
            titles.add(title.getText().toString());
        }
        return titles;
    }

    public static List<TextView> titleViews(View indicator) {
        List<TextView> titles = new ArrayList<>();
        collect(indicator, titles);
        return titles;
    }

    private static void collect(View view, List<TextView> titles) {
        if (view.getId() == R.id.item_tv_indicator) {
            titles.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }
}
