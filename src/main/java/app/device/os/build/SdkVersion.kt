package app.device.os.build

import android.os.Build

object SdkVersion {

    @JvmStatic
    fun apiLevel(): Int = Build.VERSION.SDK_INT

    @JvmStatic
    fun isO(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
