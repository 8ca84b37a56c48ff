package app.vendor.ad.core.debug

/** Debug switches of the ad SDK: off unless a debug build turns them on. */
object AdUtils {
    @JvmStatic
    var debugEnabled: Boolean = false
}
