package com.galbelix.base.activity;

import androidx.viewbinding.ViewBinding;

import com.galbelix.base.presenter.BasePresenter;

/**
 * Base activity that owns a view binding and presenters, as BaseFragment does for fragments.
 * The binding's views are the content view before the presenters are attached and before
 * initView and initData run.
 */
public abstract class BaseActivity<VB extends ViewBinding, P extends BasePresenter> extends BaseNoViewActivity<P> {

    public VB viewBinding;

    @Override
    protected void initContentView() {
        viewBinding = getViewBinding();
        setContentView(viewBinding.getRoot());
    }

    protected abstract VB getViewBinding();
}
