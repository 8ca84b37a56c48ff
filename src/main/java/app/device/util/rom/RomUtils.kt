package app.device.util.rom

import android.os.Build

/** Which phone maker's system the device runs, from [Build.MANUFACTURER]. */
object RomUtils {
    private fun maker(vararg names: String): Boolean = names.any { Build.MANUFACTURER.equals(it, ignoreCase = true) }

    @JvmStatic
    fun isHuawei(): Boolean = maker("huawei", "honor")

    @JvmStatic
    fun isXiaomi(): Boolean = maker("xiaomi")

    @JvmStatic
    fun isOppo(): Boolean = maker("oppo")

    @JvmStatic
    fun isVivo(): Boolean = maker("vivo")
}
