/*
 * Callback a share menu invokes with the tapped target, one of four MenuType values, and the
 * content to share.
 */
package com.zenvotia.sdshare.listeners;

import com.zenvotia.sdshare.data.SDShareData;

public interface SDShareMenuClickListener {

    /**
     * 点击菜单时的回调
     * @param menuType 菜单类型
     * @param shareData 分享内容
     */
    void onSDShareMenuClickListener(MenuType menuType, SDShareData shareData);

    enum MenuType {
        wxChart,
        wxCircle,
        qqChart,
        qqZone
    }
}
