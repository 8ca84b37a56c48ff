package app.util2

import android.net.wifi.WifiManager
import app.core.common.context.getContext

object WifiHelper {

     fun getWifiManager(): WifiManager =
        getContext().getSystemService(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 100)) as WifiManager

}
