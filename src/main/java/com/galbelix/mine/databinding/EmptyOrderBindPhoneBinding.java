/*
 * Wraps the layout R.layout.empty_order_bind_phone: inflate produces its views and bind pulls out
 * one image and two text views by id into final fields. A missing child stops binding with a
 * NullPointerException that names it, so the fields are never null on a returned binding.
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

public final class EmptyOrderBindPhoneBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivEmptyOrder;

    @NonNull
    public final TextView tvOrderBindPhoneTitle;

    @NonNull
    public final TextView tvOrderToBindPhone;

    /**
     * Reached only from bind, once all three views have been found.
     */
    private EmptyOrderBindPhoneBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivEmptyOrder, @NonNull TextView tvOrderBindPhoneTitle,
        @NonNull TextView tvOrderToBindPhone) {
        this.rootView = rootView;
        this.ivEmptyOrder = ivEmptyOrder;
        this.tvOrderBindPhoneTitle = tvOrderBindPhoneTitle;
        this.tvOrderToBindPhone = tvOrderToBindPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyOrderBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyOrderBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent's layout params apply; the
        // explicit addView then attaches, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.empty_order_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyOrderBindPhoneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in order, the image first and then the two text views; the first null ends
        // the block and later views are not looked up.
        missingId: {
            id = R.id.iv_empty_order;
            ImageView ivEmptyOrder = rootView.findViewById(id);
            if (ivEmptyOrder == null) {
                break missingId;
            }

            id = R.id.tv_order_bind_phone_title;
            TextView tvOrderBindPhoneTitle = rootView.findViewById(id);
            if (tvOrderBindPhoneTitle == null) {
                break missingId;
            }

            id = R.id.tv_order_to_bind_phone;
            TextView tvOrderToBindPhone = rootView.findViewById(id);
            if (tvOrderToBindPhone == null) {
                break missingId;
            }

            return new EmptyOrderBindPhoneBinding((ConstraintLayout) rootView, ivEmptyOrder,
                tvOrderBindPhoneTitle, tvOrderToBindPhone);
        }
        // For a missing tv_order_to_bind_phone the message ends in id/tv_order_to_bind_phone, read
        // from the resource table.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
