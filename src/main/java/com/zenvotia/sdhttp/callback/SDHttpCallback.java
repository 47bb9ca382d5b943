package com.zenvotia.sdhttp.callback;

/**
 * 网络请求结果回调。
 * 必须以匿名子类的形式创建（new SDHttpCallback<User>() {}），SDHttp 通过泛型父类读取 T 来解析数据。
 */
public abstract class SDHttpCallback<T> {

    // 请求成功，在主线程回调
    public abstract void onSDHttpSuccess(T t);

    // 请求失败，在主线程回调
    public abstract void onSDHttpError(Throwable throwable);
}
