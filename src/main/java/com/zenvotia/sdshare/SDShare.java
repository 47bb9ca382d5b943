/*
 * Implements the share entry points as a lazily created, process-wide singleton. init stores the
 * context and configuration in GlobleHelper static fields and passes each sub-configuration to its
 * platform helper. The share methods either run one platform directly or open SDShareDialog with a
 * list of platforms. In the listener variant, the listeners are kept in two maps under a random
 * key that travels to the dialog, and the dialog later takes them out through the two remove
 * methods.
 */
package com.zenvotia.sdshare;

import android.content.Context;
import android.util.ArrayMap;

import com.zenvotia.sdshare.data.SDShareData;
import com.zenvotia.sdshare.dialog.SDShareDialog;
import com.zenvotia.sdshare.listeners.SDShareMenuClickListener;
import com.zenvotia.sdshare.listeners.SDShareMenuDismissListener;
import com.zenvotia.sdshare.platform.GlobleHelper;
import com.zenvotia.sdshare.platform.SDSharePlatform;
import com.zenvotia.sdshare.platform.qq.QQHelper;
import com.zenvotia.sdshare.platform.wx.WxHelper;

import java.util.List;
import java.util.UUID;

public class SDShare implements ISDShare {

    /**
     * volatile makes the double-checked lock in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile SDShare mSDShare;
    /**
     * Both maps use the same UUID key for one menu call, so a dialog's click and dismiss listeners
     * are found and dropped together.
     */
    private ArrayMap<String, SDShareMenuClickListener> mId2MenuClickListenerMap = new ArrayMap<>();
    private ArrayMap<String, SDShareMenuDismissListener> mId2DismissListenerMap = new ArrayMap<>();

    private SDShare() {
    }

    public static ISDShare getInstance() {
        if (mSDShare == null) {
            synchronized (SDShare.class) {
                if (mSDShare == null)
                    mSDShare = new SDShare();
            }
        }
        return mSDShare;
    }

    @Override
    public void init(Context sContext, SDShareInit sSDShareInit) {
        // sSDShareInit must be non-null, because its getters are called on the next two lines.
        GlobleHelper.sContext = sContext;
        GlobleHelper.sSDShareInit = sSDShareInit;
        WxHelper.init(sContext,sSDShareInit.getWxInit());
        QQHelper.init(sContext,sSDShareInit.getQQInit());
    }

    @Override
    public void doShare( SDSharePlatform<?> sharePlatform ) {
        // A null platform is ignored without error.
        if (sharePlatform != null) {
            sharePlatform.doShare();
        }
    }

    @Override
    public void doShareByMenu( List<SDSharePlatform<SDShareData>> platformList ) {
        // This variant sets no id, so the dialog it opens finds no listeners in the maps.
        if( platformList != null)
            SDShareDialog.createDialog().setMenuList(platformList).showDialog();
    }

    @Override
    public void doShareByMenu( List<SDSharePlatform<SDShareData>> platformList, SDShareMenuClickListener menuClickListener, SDShareMenuDismissListener menuDismissListener ) {
        if( platformList != null) {
            // A fresh UUID for each call stops two open menus from overwriting each other's
            // listeners.
            String key = UUID.randomUUID().toString();
            if( menuClickListener != null ) {
                mId2MenuClickListenerMap.put( key, menuClickListener );
            }
            if( menuDismissListener != null ){
                mId2DismissListenerMap.put( key, menuDismissListener );
            }
            // The key is passed to the dialog so it can later fetch and remove the listeners
            // stored here.
            SDShareDialog.createDialog().setId( key ).setMenuList( platformList ).showDialog();
        }
    }


    /**
     * Returns the listener and removes it, so each one is handed out at most once; an unknown or
     * null id returns null.
     */
    public SDShareMenuClickListener removeSDShareMenuClickListener(String ID){
        return mId2MenuClickListenerMap.remove(ID);
    }

    public SDShareMenuDismissListener removeSDShareMenuDismissListener(String ID){
        return mId2DismissListenerMap.remove(ID);
    }
}
