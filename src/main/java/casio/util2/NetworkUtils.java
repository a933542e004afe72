/*
 * Reports whether the device currently has a connected active network.
 */
package casio.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.SequenceInputStream;

public class NetworkUtils {
    /**
     * getSystemService can return null, and getActiveNetworkInfo returns null when there is no
     * default network; either case yields false, as does a network that exists but is not
     * connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        if (connectivityManager != null) {
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetwork != null && activeNetwork.isConnected();
    }

    private SequenceInputStream getInputStream() {
        return null;
    }

    protected String getString() {
        return null;
    }

    private Double findNumberValue() {
        return null;
    }
}
