/*
 * Base for each share target. It stores one share payload at construction and exposes it, and
 * subclasses implement doShare to build and send the platform request.
 */
package com.zenvotia.sdshare.platform;

import com.zenvotia.sdshare.data.SDShareData;

import java.io.Serializable;

/**
 * 分享平台Model  剥离view 与 数据
 */
public abstract class SDSharePlatform<D extends SDShareData> implements Serializable {
    protected D mShareData;

    public SDSharePlatform(D shareData) {
        this.mShareData = shareData;
    }

    public D getShareData() {
        return mShareData;
    }

    /**
     * 执行分享操作
     */
    public abstract void doShare();
}
