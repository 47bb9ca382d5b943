package com.galbelix.base.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galbelix.base.contract.BaseViewContract;
import com.galbelix.base.presenter.BasePresenter;

/**
 * Base for activities without a layout of their own (callback receivers, dialogs set up in code):
 * a presenter attached before initView and initData, as in BaseActivity.
 */
public abstract class BaseNoViewActivity<P extends BasePresenter> extends ActivityResultBaseActivity implements BaseViewContract {

    public P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public abstract P getPresenter();
}
