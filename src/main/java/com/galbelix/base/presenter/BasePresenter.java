/*
 * Holds the attached view only through a weak reference, so the presenter never keeps it alive;
 * getView can return null after detachView or after the view is collected.
 */
package com.galbelix.base.presenter;

import com.galbelix.base.contract.BaseViewContract;
import com.galbelix.base.impl.IBasePresenter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class BasePresenter<V extends BaseViewContract>
        implements IBasePresenter<V> {
    private Reference<V> viewRef = null;

    //功能描述：将View连接到Presenter
    @Override
    public void attachView(V view) {
        // Replaces any earlier reference without clearing it.
        viewRef = new WeakReference<V>(view);
    }

    //功能描述：获取连接的View
    @Override
    public V getView() {
        if (viewRef == null) {
            return null;
        }
        return viewRef.get();
    }

    //功能描述：是否连接了View
    @Override
    public boolean isViewAttached() {
        if (viewRef == null) {
            return false;
        }
        // False once the referent is collected, even without detachView.
        return viewRef.get() != null;
    }

    //功能描述：关闭View
    @Override
    public void detachView() {
        if (viewRef == null) {
            return;
        }
        viewRef.clear();
        viewRef = null;
    }
}
