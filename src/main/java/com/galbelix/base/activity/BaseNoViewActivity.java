package com.galbelix.base.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galbelix.base.contract.BaseViewContract;
import com.galbelix.base.presenter.BasePresenter;

/**
 * Base for activities without a layout of their own (callback receivers, dialogs set up in code):
 * presenters attached before initView and initData, so both hooks can use them. BaseActivity
 * adds a view binding.
 */
public abstract class BaseNoViewActivity<P extends BasePresenter> extends ActivityResultBaseActivity implements BaseViewContract {

    public P presenter;
    protected BasePresenter[] commonPresenters;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        presenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Extra presenters are attached to this same view; a null array or null entries are
        // skipped.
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

    /**
     * Sets the content view, before the presenters and initView; none here.
     */
    protected void initContentView() {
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
