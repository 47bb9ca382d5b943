/*
 * Turns connectivity broadcasts into listener callbacks, firing only when the connected state
 * differs from the last state it saw.
 */
package com.galbelix.base.oberver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbelix.base.application.LgBaseApplication;
import com.galbelix.base.utils.CollectionUtil;
import com.zenvotia.buriedpoint.utils.NetworkInfoUtils;
import com.zenvotia.sdcommon.utils.SDLogUtils;

import java.util.HashSet;
import java.util.Set;

public class NetWorkStateReceiver extends BroadcastReceiver {
    private static final String TAG = NetWorkStateReceiver.class.getSimpleName();
    /**
     * Seeded with the state at construction, so a broadcast that reports the same state as at
     * registration notifies no one.
     */
    private boolean lastNetworkState = NetworkInfoUtils.isNetworkConnected(LgBaseApplication.getInstance());
    private Set<NetWorkStateOberver.NetworkStateChangedListener> networkStateSet;

    protected NetWorkStateReceiver(Set<NetWorkStateOberver.NetworkStateChangedListener> set) {
        this.networkStateSet = set;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isConnected = NetworkInfoUtils.isNetworkConnected(LgBaseApplication.getInstance());
        if (lastNetworkState != isConnected) {
            netWorkChangeCallback(context, isConnected);
            // Updated only after the callbacks run, so each transition is reported once.
            lastNetworkState = isConnected;
        }
    }

    private void netWorkChangeCallback(Context context, boolean isConnected) {
        if (!CollectionUtil.isCollectionEmpty(networkStateSet)) {
            SDLogUtils.i(TAG, "networkChange isConnected: " + isConnected + " networkStateSetSize: " + networkStateSet.size());
            // Listeners are called on a copy, so one may add or remove itself from the shared set
            // during networkChanged without breaking the loop.
            Set<NetWorkStateOberver.NetworkStateChangedListener> networkStateSets = new HashSet<>(networkStateSet);
            for(NetWorkStateOberver.NetworkStateChangedListener networkStateChangedListener : networkStateSets){
                networkStateChangedListener.networkChanged(context, isConnected);
            }
        }
    }
}
