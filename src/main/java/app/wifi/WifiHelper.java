/*
 * Stores the WifiManager from the application context in a static field; each new instance
 * overwrites it.
 */
package app.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiHelper {
    public static WifiManager wifiManager;
    public static WifiHelper instance;

    public WifiHelper(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

}
