/*
 * Shows one adviser card (avatar, name, description, tags) and opens the phone dialer with the
 * adviser's number when the card is tapped. Both constructors inflate the layout and attach the
 * click listener. setProfessionalLoginData then fills the views and stores the number that the
 * listener reads later.
 */
package com.galbelix.home.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galbelix.home.adapter.TagsAdapter;
import com.galbelix.home.bean.HomeProfessionalBean;
import com.galbelix.home.databinding.LayoutHotProfessionalLoginBinding;
import com.zenvotia.sdcommon.utils.SDImageUtils;

public class HomeProfessionalLoginView extends ConstraintLayout {
    /**
     * Null until setProfessionalLoginData runs and replaced on each call; until then, taps do
     * nothing.
     */
    private String phone;
    private LayoutHotProfessionalLoginBinding viewBinding;

    public HomeProfessionalLoginView(Context context) {
        super(context);
        initView();
    }

    public HomeProfessionalLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        viewBinding = LayoutHotProfessionalLoginBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initListener();
    }

    private void initListener() {
        viewBinding.clProfessionalLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer prefilled with "tel:" plus the stored number; it
                // does not place the call itself.
                if (getContext() != null && phone != null && !phone.isEmpty()){
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    getContext().startActivity(intent);
                }
            }
        });
    }

    public void setProfessionalLoginData(HomeProfessionalBean.ProfessionalLoginBean bean) {
        // bean must be non-null, since its getters are called without a check.
        phone = bean.getAdviserMobile();

        SDImageUtils.with(getContext()).load(bean.getAdviserAvatar()).circular().into(viewBinding.ivProfessionalLoginHead);
        viewBinding.tvProfessionalLoginName.setText(bean.getAdviserName());
        viewBinding.tvProfessionalLoginDesc.setText(bean.getAdviserDesc());

        // Tags show only for a non-empty list, and a fresh TagsAdapter is built on every call; a
        // null or empty list hides the tag layout entirely.
        if (bean.getAdviserTag() != null && bean.getAdviserTag().size() > 0){
            viewBinding.flProfessionalTag.setVisibility(VISIBLE);
            TagsAdapter tagsAdapter = new TagsAdapter();
            tagsAdapter.setNewData(bean.getAdviserTag());
            viewBinding.flProfessionalTag.setAdapter(tagsAdapter);
        } else {
            viewBinding.flProfessionalTag.setVisibility(GONE);
        }
    }
}
