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
    protected BasePresenter[] commonPresenters;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Extra presenters are attached to this same view, as in BaseActivity; a null array or
        // null entries are skipped.
        commonPresenters = addCommonPresenter();
        if (commonPresenters != null) {
            for (BasePresenter commonPresenter : commonPresenters) {
                if (commonPresenter != null) {
                    commonPresenter.attachView(this);
                }
            }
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

    /**
     * Override to attach more presenters to this view (ShareActivity attaches the shared WeChat
     * presenter); the default attaches none.
     */
    public BasePresenter[] addCommonPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (commonPresenters != null) {
            for (BasePresenter commonPresenter : commonPresenters) {
                if (commonPresenter != null) {
                    commonPresenter.detachView();
                }
            }
        }
    }

    public abstract P getPresenter();
}
