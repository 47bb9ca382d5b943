package com.galbelix.base.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbelix.base.contract.BaseViewContract;
import com.galbelix.base.presenter.BasePresenter;

/**
 * Base activity that owns a view binding and presenters, as BaseFragment does for fragments.
 * Presenters are attached before initView and initData, so both hooks can use them.
 */
public abstract class BaseActivity<VB extends ViewBinding, P extends BasePresenter> extends ActivityResultBaseActivity implements BaseViewContract {

    public VB viewBinding;
    public P presenter;
    protected BasePresenter[] commonPresenters;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = getViewBinding();
        setContentView(viewBinding.getRoot());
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

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Override to attach more presenters to this view; the default attaches none.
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

    protected abstract VB getViewBinding();
}
