/*
 * Provides typed references into the layout R.layout.empty_order_login: inflate creates it, and
 * bind collects the iv_empty_order image and two text views. A required child that cannot be found
 * aborts binding with a NullPointerException naming it, so a returned binding never holds null
 * views.
 */
package com.galbelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbelix.mine.R;

/**
 * 我的订单-未登录空布局
 */
public final class EmptyOrderLoginBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivEmptyOrder;

    @NonNull
    public final TextView tvGoToLogin;

    @NonNull
    public final TextView tvOrderEmptyLogin;

    /**
     * Kept private, so a binding can only be built by bind with views it has already checked.
     */
    private EmptyOrderLoginBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivEmptyOrder, @NonNull TextView tvGoToLogin,
        @NonNull TextView tvOrderEmptyLogin) {
        this.rootView = rootView;
        this.ivEmptyOrder = ivEmptyOrder;
        this.tvGoToLogin = tvGoToLogin;
        this.tvOrderEmptyLogin = tvOrderEmptyLogin;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyOrderLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyOrderLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens separately below rather than through the inflater, and it needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.empty_order_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyOrderLoginBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is set just before its lookup, so after a break it names the missing view; if
        // only tv_go_to_login is absent, the message names tv_go_to_login.
        missingId: {
            id = R.id.iv_empty_order;
            ImageView ivEmptyOrder = rootView.findViewById(id);
            if (ivEmptyOrder == null) {
                break missingId;
            }

            id = R.id.tv_go_to_login;
            TextView tvGoToLogin = rootView.findViewById(id);
            if (tvGoToLogin == null) {
                break missingId;
            }

            id = R.id.tv_order_empty_login;
            TextView tvOrderEmptyLogin = rootView.findViewById(id);
            if (tvOrderEmptyLogin == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; any other root throws
            // ClassCastException.
            return new EmptyOrderLoginBinding((ConstraintLayout) rootView, ivEmptyOrder,
                tvGoToLogin, tvOrderEmptyLogin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
