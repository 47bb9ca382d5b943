/*
 * Gives typed access to the views of the layout R.layout.empty_mine_order: inflate builds the tree
 * and hands it to bind, which finds one image and two text views by id and throws if any is
 * absent. A constructed instance therefore always holds a non-null root and three non-null
 * children.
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
 * 我的 订单空布局-未下单
 */
public final class EmptyMineOrderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivEmptyOrderTop;

    @NonNull
    public final TextView tvGoToBindOrder;

    @NonNull
    public final TextView tvOrderEmpty;

    /**
     * Private, so each instance comes through bind after all three lookups have succeeded.
     */
    private EmptyMineOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmptyOrderTop,
        @NonNull TextView tvGoToBindOrder, @NonNull TextView tvOrderEmpty) {
        this.rootView = rootView;
        this.ivEmptyOrderTop = ivEmptyOrderTop;
        this.tvGoToBindOrder = tvGoToBindOrder;
        this.tvOrderEmpty = tvOrderEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyMineOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root tag's layout_ attributes have no container to resolve
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyMineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The inflater never attaches; the view is added by hand afterwards, so attachToParent
        // true needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.empty_mine_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyMineOrderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the id of the first
        // missing view for the message below.
        missingId: {
            id = R.id.iv_empty_order_top;
            ImageView ivEmptyOrderTop = rootView.findViewById(id);
            if (ivEmptyOrderTop == null) {
                break missingId;
            }

            id = R.id.tv_go_to_bind_order;
            TextView tvGoToBindOrder = rootView.findViewById(id);
            if (tvGoToBindOrder == null) {
                break missingId;
            }

            id = R.id.tv_order_empty;
            TextView tvOrderEmpty = rootView.findViewById(id);
            if (tvOrderEmpty == null) {
                break missingId;
            }

            return new EmptyMineOrderBinding((ConstraintLayout) rootView, ivEmptyOrderTop,
                tvGoToBindOrder, tvOrderEmpty);
        }
        // The resource name has the form package:id/entry, which names the missing view in the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
