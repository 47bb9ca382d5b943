/*
 * Binds the fragment_tab_hot layout to sixteen final view fields, including a refresh layout with
 * its header, a nested scroll view, three lists and several custom views. inflate loads the layout
 * and passes its root to bind. bind finds each view by id anywhere under that root in a fixed
 * order and throws a NullPointerException naming the first id not found. Otherwise it casts the
 * root to ConstraintLayout and fills the holder through the private constructor. Because lookups
 * search the whole tree, how the views nest in the layout does not matter to bind, only that each
 * id exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbelix.base.widget.NestedRecyclerView;
import com.galbelix.home.R;
import com.galbelix.home.widget.HomeProfessionalLoginView;
import com.galbelix.home.widget.TabHotHeaderView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTabHotBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The refresh header and srlRefreshLayout are bound as separate required fields; both ids must
     * exist for bind to succeed.
     */
    @NonNull
    public final ClassicsHeader chRefreshHeader;

    /**
     * A ConstraintLayout inside the layout, distinct from rootView, which getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clHotProfessional;

    @NonNull
    public final HomeProfessionalLoginView hotProfessionalLogin;

    @NonNull
    public final ImageView ivAppMark;

    @NonNull
    public final ImageView ivBackTop;

    @NonNull
    public final NestedScrollView nsvScrollView;

    @NonNull
    public final RecyclerView rvHotNews;

    /**
     * Declared as NestedRecyclerView, unlike rvHotNews and rvHotProject, so the view under
     * rv_hot_professional must be that class or a subclass.
     */
    @NonNull
    public final NestedRecyclerView rvHotProfessional;

    @NonNull
    public final RecyclerView rvHotProject;

    @NonNull
    public final SmartRefreshLayout srlRefreshLayout;

    @NonNull
    public final TabHotHeaderView tabHotHeaderView;

    @NonNull
    public final TextView tvHotNews;

    @NonNull
    public final TextView tvHotProfessional;

    @NonNull
    public final TextView tvHotProfessionalMore;

    @NonNull
    public final TextView tvHotProject;

    @NonNull
    public final TextView tvHotProjectMore;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentTabHotBinding(@NonNull ConstraintLayout rootView,
            @NonNull ClassicsHeader chRefreshHeader, @NonNull ConstraintLayout clHotProfessional,
            @NonNull HomeProfessionalLoginView hotProfessionalLogin, @NonNull ImageView ivAppMark,
            @NonNull ImageView ivBackTop, @NonNull NestedScrollView nsvScrollView,
            @NonNull RecyclerView rvHotNews, @NonNull NestedRecyclerView rvHotProfessional,
            @NonNull RecyclerView rvHotProject, @NonNull SmartRefreshLayout srlRefreshLayout,
            @NonNull TabHotHeaderView tabHotHeaderView, @NonNull TextView tvHotNews,
            @NonNull TextView tvHotProfessional, @NonNull TextView tvHotProfessionalMore,
            @NonNull TextView tvHotProject, @NonNull TextView tvHotProjectMore) {
        this.rootView = rootView;
        this.chRefreshHeader = chRefreshHeader;
        this.clHotProfessional = clHotProfessional;
        this.hotProfessionalLogin = hotProfessionalLogin;
        this.ivAppMark = ivAppMark;
        this.ivBackTop = ivBackTop;
        this.nsvScrollView = nsvScrollView;
        this.rvHotNews = rvHotNews;
        this.rvHotProfessional = rvHotProfessional;
        this.rvHotProject = rvHotProject;
        this.srlRefreshLayout = srlRefreshLayout;
        this.tabHotHeaderView = tabHotHeaderView;
        this.tvHotNews = tvHotNews;
        this.tvHotProfessional = tvHotProfessional;
        this.tvHotProfessionalMore = tvHotProfessionalMore;
        this.tvHotProject = tvHotProject;
        this.tvHotProjectMore = tvHotProjectMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabHotBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, so the root's layout_ attributes give
        // it no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned view is the layout's root, which bind
        // expects; the parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_tab_hot, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabHotBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the missing view.
        // For example, with tv_hot_news and tv_hot_project_more both absent, bind stops at
        // tv_hot_news, the twelfth lookup, and reports only it.
        missingId: {
            id = R.id.ch_refresh_header;
            ClassicsHeader chRefreshHeader = rootView.findViewById(id);
            if (chRefreshHeader == null) {
                break missingId;
            }

            id = R.id.cl_hot_professional;
            ConstraintLayout clHotProfessional = rootView.findViewById(id);
            if (clHotProfessional == null) {
                break missingId;
            }

            id = R.id.hot_professional_login;
            // Assigning to HomeProfessionalLoginView casts the found view, so a view of another
            // class with this id throws ClassCastException rather than breaking out.
            HomeProfessionalLoginView hotProfessionalLogin = rootView.findViewById(id);
            if (hotProfessionalLogin == null) {
                break missingId;
            }

            id = R.id.iv_app_mark;
            ImageView ivAppMark = rootView.findViewById(id);
            if (ivAppMark == null) {
                break missingId;
            }

            id = R.id.iv_back_top;
            ImageView ivBackTop = rootView.findViewById(id);
            if (ivBackTop == null) {
                break missingId;
            }

            id = R.id.nsv_scroll_view;
            NestedScrollView nsvScrollView = rootView.findViewById(id);
            if (nsvScrollView == null) {
                break missingId;
            }

            id = R.id.rv_hot_news;
            RecyclerView rvHotNews = rootView.findViewById(id);
            if (rvHotNews == null) {
                break missingId;
            }

            id = R.id.rv_hot_professional;
            NestedRecyclerView rvHotProfessional = rootView.findViewById(id);
            if (rvHotProfessional == null) {
                break missingId;
            }

            id = R.id.rv_hot_project;
            RecyclerView rvHotProject = rootView.findViewById(id);
            if (rvHotProject == null) {
                break missingId;
            }

            id = R.id.srl_refresh_layout;
            SmartRefreshLayout srlRefreshLayout = rootView.findViewById(id);
            if (srlRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tab_hot_header_view;
            TabHotHeaderView tabHotHeaderView = rootView.findViewById(id);
            if (tabHotHeaderView == null) {
                break missingId;
            }

            id = R.id.tv_hot_news;
            TextView tvHotNews = rootView.findViewById(id);
            if (tvHotNews == null) {
                break missingId;
            }

            id = R.id.tv_hot_professional;
            TextView tvHotProfessional = rootView.findViewById(id);
            if (tvHotProfessional == null) {
                break missingId;
            }

            id = R.id.tv_hot_professional_more;
            TextView tvHotProfessionalMore = rootView.findViewById(id);
            if (tvHotProfessionalMore == null) {
                break missingId;
            }

            id = R.id.tv_hot_project;
            TextView tvHotProject = rootView.findViewById(id);
            if (tvHotProject == null) {
                break missingId;
            }

            id = R.id.tv_hot_project_more;
            TextView tvHotProjectMore = rootView.findViewById(id);
            if (tvHotProjectMore == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // all sixteen lookups succeed.
            return new FragmentTabHotBinding((ConstraintLayout) rootView, chRefreshHeader,
                    clHotProfessional, hotProfessionalLogin, ivAppMark, ivBackTop, nsvScrollView,
                    rvHotNews, rvHotProfessional, rvHotProject, srlRefreshLayout, tabHotHeaderView,
                    tvHotNews, tvHotProfessional, tvHotProfessionalMore, tvHotProject,
                    tvHotProjectMore);
        }
        // getResourceName converts the id into package:type/name form, so in the example above the
        // message ends in id/tv_hot_news.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
