package com.galbelix.mine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galbelix.elmero.main.MainActivity;
import com.galbelix.mine.fragment.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Mine tab, opened and used as the Mine tests do. */
public final class MineTabSupport {
    private MineTabSupport() {
    }

    /** Opens main and its Mine tab, as the bottom navigation does. */
    public static ActivityController<MainActivity> openMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().viewBinding.navView.setSelectedItemId(com.galbelix.elmero.R.id.mine);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The Mine tab's view in this main screen. */
    public static View mineTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the page it opened (null if none). */
    public static Intent tap(View root, int id) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop earlier starts
        }
        root.findViewById(id).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
