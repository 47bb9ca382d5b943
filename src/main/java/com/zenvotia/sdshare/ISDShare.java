/*
 * Defines the share entry points: a one-time setup with a context and platform configuration, a
 * direct share to one platform, and a share through a menu of platforms, optionally with click and
 * dismiss listeners.
 */
package com.zenvotia.sdshare;

import android.content.Context;

import com.zenvotia.sdshare.data.SDShareData;
import com.zenvotia.sdshare.listeners.SDShareMenuClickListener;
import com.zenvotia.sdshare.listeners.SDShareMenuDismissListener;
import com.zenvotia.sdshare.platform.SDSharePlatform;

import java.util.List;

public interface ISDShare {

    /**
     * Must be called before any share method, because the menu dialog builds its launch Intent
     * from the context stored here.
     */
    void init(Context sContext, SDShareInit sSDShareInit);

    /**
     * 直接分享到指定平台
     */
    void doShare( SDSharePlatform<?> sharePlatform );

    /**
     * 以菜单方式进行分享
     */
    void doShareByMenu( List<SDSharePlatform<SDShareData>> platformList );

    /**
     * 以菜单方式进行分享,菜单方式
     */
    void doShareByMenu( List<SDSharePlatform<SDShareData>> platformList, SDShareMenuClickListener menuClickListener, SDShareMenuDismissListener menuDismissListener );

}
