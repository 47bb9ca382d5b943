/*
 * Holds a lazily created singleton WChatPresenter built from the Weixin config, reachable through
 * the static getWXPresenter().
 */
package com.galbelix.share.manager;

import com.galbelix.base.oberver.NetWorkStateOberver;
import com.galbelix.share.bean.WChatInfoBean;
import com.galbelix.share.presenter.WChatPresenter;

public class WXManager {
    private static volatile WXManager instance;

    private WChatPresenter wxPresenter;

    static WChatInfoBean mWxInfo;

    private WXManager(WChatInfoBean wxInfo) {
        wxPresenter = new WChatPresenter(wxInfo);
        mWxInfo = wxInfo;
    }

    public static WXManager createInstance(WChatInfoBean wxInfo) {
        // The instance is replaced when it was built with null config and real config now arrives;
        // otherwise the first one is kept.
        if (instance == null || (mWxInfo == null && wxInfo != null)) {
            synchronized (NetWorkStateOberver.class) {
                if (instance == null || (mWxInfo == null && wxInfo != null)) {
                    instance = new WXManager(wxInfo);
                }
            }
        }
        return instance;
    }

    public static WChatPresenter getWXPresenter() {
        if (instance == null) {
            // Uses the last stored config, which is null if none was ever given.
            createInstance(mWxInfo);
        }
        return instance.wxPresenter;
    }
}
