/*
 * Registers a connectivity broadcast receiver as soon as it is constructed. On each broadcast it
 * works out once whether a connected network is active and passes that one answer to every current
 * listener. addListener, removeListener and the receiver all share one plain list.
 */
package com.galrotia.nlmessenger.network.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners whenever the device's connectivity changes, with whether the network can be
 * reached now.
 */
public class NetworkStatus {

    public interface Listener {
        void onNetworkStatusChanged(boolean isReachable);
    }

    private final Context mContext;
    private final List<Listener> mListeners = new ArrayList<>();

    public NetworkStatus(Context context) {
        mContext = context;
        // Registered without a handler, so onReceive and every listener callback run on the main
        // thread.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean isReachable = isReachable();
                // Loops over a copy so that a listener can add or remove listeners during its
                // callback without a ConcurrentModificationException.
                for (Listener listener : new ArrayList<>(mListeners)) {
                    listener.onNetworkStatusChanged(isReachable);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void addListener(Listener listener) {
        // Duplicates are kept. A listener added twice is called twice per broadcast and needs two
        // removals.
        mListeners.add(listener);
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    private boolean isReachable() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as unreachable, the same as a network that
        // exists but is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
