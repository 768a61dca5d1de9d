package pl.fenvitix.safemob.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online now.
 */
public class NetworkStateManager {

    public ConnectivityManager connectivityManager;

    public NetworkStateManager(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public boolean isConnected() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
