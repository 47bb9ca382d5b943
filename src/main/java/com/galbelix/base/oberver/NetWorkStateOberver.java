/*
 * Keeps one process-wide registry of connectivity listeners. The first getOberver call builds the
 * instance, and the instance creates a NetWorkStateReceiver that shares its listener set and
 * registers that receiver on the application context for connectivity broadcasts. Callers add and
 * remove listeners through this singleton. The receiver holds the same set object, so changes take
 * effect on the next broadcast. Listeners are held strongly until they are removed.
 */
package com.galbelix.base.oberver;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.galbelix.base.application.LgBaseApplication;

import java.util.HashSet;
import java.util.Set;

public class NetWorkStateOberver {

    /**
     * volatile lets the double-checked locking in getOberver publish a fully constructed instance
     * to other threads.
     */
    private static volatile NetWorkStateOberver oberver = null;
    private NetWorkStateReceiver netWorkStateReceiver;
    /**
     * Field initializers run before the constructor body, so context and the listener set already
     * exist when the receiver is created and registered.
     */
    private Context context = LgBaseApplication.getInstance().getApplicationContext();

    private Set<NetworkStateChangedListener> networkStateSet = new HashSet<>();

    private NetWorkStateOberver() {
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver(networkStateSet);
            registerConnectiveBroadcast();
        }
    }

    public static NetWorkStateOberver getOberver() {
        if (oberver == null) {
            synchronized (NetWorkStateOberver.class) {
                if (oberver == null) {
                    oberver = new NetWorkStateOberver();
                }
            }
        }
        return oberver;
    }

    private void registerConnectiveBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(netWorkStateReceiver, intentFilter);
    }

    /**
     * Only drops the listener from the set; the broadcast receiver stays registered.
     */
    public void unRegisterConnectiveBroadcast(NetworkStateChangedListener networkStateChangedListener) {
        if (networkStateSet != null && networkStateSet.contains(networkStateChangedListener)) {
            networkStateSet.remove(networkStateChangedListener);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        unregisterReceiver();
    }

    private void unregisterReceiver() {
        context.unregisterReceiver(netWorkStateReceiver);
        netWorkStateReceiver = null;
    }

    public void addNetWorkStateOberver(NetworkStateChangedListener networkStateChangedListener) {
        if (!networkStateSet.contains(networkStateChangedListener)) {
            networkStateSet.add(networkStateChangedListener);
        }
    }

    public interface NetworkStateChangedListener {
        void networkChanged(Context context, boolean isConnected);
    }
}
