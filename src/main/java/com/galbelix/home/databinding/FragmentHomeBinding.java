/*
 * Binds the fragment_home layout to seven final view fields, among them a HomeSearchView. inflate
 * loads the layout and passes its root to bind. bind looks up each view by id under that root in a
 * fixed order and throws a NullPointerException naming the first id not found. When all are
 * present it casts the root to ConstraintLayout and builds the holder through the private
 * constructor.
 */
package com.galbelix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galbelix.home.R;
import com.galbelix.home.widget.HomeSearchView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator homeIndicator;

    @NonNull
    public final ViewPager2 homeViewPager;

    @NonNull
    public final ImageView ivHomeHeaderBg;

    @NonNull
    public final ImageView ivSelectCountryGuide;

    @NonNull
    public final ImageView ivSelectCountryMore;

    @NonNull
    public final View statusBar;

    /**
     * Typed as the module's own HomeSearchView, so the view under view_home_search must be that
     * class or a subclass.
     */
    @NonNull
    public final HomeSearchView viewHomeSearch;

    private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MagicIndicator homeIndicator, @NonNull ViewPager2 homeViewPager,
            @NonNull ImageView ivHomeHeaderBg, @NonNull ImageView ivSelectCountryGuide,
            @NonNull ImageView ivSelectCountryMore, @NonNull View statusBar,
            @NonNull HomeSearchView viewHomeSearch) {
        this.rootView = rootView;
        this.homeIndicator = homeIndicator;
        this.homeViewPager = homeViewPager;
        this.ivHomeHeaderBg = ivHomeHeaderBg;
        this.ivSelectCountryGuide = ivSelectCountryGuide;
        this.ivSelectCountryMore = ivSelectCountryMore;
        this.statusBar = statusBar;
        this.viewHomeSearch = viewHomeSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root's layout_ attributes produce no layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so inflate returns the fragment's own root for bind, while
        // the parent, if any, still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise addView is called on
            // null and throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is written before each lookup so that after a break it names the view that was
        // missing. Lookups run top to bottom, so if iv_home_header_bg and view_home_search are
        // both absent only iv_home_header_bg is reported.
        missingId: {
            id = R.id.home_indicator;
            MagicIndicator homeIndicator = rootView.findViewById(id);
            if (homeIndicator == null) {
                break missingId;
            }

            id = R.id.home_view_pager;
            ViewPager2 homeViewPager = rootView.findViewById(id);
            if (homeViewPager == null) {
                break missingId;
            }

            id = R.id.iv_home_header_bg;
            ImageView ivHomeHeaderBg = rootView.findViewById(id);
            if (ivHomeHeaderBg == null) {
                break missingId;
            }

            id = R.id.iv_select_country_guide;
            ImageView ivSelectCountryGuide = rootView.findViewById(id);
            if (ivSelectCountryGuide == null) {
                break missingId;
            }

            id = R.id.iv_select_country_more;
            ImageView ivSelectCountryMore = rootView.findViewById(id);
            if (ivSelectCountryMore == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.view_home_search;
            // findViewById casts to the assigned type here, so a view of another class under this
            // id throws ClassCastException rather than breaking out.
            HomeSearchView viewHomeSearch = rootView.findViewById(id);
            if (viewHomeSearch == null) {
                break missingId;
            }

            return new FragmentHomeBinding((ConstraintLayout) rootView, homeIndicator, homeViewPager,
                    ivHomeHeaderBg, ivSelectCountryGuide, ivSelectCountryMore, statusBar,
                    viewHomeSearch);
        }
        // getResourceName gives the id's package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
