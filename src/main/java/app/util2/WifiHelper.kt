/*
 * Fetches a system service from the application context and casts it to WifiManager.
 */
package app.util2

import android.net.wifi.WifiManager
import app.framework.baseAppComponent

object WifiHelper {

     fun getWifiManager(): WifiManager =
        baseAppComponent.context().getSystemService(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 100)) as WifiManager

}
