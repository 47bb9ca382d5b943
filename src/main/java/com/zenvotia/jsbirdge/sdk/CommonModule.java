package com.zenvotia.jsbirdge.sdk;

import com.zenvotia.jsbirdge.channel.JsBridge;

/**
 * 模块基类
 * A module registers its handlers on the bridge in its constructor, under the name getModule
 * returns.
 */
public abstract class CommonModule<T extends JsBridge> {

    protected T mJsBridge;

    public CommonModule(T jsBridge) {
        this.mJsBridge = jsBridge;
    }

    /**
     * Called from subclass constructors, before their own fields are set.
     */
    public abstract String getModule();
}
