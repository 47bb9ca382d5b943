/*
 * Binds the dialog_fragment_customer_service layout to six final view fields. inflate loads the
 * layout and calls bind on its root. bind looks the views up by id in a fixed order, stops at the
 * first that is absent and throws a NullPointerException naming it. Otherwise it casts the root to
 * ConstraintLayout and builds the holder through the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.galbelix.home.R;

public final class DialogFragmentCustomerServiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWx;

    @NonNull
    public final TextView tvWxTip;

    /**
     * viewBg is held as a plain View, so any view type with that id satisfies the lookup.
     */
    @NonNull
    public final View viewBg;

    private DialogFragmentCustomerServiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull TextView tvPhone, @NonNull TextView tvTitle,
            @NonNull TextView tvWx, @NonNull TextView tvWxTip, @NonNull View viewBg) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvPhone = tvPhone;
        this.tvTitle = tvTitle;
        this.tvWx = tvWx;
        this.tvWxTip = tvWxTip;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching; the root then gets
        // no layout params from its layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachToRoot false keeps the returned view
        // as the layout's root, which bind needs.
        View root = inflater.inflate(R.layout.dialog_fragment_customer_service, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentCustomerServiceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Breaking out leaves id set to the failed lookup. With tv_phone and view_bg both absent,
        // only tv_phone, the second lookup, is reported.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_wx;
            TextView tvWx = rootView.findViewById(id);
            if (tvWx == null) {
                break missingId;
            }

            id = R.id.tv_wx_tip;
            TextView tvWxTip = rootView.findViewById(id);
            if (tvWxTip == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a
            // ConstraintLayout.
            return new DialogFragmentCustomerServiceBinding((ConstraintLayout) rootView, ivClose,
                    tvPhone, tvTitle, tvWx, tvWxTip, viewBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
