/*
 * Feeds a ViewPager2 from a fixed list of fragments built elsewhere, returning them by position.
 */
package com.galbelix.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentStateAdapter {

    private ArrayList<Fragment> fragmentArrayList;

    public TabPagerAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<Fragment> listData) {
        super(fragmentActivity);
        fragmentArrayList = listData;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's existing instance rather than building a new fragment.
        return fragmentArrayList.get(position);
    }

    @Override
    public int getItemCount() {
        // Must match the list, since createFragment indexes it directly.
        return fragmentArrayList.size();
    }
}
