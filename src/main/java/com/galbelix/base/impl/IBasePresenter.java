/*
 * Contract for a presenter bound to one BaseViewContract view: attachView links it, detachView
 * unlinks it, and getView and isViewAttached query that link.
 */
package com.galbelix.base.impl;

import com.galbelix.base.contract.BaseViewContract;

/**
 * 1. Baseactivity结合基类如BasePresenter一起使用，减少重复代码<br>
 * 
 */
public interface IBasePresenter<V extends BaseViewContract> {
	public V getView();
	
	public boolean isViewAttached();
	
	public void attachView(V view);

	public void detachView();
}
