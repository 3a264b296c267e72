/*
 * Static helpers: one reports whether a connected active network exists, and two open store pages
 * by market uri through a shared launcher that shows a toast when no app can handle the uri.
 */
package talredex.com.islamicwallpapers_qurandua.Utility;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

/**
 * Network state and the store links that several screens share.
 */
public class App_handler {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and that case counts
        // as offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Opens this app's store page.
     */
    public static void openApp(Context context) {
        openStore(context, "market://details?id=" + context.getPackageName());
    }

    /**
     * Opens the store page of the developer named in Constant_values.searchAppName.
     */
    public static void openAccount(Context context) {
        openStore(context, "market://search?q=pub:" + Constant_values.searchAppName);
    }

    private static void openStore(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
