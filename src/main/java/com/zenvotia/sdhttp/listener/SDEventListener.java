package com.zenvotia.sdhttp.listener;

import okhttp3.EventListener;

/**
 * 网络事件监听基类，通过 ISDHttp.eventListener 设置，子类按需重写 OkHttp 的各个事件
 */
public abstract class SDEventListener extends EventListener {
}
