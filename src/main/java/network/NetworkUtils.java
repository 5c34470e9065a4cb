/*
 * Holds two static checks on Android services: whether the active network is connected, and
 * whether any installed activity resolves an intent. RateDialog uses the second check to choose
 * between the store app and the web page.
 */
package network;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean canHandle(Intent intent, Context context) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
