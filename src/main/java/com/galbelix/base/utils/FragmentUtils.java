package com.galbelix.base.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FragmentUtils {

    /**
     * Adds the fragment to the container if it isn't there yet, and shows it.
     */
    public static void show(FragmentActivity activity, int containerId, Fragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(containerId, fragment);
        }
        transaction.show(fragment).commitAllowingStateLoss();
    }

    /**
     * Shows the fragment in the container and hides every other one of the list.
     */
    public static void showAndHide(FragmentActivity activity, int containerId, Fragment fragment, List<Fragment> fragments) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (Fragment other : fragments) {
            if (other != fragment && other.isAdded()) {
                transaction.hide(other);
            }
        }
        if (!fragment.isAdded()) {
            transaction.add(containerId, fragment);
        }
        transaction.show(fragment).commitAllowingStateLoss();
    }
}
