/*
 * Hosts an SDPersonalSecondView for the category chosen on the first screen. It has no route
 * annotation and is started by an explicit Intent from PersonalFirstActivity. It reads the
 * firstType and firstTypeDes extras, and either is null if absent. The back callback finishes the
 * screen, and product clicks and results are left unhandled.
 */
package com.galbelix.setting.activity;

import com.elmero.base.R;
import com.galbelix.base.activity.BaseActivity;
import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.base.utils.StatusBarUtil;
import com.galbelix.setting.databinding.ActivityPersonalSecondBinding;
import com.zenvotia.sdpersonal.api.SDPersonalSecondListener;
import com.zenvotia.sdpersonal.view.SDPersonalSecondView;

public class PersonalSecondActivity extends BaseActivity<ActivityPersonalSecondBinding, BasePresenter> implements SDPersonalSecondListener {

    private SDPersonalSecondView mSDPersonalSecondView;

    @Override
    protected ActivityPersonalSecondBinding getViewBinding() {
        return ActivityPersonalSecondBinding.inflate(PersonalSecondActivity.this.getLayoutInflater());
    }

    @Override
    public void initView() {
        StatusBarUtil.setDarkModes(PersonalSecondActivity.this, true);
        super.initView();
        mSDPersonalSecondView = new SDPersonalSecondView(this);
        viewBinding.flPersonalSecondContainer.addView(mSDPersonalSecondView);
        String firstType = getIntent().getStringExtra("firstType");
        String firstTypeDes = getIntent().getStringExtra("firstTypeDes");
        // The two strings from the first screen are passed straight through, so this view shows
        // the category the user picked there.
        mSDPersonalSecondView.initView(this, firstType, firstTypeDes);
        mSDPersonalSecondView.setSdPersonalSecondListener(this);

        // The back icon is read from the base module's R, as on the first screen.
        mSDPersonalSecondView.setBackResource(R.mipmap.ic_back);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onBack() {
        this.finish();
    }

    @Override
    public void onResult(boolean isSuccess, int errorCode) {

    }

    @Override
    public void onClick(String productType) {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
