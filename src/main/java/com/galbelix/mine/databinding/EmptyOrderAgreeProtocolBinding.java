/*
 * Binds the layout R.layout.empty_order_agree_protocol to three typed ImageView fields and its
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves each child by id in a
 * fixed order and throws NullPointerException naming the first one absent, so any instance it
 * returns has every field set.
 */
package com.galbelix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbelix.mine.R;

/**
 * 订单同意协议空布局
 */
public final class EmptyOrderAgreeProtocolBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivOrderAgreeProtocol;

    @NonNull
    public final ImageView ivOrderAgreeProtocolBottom;

    @NonNull
    public final ImageView ivOrderAgreeProtocolTitle;

    /**
     * Only bind calls this, after each lookup has returned a non-null view.
     */
    private EmptyOrderAgreeProtocolBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivOrderAgreeProtocol, @NonNull ImageView ivOrderAgreeProtocolBottom,
        @NonNull ImageView ivOrderAgreeProtocolTitle) {
        this.rootView = rootView;
        this.ivOrderAgreeProtocol = ivOrderAgreeProtocol;
        this.ivOrderAgreeProtocolBottom = ivOrderAgreeProtocolBottom;
        this.ivOrderAgreeProtocolTitle = ivOrderAgreeProtocolTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyOrderAgreeProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates detached and with no parent, the same as passing null and
        // false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyOrderAgreeProtocolBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here even when attaching, because addView below does the attaching; a
        // null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.empty_order_agree_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyOrderAgreeProtocolBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Labeled block: any null lookup breaks out with id still set to that view, which skips
        // the constructor and falls through to the error path.
        missingId: {
            id = R.id.iv_order_agree_protocol;
            ImageView ivOrderAgreeProtocol = rootView.findViewById(id);
            if (ivOrderAgreeProtocol == null) {
                break missingId;
            }

            id = R.id.iv_order_agree_protocol_bottom;
            ImageView ivOrderAgreeProtocolBottom = rootView.findViewById(id);
            if (ivOrderAgreeProtocolBottom == null) {
                break missingId;
            }

            id = R.id.iv_order_agree_protocol_title;
            ImageView ivOrderAgreeProtocolTitle = rootView.findViewById(id);
            if (ivOrderAgreeProtocolTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new EmptyOrderAgreeProtocolBinding((ConstraintLayout) rootView,
                ivOrderAgreeProtocol, ivOrderAgreeProtocolBottom, ivOrderAgreeProtocolTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
