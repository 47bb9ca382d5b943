/*
 * Holds one share-menu entry: an icon resource id, a title, and the share platform paired with
 * them. Setters return the same instance, so changes can be chained after construction.
 */
package com.zenvotia.sdshare.platform.menu;

import com.zenvotia.sdshare.data.SDShareData;
import com.zenvotia.sdshare.platform.SDSharePlatform;

import java.io.Serializable;

/**
 * Because the class implements Serializable, serializing an entry also serializes the platform
 * object it references, and that object must then be serializable itself.
 */
public class SDShareMenu implements Serializable {
    private int mMenuRes;//菜单图标
    private String mMenuTitle;//菜单标题
    private SDSharePlatform<SDShareData> mSharePlatform;//分享平台

    /**
     * Stores all three values as given, with no null or zero checks.
     */
    public SDShareMenu(int menuRes, String menuTitle, SDSharePlatform<SDShareData> sharePlatform) {
        this.mMenuRes = menuRes;
        this.mMenuTitle = menuTitle;
        this.mSharePlatform = sharePlatform;
    }

    public int getMenuRes() {
        return mMenuRes;
    }

    public SDShareMenu setMenuRes(int menuRes) {
        this.mMenuRes = menuRes;
        return this;
    }

    public String getMenuTitle() {
        return mMenuTitle;
    }

    public SDShareMenu setMenuTitle(String menuTitle) {
        this.mMenuTitle = menuTitle;
        return this;
    }

    public SDSharePlatform<SDShareData> getSharePlatform() {
        return mSharePlatform;
    }

    public SDShareMenu setSharePlatform(SDSharePlatform<SDShareData> sharePlatform) {
        this.mSharePlatform = sharePlatform;
        return this;
    }
}
