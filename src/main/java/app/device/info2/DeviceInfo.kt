package app.device.info2

import app.config.online.collectDeviceInfo

/**
 * The device's identifying values (app and project id, channel, device id, oaid, ANDROID_ID, time) as a map,
 * sent along with analytics events.
 */
object DeviceInfo {
    @JvmStatic
    fun getDeviceMap(full: Boolean): MutableMap<String, String> = collectDeviceInfo().toMap(HashMap())
}
