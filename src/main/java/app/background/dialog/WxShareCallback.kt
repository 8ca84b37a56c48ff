/*
 * Casts the incoming value to a String path, builds a parameter map holding that path, the share
 * index as text and one fixed value, and hands it to WXManager.share2.
 */
package app.background.dialog

import com.mc.cpyr.wxsdk.WXManager

/**
 * 微信分享回调
 */
class WxShareCallback<T>(private val index: Int, private val manager: WXManager) : o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo<T> {
    override fun accept(path: T) {
        // A non-String value throws ClassCastException.
        val path = path as String
        val map: HashMap<String, String> = HashMap()
        map[oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 81)] = path
        map[o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 83)] = index.toString()
        map[oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 113)] = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 217)
        manager.share2(index, map)
    }
}
