/*
 * Holds the two platform configurations that SDShare.init reads, one for each helper; each setter
 * returns this, so both can be set in one chained expression.
 */
package com.zenvotia.sdshare;

import com.zenvotia.sdshare.platform.qq.QQInit;
import com.zenvotia.sdshare.platform.wx.WxInit;

public class SDShareInit {
    private WxInit mWxInit;
    private QQInit mQQInit;

    public WxInit getWxInit() {
        return mWxInit;
    }

    public SDShareInit setWxInit( WxInit wxInit ) {
        this.mWxInit = wxInit;
        return this;
    }

    public QQInit getQQInit() {
        return mQQInit;
    }

    public SDShareInit setQQInit( QQInit QQInit ) {
        this.mQQInit = QQInit;
        return this;
    }
}
