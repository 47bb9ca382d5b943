/*
 * Hosts an SDPersonalFirstView inside the layout's container and acts as that view's listener. The
 * back callback closes this screen. A selection starts PersonalSecondActivity, passing the chosen
 * firstType and firstTypeDes as Intent extras. It is reached through the ARouter path
 * "/setting/PersonalFirstActivity", which SettingActivity opens.
 */
package com.galbelix.setting.activity;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elmero.base.R;
import com.galbelix.base.activity.BaseActivity;
import com.galbelix.base.presenter.BasePresenter;
import com.galbelix.base.utils.StatusBarUtil;
import com.galbelix.setting.databinding.ActivityPersonalFirstBinding;
import com.zenvotia.sdpersonal.api.SDPersonalFirstListener;
import com.zenvotia.sdpersonal.view.SDPersonalFirstView;

@Route(path = "/setting/PersonalFirstActivity")
public class PersonalFirstActivity extends BaseActivity<ActivityPersonalFirstBinding, BasePresenter> implements SDPersonalFirstListener {

    private SDPersonalFirstView mSDPersonalFirstView;

    @Override
    protected ActivityPersonalFirstBinding getViewBinding() {
        return ActivityPersonalFirstBinding.inflate(PersonalFirstActivity.this.getLayoutInflater());
    }

    @Override
    public void initView() {
        StatusBarUtil.setDarkModes(PersonalFirstActivity.this, true);
        super.initView();
        mSDPersonalFirstView = new SDPersonalFirstView(this);
        // The view is added to the container first, then initialised with this activity, and only
        // then given its listener and back icon.
        viewBinding.flPersonalFirstContainer.addView(mSDPersonalFirstView);
        mSDPersonalFirstView.initView(this);
        mSDPersonalFirstView.setSDPersonalFirstClickListener(this);

        // The back icon comes from the base module's resources, not from com.galbelix.setting.R.
        mSDPersonalFirstView.setBackResource(R.mipmap.ic_back);
    }

    @Override
    public void onBack() {
        this.finish();
    }

    @Override
    public void onClick(String firstType, String firstTypeDes) {
        Intent intent = new Intent(PersonalFirstActivity.this, PersonalSecondActivity.class);
        // These extra keys must match the getStringExtra calls in PersonalSecondActivity, or that
        // screen receives null.
        intent.putExtra("firstType", firstType);
        intent.putExtra("firstTypeDes", firstTypeDes);
        startActivity(intent);
    }

    /**
     * Results reported by the view are ignored here.
     */
    @Override
    public void onResult(boolean isSuccess, int errorCode) {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
