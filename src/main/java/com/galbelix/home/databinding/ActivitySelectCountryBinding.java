/*
 * Binds the activity_select_country layout. inflate loads it and passes the root to bind, which
 * finds four required views by id under that root. bind throws a NullPointerException naming the
 * first one absent. Otherwise it wraps the views and the root, which must be a ConstraintLayout,
 * in a holder of final fields.
 */
package com.galbelix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbelix.home.R;

public final class ActivitySelectCountryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCloseSelectCountry;

    @NonNull
    public final RecyclerView rvSelectCountry;

    @NonNull
    public final View statusBar;

    @NonNull
    public final TextView tvTitle;

    private ActivitySelectCountryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCloseSelectCountry, @NonNull RecyclerView rvSelectCountry,
            @NonNull View statusBar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCloseSelectCountry = ivCloseSelectCountry;
        this.rvSelectCountry = rvSelectCountry;
        this.statusBar = statusBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes yield no
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout root, not the
        // parent; the parent only supplies layout params here.
        View root = inflater.inflate(R.layout.activity_select_country, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before every lookup so the code after this block knows which view was
        // missing. For example, if rv_select_country and tv_title are both absent, the second
        // lookup breaks and only rv_select_country is named.
        missingId: {
            id = R.id.iv_close_select_country;
            ImageView ivCloseSelectCountry = rootView.findViewById(id);
            if (ivCloseSelectCountry == null) {
                break missingId;
            }

            id = R.id.rv_select_country;
            RecyclerView rvSelectCountry = rootView.findViewById(id);
            if (rvSelectCountry == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the root is not a ConstraintLayout.
            return new ActivitySelectCountryBinding((ConstraintLayout) rootView,
                    ivCloseSelectCountry, rvSelectCountry, statusBar, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
