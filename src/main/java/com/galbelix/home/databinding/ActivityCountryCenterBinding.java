/*
 * Binds the activity_country_center layout to typed view fields. inflate loads the layout and
 * passes its root to bind. bind looks up seven required views by id anywhere under that root, and
 * either builds the holder or throws a NullPointerException naming the first id not found. The
 * root must be a ConstraintLayout. Every field is final and set once in the private constructor,
 * so callers read the fields directly after binding.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCountryCenterBinding implements ViewBinding {
    /**
     * Same view object that was passed to bind, returned by getRoot with the narrower
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator homeIndicator;

    @NonNull
    public final ViewPager2 homeViewPager;

    @NonNull
    public final ImageView ivHomeBack;

    @NonNull
    public final ImageView ivHomeHeaderBg;

    @NonNull
    public final ImageView ivSelectCountryGuide;

    @NonNull
    public final ImageView ivSelectCountryMore;

    @NonNull
    public final View statusBar;

    private ActivityCountryCenterBinding(@NonNull ConstraintLayout rootView,
            @NonNull MagicIndicator homeIndicator, @NonNull ViewPager2 homeViewPager,
            @NonNull ImageView ivHomeBack, @NonNull ImageView ivHomeHeaderBg,
            @NonNull ImageView ivSelectCountryGuide, @NonNull ImageView ivSelectCountryMore,
            @NonNull View statusBar) {
        this.rootView = rootView;
        this.homeIndicator = homeIndicator;
        this.homeViewPager = homeViewPager;
        this.ivHomeBack = ivHomeBack;
        this.ivHomeHeaderBg = ivHomeHeaderBg;
        this.ivSelectCountryGuide = ivSelectCountryGuide;
        this.ivSelectCountryMore = ivSelectCountryMore;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCountryCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is not attached and gets no layout params from its layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCountryCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root instead of the parent,
        // while the parent still supplies layout params; attaching is then done by hand.
        View root = inflater.inflate(R.layout.activity_country_center, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCountryCenterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its id before the lookup, so after a break id holds the view that was
        // missing. The order is fixed, so with both home_indicator and status_bar absent only
        // home_indicator is reported.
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

            id = R.id.iv_home_back;
            ImageView ivHomeBack = rootView.findViewById(id);
            if (ivHomeBack == null) {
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

            // Throws ClassCastException if the root is not a ConstraintLayout, even when all seven
            // views were found.
            return new ActivityCountryCenterBinding((ConstraintLayout) rootView, homeIndicator,
                    homeViewPager, ivHomeBack, ivHomeHeaderBg, ivSelectCountryGuide,
                    ivSelectCountryMore, statusBar);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
