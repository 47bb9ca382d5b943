/*
 * Adapts an RxJava Observer into two callbacks and is also the handle used to cancel it. All state
 * sits in one atomic reference: null before subscription, the upstream Disposable while running,
 * and the DISPOSED marker once cancelled, failed or completed. Every change goes through that
 * reference, so dispose can race with onSubscribe or onError on other threads and onSDError still
 * runs at most once.
 */
package com.zenvotia.sdhttp.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 请求观察者，本身即是 Disposable，可交给 ISDHttp.cancel 取消请求。
 * onSDNext 抛出的异常会取消上游并转给 onSDError；结束（出错或完成）后不再回调。
 */
public abstract class SDObserver<T> implements Observer<T>, Disposable {

    // 已取消或已结束的标记，用自己的实例，避免与上游传入的 Disposable 相同
    private static final Disposable DISPOSED = new Disposable() {
        @Override
        public void dispose() {
        }

        @Override
        public boolean isDisposed() {
            return true;
        }
    };

    private final AtomicReference<Disposable> upstream = new AtomicReference<>();

    public abstract void onSDNext(T t);

    public abstract void onSDError(Throwable throwable);

    @Override
    public final void onSubscribe(Disposable d) {
        // 订阅前已被取消，或重复订阅时，直接取消新的上游
        if (!upstream.compareAndSet(null, d)) {
            d.dispose();
        }
    }

    @Override
    public final void onNext(T t) {
        if (isDisposed()) {
            return;
        }
        try {
            onSDNext(t);
        } catch (Throwable e) {
            // Fatal errors such as VirtualMachineError are rethrown instead of being reported.
            Exceptions.throwIfFatal(e);
            Disposable current = upstream.get();
            // The request is cancelled before onError swaps in DISPOSED; null means onNext came
            // without onSubscribe, and DISPOSED means a concurrent dispose already cancelled it.
            if (current != null && current != DISPOSED) {
                current.dispose();
            }
            onError(e);
        }
    }

    @Override
    public final void onError(Throwable e) {
        // getAndSet lets only the first terminal call or dispose win, so an onError that arrives
        // after dispose is swallowed.
        if (upstream.getAndSet(DISPOSED) != DISPOSED) {
            onSDError(e);
        }
    }

    @Override
    public final void onComplete() {
        // Completion calls no callback; it only marks the observer ended, so isDisposed turns true
        // and a later dispose leaves the upstream alone.
        upstream.lazySet(DISPOSED);
    }

    @Override
    public final void dispose() {
        // Called before onSubscribe, this stores DISPOSED, and onSubscribe then disposes the
        // upstream that arrives later.
        Disposable current = upstream.getAndSet(DISPOSED);
        if (current != null && current != DISPOSED) {
            current.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return upstream.get() == DISPOSED;
    }
}
