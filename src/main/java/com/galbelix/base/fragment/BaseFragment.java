/*
 * Base fragment that builds its view from a subclass-supplied ViewBinding and ties presenters to
 * the view's lifetime. onCreateView inflates the binding. onViewCreated attaches the main
 * presenter and any common presenters to this fragment, then runs initView followed by initData.
 * onDestroyView detaches the same presenters and drops the binding, so a recreated view goes
 * through the whole attach sequence again. Subclasses must implement getPresenter and
 * onCreateViewBinding; getPresenter may return null.
 */
package com.galbelix.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.galbelix.base.contract.BaseViewContract;
import com.galbelix.base.presenter.BasePresenter;

public abstract class BaseFragment<VB extends ViewBinding, P extends BasePresenter> extends Fragment implements BaseViewContract {

    protected VB binding;
    protected P presenter;
    protected BasePresenter[] commonPresenters;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding exists only between onCreateView and onDestroyView; viewBinding() returns
        // null outside that window.
        binding = onCreateViewBinding(inflater, container);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = getPresenter();
        if (presenter != null && this instanceof BaseViewContract){
            presenter.attachView(this);
        }
        // Common presenters share this fragment as their view; null entries in the returned array
        // are skipped both here and on detach.
        commonPresenters = addCommonPresenter();
        if (commonPresenters != null){
            for (BasePresenter commonPresenter : commonPresenters){
                if (commonPresenter != null){
                    commonPresenter.attachView(this);
                }
            }
        }
        // The hooks run after every presenter is attached, so initView and initData can already
        // call into presenters.
        initView();
        initData();
    }

    public VB viewBinding(){
        return binding;
    }

    public void initView(){
    }

    public void initData(){
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenters are released with the view rather than the fragment, so the next
        // onViewCreated asks getPresenter for a presenter again.
        binding = null;
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (commonPresenters != null){
            for (BasePresenter presenter : commonPresenters){
                if (presenter != null){
                    presenter.detachView();
                }
            }
            commonPresenters = null;
        }
    }

    /**
     * Default adds no common presenters; override to return extra presenters that should attach to
     * this same view.
     */
    public BasePresenter[] addCommonPresenter(){
        return null;
    }

    public abstract P getPresenter();
    protected abstract VB onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup);

}
